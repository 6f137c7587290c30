package mb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the blocking executor. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface b_2 {
}
