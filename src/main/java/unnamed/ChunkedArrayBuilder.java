package unnamed;

/**
 * Builds a primitive array of unknown final size from a linked list of
 * filled chunks, concatenated into one array at the end.
 *
 * @param <T> Primitive Java array type that we are building (for example,
 *            <code>byte[]</code>).
 */
public abstract class ChunkedArrayBuilder<T> {

    public static final int DEFAULT_CAPACITY = 12;

    /**
     * Below this length a new buffer doubles in size, at or above it grows by a quarter.
     */
    public static final int GROWTH_THRESHOLD = 16384;

    public static final int MAX_CAPACITY = 262144;

    /**
     * Array of the last chunk, kept on reset for reuse by build().
     */
    public T buffer;

    /**
     * Head of a linked list of input chunks, if any
     */
    public Chunk<T> head;

    /**
     * Pointer to the last input chunk in linked list of input chunks, if any
     */

    public Chunk<T> tail;

    /**
     * Total size of all the chunks, accumulated number of values accessible
     * via head and tail chunks.
     */

    public int size;

    /**
     * Drops the chunk list but keeps the last chunk's array in buffer, so the next build() can
     * reuse it instead of allocating.
     */
    public void reset() {

        // keep the last chunk's array so it can be reused
        if (tail != null) {
            buffer = tail.getData();
        }

        tail = null;
        head = null;
        size = 0;
    }

    /**
     * Allocates a new array of the given length.
     *
     * @param length length of the array
     * @return the new array
     */
    public abstract T allocate(int length);

    /**
     * Stores the filled buffer as a new chunk holding count values and adds count to size. It returns
     * a new, larger array for the caller to continue filling. Below GROWTH_THRESHOLD the length
     * doubles, for example 12 becomes 24. At or above it, the length grows by a quarter: 16384
     * becomes 16384 + 4096 = 20480.
     */
    public final T append(T buffer, int count) {
        Chunk<T> next = new Chunk<>(buffer, count);
        if (head == null) {
            tail = next;
            head = next;
        } else {
            tail.setNext(next);
            tail = next;
        }
        size += count;
        /*
         * Small buffers double, larger ones grow by 1/4:
		 */

        int bufferLength = ((count < GROWTH_THRESHOLD) ? count + count : count + (count >> 2));
        return allocate(bufferLength);
    }

    public int getSize() {
        return size;
    }

    /**
     * Copies every chunk in list order, then the first count values of the current buffer, into one
     * array of length size + count. The chunk list is left intact.
     */
    public T concatenate(T buffer, int count) {

        int totalSize = size + count;

        T result = allocate(totalSize);
        int ptr = 0;
        Chunk<T> curr = head;
        while (curr != null) {
            ptr = curr.copyTo(result, ptr);
            curr = curr.getNext();
        }

        System.arraycopy(buffer, 0, result, ptr, count);
        ptr += count;

        // sanity check to guard against internal problems
        if (ptr != totalSize) {
            throw new IllegalStateException("Should have gotten " + totalSize + " entries, got " + ptr);
        }

        return result;
    }

    /**
     * Resets the builder and returns a buffer to start filling: the kept
     * array of the last chunk, or a new one of default capacity.
     *
     * @return A buffer to fill
     */

    public T build() {
        // The buffer field is not cleared here. With no chunks appended in between, repeated calls
        // return the same array.
        reset();
        T buf = buffer;
        return (buf == null) ? allocate(DEFAULT_CAPACITY) : buf;
    }

    /**
     * Node of a singly-linked list of filled arrays.
     *
     * @param <T> Array type that the chunk holds.
     */
    public static final class Chunk<T> {
        /**
         * Array holding the values
         */

        public final T data;
        /**
         * Number of valid values in the buffer.
         */

        public final int length;
        /**
         * Reference to the next chunk, if any
         */

        public Chunk<T> next;

        public Chunk(T data, int length) {
            this.data = data;
            this.length = length;
        }

        /**
         * Returns the offset just past the copied values, which is where the next chunk starts.
         */
        public int copyTo(T dst, int ptr) {
            System.arraycopy(data, 0, dst, ptr, length);
            return ptr + length;
        }

        public T getData() {
            return data;
        }

        /**
         * A chunk can be linked only once. A second link throws, which keeps the list append-only
         * through tail.
         */
        public void setNext(Chunk<T> next) {
            if (this.next != null) {
                throw new IllegalStateException();
            }
            this.next = next;
        }

        public Chunk<T> getNext() {
            return next;
        }
    }
}
