// Stand-in for com.google.android.gms.measurement.internal.zzr of play-services-measurement (no
// served version has it): the app data a measurement request is made for. The app only hands it
// on to the measurement service and reads nothing from it.
package com.google.android.gms.measurement.internal;

public final class zzr {
}
