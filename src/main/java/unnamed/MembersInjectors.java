/*
 * Sets a field named mPresenter by reflection. The search starts at the instance's own class and
 * moves up through each superclass, so a presenter declared in a base screen class is found.
 */
package unnamed;

import java.lang.reflect.Field;

/** Fills the presenter field of a screen built by a component. */
public final class MembersInjectors {
    private MembersInjectors() {
    }

    public static void injectMembers(Object instance, Object presenter) {
        for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("mPresenter");
                field.setAccessible(true);
                field.set(instance, presenter);
                // Stops at the first class that declares the field, which is the most derived one.
                return;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(instance.getClass().getName() + " has no mPresenter");
    }
}
