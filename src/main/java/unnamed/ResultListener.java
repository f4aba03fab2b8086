package unnamed;

/** Supplies instances of T. */
public interface ResultListener<T> extends iy2<T> {
}
