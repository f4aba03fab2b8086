package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Objects;

import org.apache.commons.collections4.comparators.BooleanComparator;
import org.apache.commons.collections4.comparators.ComparableComparator;
import org.apache.commons.collections4.comparators.ComparatorChain;
import org.apache.commons.collections4.comparators.NullComparator;
import org.apache.commons.collections4.comparators.ReverseComparator;
import org.apache.commons.collections4.comparators.TransformingComparator;

/**
 * This class consists exclusively of static methods that operate on or return
 * class {@link Comparator}.
 */
public class Comparators {
    /**
     * Shared fallback for every method here that receives a null comparator. Its raw type lets it
     * stand in for any Comparator<E>, so elements must actually be mutually Comparable.
     */
    public static final Comparator naturalComparator = ComparableComparator.comparableComparator();

    /**
     * Get comparator for booleans.
     * @param trueFirst flag to have true values at beginning
     * @return boolean comparator
     */
    public static Comparator<Boolean> booleanComparator(boolean trueFirst) {
        return BooleanComparator.booleanComparator(trueFirst);
    }

    /**
     * Returns a chained comparator that uses the provided collection of comparators.
     *
     * @see #chain(Comparator[])
     * @param comparators a {@link Collection} of comparators
     * @return a comparator that chains a collection of comparators
     */
    public static <E> Comparator<E> chainCollection(Collection<Comparator<E>> comparators) {
        // A null element in the collection reaches chain and is rejected there with a
        // NullPointerException.
        return Comparators.chain(comparators.toArray(new Comparator[comparators.size()]));
    }

    /**
     * Returns a chained comparator that uses the provided comparators.
     *
     * @param comparators an array of comparators
     * @return a comparator that chains an array of comparators
     */
    public static <E> Comparator<E> chain(Comparator<E>... comparators) {
        // Comparators are consulted in the given order, and later ones only break ties left by
        // earlier ones. An empty argument list builds an empty chain, which ComparatorChain
        // refuses to compare with.
        final ComparatorChain<E> res = new ComparatorChain<>();
        for (Comparator<E> comparator : comparators) {
            res.addComparator(Objects.requireNonNull(comparator, "Comparator cannot be null"));
        }
        return res;
    }

    /**
     * Return maximum value.
     * @param v1 value 1
     * @param v2 value 2
     * @param comp comparator. If it's null, most natural comparator will be
     *        used.
     * @return maximum value
     */
    public static <E> E max(E v1, E v2, Comparator<E> comp) {
        final Comparator<E> comparator = comp == null ? naturalComparator : comp;
        // On a tie (compare returns 0), the second argument, v2, is returned.
        return comparator.compare(v1, v2) <= 0 ? v2 : v1;
    }

    /**
     * Return minimum value.
     * @param v1 value 1
     * @param v2 value 2
     * @param comp comparator. If it's null, most natural comparator will be
     *        used.
     * @return minimum value
     */
    public static <E> E min(E v1, E v2, Comparator<E> comp) {
        final Comparator<E> comparator = comp == null ? naturalComparator : comp;
        // min also returns v2 on a tie, so min and max of two equal values hand back the same
        // object.
        return comparator.compare(v1, v2) >= 0 ? v2 : v1;
    }

    /**
     * This method returns a natural comparator (which, obviously, uses element's natural order).
     * @param <E> the type of objects compared by the returned comparator
     * @return Comparator object
     */
    public static <E extends Comparable<? super E>> Comparator<E> naturalOrder() {
        // Returns the shared instance, not a new comparator per call.
        return naturalComparator;
    }

    /**
     * This method allows to deal with nulls: null is equal to null and more than non-null value.
     * @param comp comparator to wrap into nulls-aware comparator. If it's null, then natural comparator
     *             should be used
     * @param <E> the type of objects compared by the returned comparator
     * @return a comparator that imposes a null safe comparison
     */
    public static <E> Comparator<E> nullsLast( Comparator<E> comp) {
        final Comparator<E> comparator = comp == null ? naturalComparator : comp;
        // The flag true orders nulls after non-null values. Two nulls compare equal.
        return new NullComparator<>(comparator, true);
    }

    /**
     * This method allows to deal with nulls: null is equal to null and less than non-null value.
     * @param comp comparator to wrap into nulls-aware comparator. If it's null, then natural comparator
     *             should be used
     * @param <E> the type of objects compared by the returned comparator
     * @return a comparator that imposes a null safe comparison
     */
    public static <E> Comparator<E> nullsFirst( Comparator<E> comp) {
        final Comparator<E> comparator = comp == null ? naturalComparator : comp;
        // The flag false orders nulls before non-null values.
        return new NullComparator<>(comparator, false);
    }

    /**
     * Create comparator that compares objects in reverse order.
     * @param comp comparator to be reversed
     * @param <E> the type of objects compared by the returned comparator
     * @return reversed comparator
     */
    public static <E> Comparator<E> reversed(Comparator<E> comp) {
        // There is no null fallback here, unlike the other methods. comp is passed on as given.
        return new ReverseComparator<>(comp);
    }

    /**
     * Create comparator that transforms one object into another (which is then compared using
     * provided objects comparator.
     * @param comp comparator used to compare transformed/mapped objects. If it's null,
     *             then natural comparator should be used
     * @param extractor extractor to be used to extract compared object from source object
     * @param <I> the type of objects that may be compared by this comparator
     * @param <O> the type of objects compared using the surrogate comparator
     * @return transforming comparator
     */
    public static <I,O> Comparator<I> transforming( Comparator<O> comp, Extractor<? super I, ? extends O> extractor) {
        final Comparator<O> comparator = comp == null ? naturalComparator : comp;
        // Each side goes through extractor first, and only the results are compared.
        // TransformingComparator takes the extractor before the comparator.
        return new TransformingComparator<>(extractor, comparator);
    }
}
