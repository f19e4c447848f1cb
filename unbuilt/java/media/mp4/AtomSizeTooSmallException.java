/*
 * Describes an atom whose declared size cannot hold its header, and prints those values as text
 * when built with the three-value constructor.
 */
package media.mp4;

import app.view.SniffFailure;
import util.MediaUtil;

// Sniff failure for an atom whose declared size is smaller than its header; kind 1 has no details.
public final class AtomSizeTooSmallException implements SniffFailure {

    public int atomType;
    public int minHeaderSize;
    public final int kind;
    public long atomSize;

    public String toString() {

        // kind is fixed by the constructor used: 0 for the three-value one, 1 for the empty one.
        switch(kind)
        {
            case 0:
                // atomType prints as a four-character code; size and header size print as plain
                // numbers.
                return "AtomSizeTooSmall{type=" + MediaUtil.fourCcToString(atomType) + ", size=" + atomSize + ", minHeaderSize=" + minHeaderSize + "}";

            case 1:
            default:
                return super.toString();
        }
    }

    public AtomSizeTooSmallException()
    {
        kind = 1;

    }

    public AtomSizeTooSmallException(int atomType, int minHeaderSize, long atomSize)
    {
        kind = 0;

        this.atomType = atomType;
        this.atomSize = atomSize;
        this.minHeaderSize = minHeaderSize;
    }
}
