/*
 * Functional interface that turns one jj3 message into a byte array.
 */
package unnamed;

@FunctionalInterface
public interface ByteEncoder {
    byte[] encode(jj3 message);
}
