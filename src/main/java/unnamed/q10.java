package unnamed;

import javax.inject.Provider;

/** A generated factory: supplies new instances of T. */
public interface q10<T> extends Provider<T> {
}
