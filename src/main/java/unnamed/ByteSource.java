package unnamed;

/**
 * A source of bytes that can be read into a byte array.
 */
public interface ByteSource {

    /**
     * Reads bytes into the destination buffer.
     * @param destination the buffer to write bytes to
     */
    int read(byte[] destination);

    /**
     * @return {@code true} if this source has more bytes
     */
    boolean hasRemaining();
}
