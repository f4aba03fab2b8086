package unnamed;

/**
 * Adds nothing to ResultListener and only gives it another name.
 */
public interface ResultCallback3<T> extends ResultListener<T> {}
