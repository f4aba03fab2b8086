// Stand-in for the data binding runtime's @BindingAdapter: names the layout attributes a static method binds.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
  String[] value();

  boolean requireAll() default true;
}
