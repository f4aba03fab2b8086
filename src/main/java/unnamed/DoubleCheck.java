package unnamed;

/** Wraps a provider so that it creates its instance once, on the first get(). */
public final class DoubleCheck<T> implements ResultListener<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile iy2<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(iy2<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    public static <T> ResultListener<T> provider(iy2<T> delegate) {
        Preconditions.checkNotNull(delegate);
        if (delegate instanceof DoubleCheck) {
            return (DoubleCheck<T>) delegate;
        }
        return new DoubleCheck<>(delegate);
    }
}
