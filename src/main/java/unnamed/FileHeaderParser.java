/*
 * Reads the 32-bit ELF file header fields from an ElfReader at fixed byte offsets, using the byte
 * order chosen by the caller. It keeps the reader so that the dynamic-entry, program-header and
 * section-header objects it creates can read from the same source. Each factory method passes that
 * shared reader and this header to the new object.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileHeaderParser extends ElfParser.Header {
    public final ElfReader source;

    public FileHeaderParser(boolean bigEndian, ElfReader source) throws IOException {
        this.bigEndian = bigEndian;
        this.source = source;

        // One 4-byte scratch buffer serves every read. Its byte order decides how multi-byte
        // fields are assembled, so it must be set before the first read.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // ELF32 header field offsets
        type = source.readHalf(buffer, 16);
        phOffset = source.readWord(buffer, 28);
        shOffset = source.readWord(buffer, 32);
        phEntrySize = source.readHalf(buffer, 42);
        phNum = source.readHalf(buffer, 44);
        shEntrySize = source.readHalf(buffer, 46);
        shNum = source.readHalf(buffer, 48);
        shStrIndex = source.readHalf(buffer, 50);
    }

    @Override
    public ElfParser.DynamicEntry getDynamicEntry(long offset, int length) throws IOException {
        return new DynamicEntry32(source, this, offset, length);
    }

    @Override
    public ElfParser.ProgramHeader getProgramHeader(long offset) throws IOException {
        return new ProgramHeader32(source, this, offset);
    }

    @Override
    public ElfParser.SectionHeader getSectionHeader(int index) throws IOException {
        return new SectionHeader32(source, this, index);
    }
}
