/*
 * Reads small values from data, which is a long array for readLong or a ParsableBytes for
 * readNibble. remainingNibbles counts down in readLong but up in readNibble, so the two modes
 * share one counter.
 */
package media.mp4;

import common.Errors;
import util.ParsableBytes;

public final class NibbleBitReader implements ByteReader {
    public long readLong()
    {
        // A zero count goes to Errors.throwNoSuchElement; the 0 return is reached only if that
        // call returns.
        if (remainingNibbles != 0)
        {
            long nibble = ((long[])data)[readIndex];
            readIndex++;
            // Masks the advanced index with currentByte to wrap it: with currentByte 7, index 8
            // becomes 0.
            readIndex = readIndex & currentByte;
            remainingNibbles--;
            return nibble;
        }
        else
        {
            Errors.throwNoSuchElement();
            return 0L;
        }
    }

    @Override
    public int readFlags()
    {
        // Always -1; no flags are tracked.
        return -1;
    }

    @Override
    public int readIndex()
    {
       return readIndex;
    }

    @Override
    public int readNibble()
    {
        ParsableBytes bytes = ((ParsableBytes)data);
        switch (bitWidth)
        {
            case 8:
                return bytes.readUnsignedByte();

            case 16:
                return bytes.readUnsignedShort();

            // Any other width reads four bits at a time: an even count pulls a new byte and
            // returns its high nibble, an odd count returns that byte's low nibble, so 0xA7 yields
            // 10 and then 7.
            default:
                int nibbleCount = remainingNibbles;
                remainingNibbles = nibbleCount + 1;
                if ((nibbleCount % 2) == 0)
                {
                    currentByte = bytes.readUnsignedByte();
                    return (currentByte & 240) >> 4;
                }
                else
                {
                    return (currentByte & 0xf);
                }
        }
    }

    public int remainingNibbles;
    public int currentByte;
    public int readIndex;
    public Object data;
    public int bitWidth;
}
