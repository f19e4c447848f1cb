/*
 * Reader contract that supplies flags, a current read index and nibble values.
 */
package media.mp4;

public interface ByteReader {
        int readFlags();
        int readIndex();
        int readNibble();
}
