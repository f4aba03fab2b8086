package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Scope of objects of which the app keeps a single instance. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleInstance {
}
