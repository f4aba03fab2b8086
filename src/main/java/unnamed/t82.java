package unnamed;

/** Fills the injected fields of an existing T. */
public interface t82<T> {
    void injectMembers(T instance);
}
