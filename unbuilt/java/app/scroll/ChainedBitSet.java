/*
 * Combines four unrelated roles in one object, chosen by constructor, that share the value field
 * and the untyped delegate field. As a media wrapper (mode 3) it forwards every read, peek and
 * skip call to the wrapped source. It subtracts the start offset in value from the position, peek
 * position and length it reports. As a bit set (mode 2), value holds bits 0 to 63 and delegate
 * points to a further ChainedBitSet for the next 64, which is created when needed. As a header
 * reader (mode 1), value is a character budget for lines from a LineSource; with an Orientation or
 * null (mode 0), value accumulates a packed float pair for a drag threshold.
 */
package app.scroll;

import datasource.ConnectionException;
import datasource.ContentException;
import datasource.ResponseException;
import datasource.SourceException;
import datasource.StatusException;
import datasource.StreamException;
import geometry.OffsetMath;
import http.HeaderList;
import io.LineSource;
import media.Validation;
import shared.MediaInput;
import shared.MediaOutput;
import shared.OffsetSeekIndex;
import shared.SeekIndex;
import shared.TrackSink;
import strings.StringSearch;
import support.HeaderListBuilder;

import java.io.EOFException;

public final class ChainedBitSet implements MediaInput, MediaOutput {
    /**
     * Role selector: 0 drag accumulator, 1 header reader, 2 bit set, 3 offset media wrapper; only
     * toString reads it.
     */
    public int mode;
    /**
     * Its meaning depends on the role: start offset, remaining header budget, 64 bits of the set,
     * or two floats packed into the high and low 32 bits.
     */
    public long value;
    /**
     * Wrapped MediaInput/MediaOutput, LineSource, next ChainedBitSet link or Orientation; each
     * method casts it to the type its role needs.
     */
    public Object delegate;

    /**
     * Wraps source so that reported positions count from offset; the source must already be at or
     * past offset when wrapped.
     */
    public ChainedBitSet(MediaInput source, long offset) {
        mode = 3;
        this.delegate = source;
        Validation.require(source.getPosition() >= offset);
        this.value = offset;
    }

    /**
     * Zeroes this word and then each linked word in turn; the links themselves are kept.
     */
    public void clear() {
        value = 0L;
        ChainedBitSet next = (ChainedBitSet) delegate;
        if (next != null) {
            next.clear();
        }
    }

    /**
     * Indexes of 64 and above go to the next link, created if absent, with 64 subtracted; e.g. bit
     * 130 becomes bit 66 of the second link and then bit 2 of the third.
     */
    public void setBit(int metaState) {
        if (metaState >= 64) {
            ensureNext();
            ((ChainedBitSet) delegate).setBit(metaState - 64);
            return;
        }
        value |= 1L << metaState;
    }

    @Override
    public int skip(int metaState) {
        return ((MediaInput) delegate).skip(metaState);
    }

    @Override
    public boolean tryRead(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return ((MediaInput) delegate).tryRead(target, offset, length, allowEndOfInput);
    }

    @Override
    public void endTracks() {
        ((MediaOutput) delegate).endTracks();
    }

    @Override
    public int peek(byte[] target, int offset, int length) {
        return ((MediaInput) delegate).peek(target, offset, length);
    }

    @Override
    public void resetPeekPosition() {
        ((MediaInput) delegate).resetPeekPosition();
    }

    /**
     * Reported length leaves out the first value bytes of the wrapped source; e.g. a 1000-byte
     * source wrapped at offset 200 reports 800.
     */
    @Override
    public long getLength() {
        return ((MediaInput) delegate).getLength() - value;
    }

    @Override
    public long getPosition() {
        return ((MediaInput) delegate).getPosition() - value;
    }

    @Override
    public void advancePeekPosition(int target) {
        ((MediaInput) delegate).advancePeekPosition(target);
    }

    @Override
    public boolean skipFully(int length, boolean peek) {
        return ((MediaInput) delegate).skipFully(length, peek);
    }

    /**
     * The delegate receives an OffsetSeekIndex holding this wrapper and the given index, which is
     * passed for both index arguments, instead of the given index itself.
     */
    @Override
    public void seekMap(SeekIndex originBridge) {
        ((MediaOutput) delegate).seekMap(new OffsetSeekIndex(this, originBridge, originBridge));
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean peek) {
        return ((MediaInput) delegate).peekFully(target, offset, length, peek);
    }

    @Override
    public TrackSink track(int index, int length) {
        return ((MediaOutput) delegate).track(index, length);
    }

    @Override
    public long getPeekPosition() {
        return ((MediaInput) delegate).getPeekPosition() - value;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        ((MediaInput) delegate).peekFully(target, offset, length);
    }

    @Override
    public void skipFully(int length) {
        ((MediaInput) delegate).skipFully(length);
    }

    /**
     * Adds the movement from previousPosition to position into value. Once the accumulated size
     * reaches touchSlop, it returns value reduced by touchSlop, along the main axis when an
     * orientation is set and along the pair's direction otherwise. value itself keeps the full
     * sum.
     */
    public long clampOffset(long position, long previousPosition, float touchSlop) {
        long delta = OffsetMath.subtract(position, previousPosition);
        long total = OffsetMath.add(this.value, delta);
        this.value = total;

        // Size test: OffsetMath.length of both packed floats with no orientation, otherwise the
        // absolute main-axis component only.
        if (((Orientation) delegate == null ? OffsetMath.length(total) : Math.abs(extractFloat(total))) >= touchSlop) {
            Orientation orientation = (Orientation) delegate;
            long accumulated = this.value;
            if (orientation == null) {
                float length = OffsetMath.length(accumulated);
                // Splits the packed value into its high and low 32-bit floats and divides each by
                // the OffsetMath.length of the pair before scaling by touchSlop.
                float x = Float.intBitsToFloat((int) (accumulated >> 32)) / length;
                float y = Float.intBitsToFloat((int) (accumulated & 0xFFFFFFFFL)) / length;
                long r = OffsetMath.scale(touchSlop, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
                return OffsetMath.subtract(this.value, r);
            }

            // Pulls the main axis back toward zero by touchSlop; e.g. Horizontal with main
            // component -7 and slop 4 gives -7 - (-1 × 4) = -3.
            float o = extractFloat(accumulated) - Math.signum(extractFloat(this.value)) * touchSlop;
            // The cross-axis component is kept unchanged: the low half for Horizontal, the high
            // half otherwise.
            float p = Float.intBitsToFloat((int) (orientation == Orientation.Horizontal ? this.value & 0xFFFFFFFFL : this.value >> 32));
            return (Orientation) delegate == Orientation.Horizontal
                    ? (long) Float.floatToRawIntBits(o) << 32 | Float.floatToRawIntBits(p) & 0xFFFFFFFFL
                    : (long) Float.floatToRawIntBits(p) << 32 | Float.floatToRawIntBits(o) & 0xFFFFFFFFL;
        }
        // Below the threshold, this fixed constant is returned whatever the input.
        return 9205357640488583168L;
    }

    @Override
    public int read(byte[] target, int offset, int length)
            throws SourceException, ResponseException, ContentException, StatusException, ConnectionException, StreamException {
        return ((MediaInput) delegate).read(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        ((MediaInput) delegate).readFully(target, offset, length);
    }

    /**
     * Indexes past this word are passed on only if a next link exists; no link is created, since
     * an absent link has no set bits to clear.
     */
    public void clearBit(int metaState) {
        if (metaState >= 64) {
            ChainedBitSet next = (ChainedBitSet) delegate;
            if (next != null)
                next.clearBit(metaState - 64);
            return;
        }
        value &= ~(1L << metaState);
    }

    /**
     * Counts set bits below metaState across the chain; e.g. with bits 1, 3 and 70 set,
     * countBitsBefore(71) gives 1 from the next link plus 2 from this word, 3 in all.
     */
    public int countBitsBefore(int metaState) {
        ChainedBitSet next = (ChainedBitSet) delegate;
        if (next == null) {
            // With no next link, any index of 64 or more counts the whole word.
            if (metaState >= 64)
                return Long.bitCount(value);

            long mask = (1L << metaState) - 1L;
            return Long.bitCount(mask & value);
        }

        // Subtraction binds tighter than &, so this masks the bits below metaState.
        if (metaState < 64)
            return Long.bitCount(value & (1L << metaState) - 1L);

        return next.countBitsBefore(metaState - 64) + Long.bitCount(value);
    }

    @Override
    public String toString() {
        // Only the bit-set role prints bits: later links come first, joined by "xx", each word in
        // binary without leading zeros; other modes use Object.toString.
        switch (mode) {
            case 2:
                return (ChainedBitSet) delegate == null
                        ? Long.toBinaryString(value)
                        : ((ChainedBitSet) delegate).toString() + "xx" + Long.toBinaryString(value);
            default:
                return super.toString();
        }
    }

    /**
     * setBit, getBit, insertBit and removeBit call this before passing an index of 64 or more down
     * the chain.
     */
    public void ensureNext() {
        if ((ChainedBitSet) delegate == null)
            delegate = new ChainedBitSet();
    }

    /**
     * Reading past the end still creates the missing links, which then read as zero.
     */
    public boolean getBit(int metaState) {
        if (metaState >= 64) {
            ensureNext();
            return ((ChainedBitSet) delegate).getBit(metaState - 64);
        }

        return (value & (1L << metaState)) != 0L;
    }

    /**
     * Shifts the bits at and above metaState up by one and stores bit at metaState; the bit pushed
     * out of position 63 is inserted at index 0 of the next link, carrying on down the chain.
     */
    public void insertBit(int metaState, boolean bit) {
        if (metaState >= 64) {
            ensureNext();
            ((ChainedBitSet) delegate).insertBit(metaState - 64, bit);
            return;
        }

        long current = value;
        // Bit 63 is captured before the shift drops it.
        boolean lastBit = (0x8000000000000000L & current) != 0L;
        long t = (1L << metaState) - 1L;
        // E.g. value 0b1011 with metaState 1: t is 0b1, so (0b1010 << 1) | 0b1 is 0b10101, and
        // inserting true then gives 0b10111.
        value = (current & ~t) << 1 | current & t;

        if (bit)
            setBit(metaState);
        else
            clearBit(metaState);

        // A new link is added only when a set bit overflows, but an existing link always receives
        // the carried bit, so its contents move up too.
        if (!lastBit && (ChainedBitSet) delegate == null) {
            return;
        }
        ensureNext();
        ((ChainedBitSet) delegate).insertBit(0, lastBit);
    }

    /**
     * Returns the main-axis float: the high 32 bits for Horizontal, the low 32 bits for any other
     * delegate, null included.
     */
    public float extractFloat(long packed) {
        return Float.intBitsToFloat((int) ((Orientation) delegate == Orientation.Horizontal ? packed >> 32 : packed & 0xFFFFFFFFL));
    }

    /**
     * Reads lines until an empty one and adds each as a name/value pair; the empty line ends the
     * block and is not added. The remaining budget in value is passed to every readLine call and
     * reduced by each line's length.
     */
    public HeaderList readHeaders() throws EOFException {
        HeaderListBuilder headers = new HeaderListBuilder(2);
        while (true) {
            String line = ((LineSource) delegate).readLine(value);
            value -= (long) line.length();
            if (line.length() == 0)
                break;
            int index = StringSearch.indexOf(':', 1, 4, line);
            // A colon found by the search splits name from value, with the value left untrimmed.
            // Otherwise, a line starting with ':' gets an empty name and the rest as value, and
            // any other line is added whole under an empty name.
            if (index != -1) {
                headers.addLenient(line.substring(0, index), line.substring(index + 1));
            } else if (line.charAt(0) == ':') {
                headers.addLenient("", line.substring(1));
            } else {
                headers.addLenient("", line);
            }
        }
        return headers.build();
    }

    /**
     * Removes the bit at metaState and shifts the higher bits down by one. Bit 0 of the next link
     * moves into position 63 and is then removed from that link, so the whole chain closes the
     * gap. Returns whether the removed bit was set.
     */
    public boolean removeBit(int metaState) {
        if (metaState >= 64) {
            ensureNext();
            return ((ChainedBitSet) delegate).removeBit(metaState - 64);
        }

        long mask = 1L << metaState;
        long current = value;
        boolean wasSet = (current & mask) != 0L;
        long cleared = current & ~mask;
        value = cleared;
        // Keep the lower bits and shift the upper bits down by one.
        long lower = mask - 1L;
        // Because the bit at metaState is already cleared, the rotation wraps a zero into bit 63,
        // leaving that bit free for the carry from the next link.
        value = cleared & lower | Long.rotateRight(~lower & cleared, 1);

        ChainedBitSet next = (ChainedBitSet) delegate;
        if (next != null) {
            if (next.getBit(0))
                setBit(63);
            ((ChainedBitSet) delegate).removeBit(0);
        }

        return wasSet;
    }

    /**
     * Header-reader role over lines from source.
     */
    public ChainedBitSet(LineSource source) {
        mode = 1;
        this.delegate = source;
        // Budget of characters that header lines may use in total.
        value = 262144L;
    }

    /**
     * Sets all three fields directly, with no checks, for any role.
     */
    public ChainedBitSet(int mode, long value, Object delegate) {
        this.mode = mode;
        this.value = value;
        this.delegate = delegate;
    }

    /**
     * An empty bit-set link; delegate stays null until ensureNext adds a following link.
     */
    public ChainedBitSet() {
        mode = 2;
        value = 0L;
    }

    /**
     * Drag accumulator for one axis, or for both when orientation is null, starting from a packed
     * pair of zero floats.
     */
    public ChainedBitSet(Orientation orientation) {
        mode = 0;
        delegate = orientation;
        value = 0L;
    }
}
