/*
 * Describes a labeled item with start and end times and a length.
 */
package unnamed;

public interface TimedItem {
    long getStart();

    long getEnd();

    String getLabel();

    long getLength();
}
