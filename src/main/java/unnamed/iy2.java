package unnamed;

/** Supplies instances of T. */
public interface iy2<T> {
    T get();
}
