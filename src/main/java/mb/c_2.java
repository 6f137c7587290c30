package mb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the UI-thread executor. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface c_2 {
}
