package mb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the background executor. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
}
