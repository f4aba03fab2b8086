package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Scope of objects that live as long as one screen. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
