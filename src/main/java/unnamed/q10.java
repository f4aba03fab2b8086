package unnamed;

/** A generated factory: supplies new instances of T. */
public interface q10<T> extends ResultListener<T> {
}
