/*
 * Reads entry n of a table of 8-byte entries that starts at offset. Each entry is a 4-byte tag
 * followed by a 4-byte value, decoded in the byte order the header declares.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetEntryReader extends BinaryStructures.Entry {
    public OffsetEntryReader(BinaryReader reader, BinaryStructures.Header source, long offset, int n) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(
                source.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Example: offset 100 and n 2 read the tag at byte 116 and the value at byte 120.
        tag = reader.readWord(buffer, offset + n * 8); // 4 bytes + 4 bytes
        value = reader.readWord(buffer, offset + n * 8 + 4);
    }
}
