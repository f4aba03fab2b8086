package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation of the project; it has no effect at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface KeepClass {
}
