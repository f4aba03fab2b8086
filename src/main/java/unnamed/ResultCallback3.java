package unnamed;

import javax.inject.Provider;

/**
 * Adds nothing to Provider and only gives it another name.
 */
public interface ResultCallback3<T> extends Provider<T> {}
