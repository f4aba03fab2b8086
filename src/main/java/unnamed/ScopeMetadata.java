package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks generated code with the scope it was generated for. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ScopeMetadata {
}
