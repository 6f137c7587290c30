package app.api.client;

import com.google.android.gms.internal.measurement.ec_2;
import com.google.android.gms.internal.measurement.gc_2;

import app.measurement.FlagRegistry;
import app.measurement.FlagSupplier;

import java.util.List;

public final class BooleanFlagSupplier implements ExceptionMapper, FlagSupplier
{
  @Override
  public Object getValue()
  {
    // reading the registry makes sure its class is initialized first
    List registeredFlags = FlagRegistry.flags;
    // The stored value is cast to Boolean. Any other type throws ClassCastException.
    return (Boolean)((gc_2)ec_2.e.get()).d.b();
  }
}
