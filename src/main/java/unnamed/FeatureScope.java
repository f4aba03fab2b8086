package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Scope of objects that live as long as one feature's screen. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FeatureScope {
}
