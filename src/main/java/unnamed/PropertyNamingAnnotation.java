/*
 * Runtime annotation for types and other annotations that names a Jackson PropertyNamingStrategy
 * class. It defaults to the base PropertyNamingStrategy class itself.
 */
package unnamed;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@AnnotationMarker
public @interface PropertyNamingAnnotation {

    Class<? extends PropertyNamingStrategy> value() default PropertyNamingStrategy.class;
}
