/*
 * Steps through a track's samples one at a time, reading each sample's time from one table and
 * following chunk boundaries in another. The constructor moves both tables past their headers and
 * reads their entry counts. Each advance call then reads the next time value and, at a boundary,
 * the next chunk entry. Both tables are read in order, so no other reader may move their positions
 * between calls.
 */
package media.mp4;

import app.view.ExtractorUtil;
import common.ParsingException;

// Walks through the chunks described by a chunk offset table and a sample-to-chunk table.
public final class ChunkIterator {
    public long sampleTimeUs;
    public int remainingChunks;
    public int chunkIndex;
    public int nextChunkBoundary;
    public final boolean isLittleEndian;
    public final util.ParsableBytes sampleTable;
    public final int chunkCount;
    public int sampleIndex;
    public final util.ParsableBytes chunkTable;

    /**
     * Returns false once sampleIndex reaches chunkCount; with chunkCount 3, calls return true,
     * true, true, then false.
     */
    public boolean advance() {
        if (++sampleIndex == chunkCount) {
            return false;
        } else {
            // isLittleEndian picks which of the two read methods takes each time entry.
            sampleTimeUs = isLittleEndian ? sampleTable.readUnsignedLongToLong() : sampleTable.readUnsignedInt();

            // At a boundary the entry supplies chunkIndex, four bytes are skipped, and the next
            // entry's first value minus one becomes the new boundary; -1 means no more boundaries,
            // since sampleIndex never goes negative again.
            if (sampleIndex == nextChunkBoundary) {
                chunkIndex = chunkTable.readUnsignedIntToInt();
                chunkTable.skipBytes(4);

                --remainingChunks;
                if (remainingChunks > 0) {
                    nextChunkBoundary = chunkTable.readUnsignedIntToInt() - 1;
                } else {
                    nextChunkBoundary = -1;
                }
            }

            return true;
        }
    }


    public ChunkIterator(util.ParsableBytes stco_stsc_chunktable, util.ParsableBytes stts_ctts_sampletable, boolean isLittleEndian) throws ParsingException {
        chunkTable = stco_stsc_chunktable;
        sampleTable = stts_ctts_sampletable;
        this.isLittleEndian = isLittleEndian;

        stts_ctts_sampletable.setPosition(12);
        chunkCount = stts_ctts_sampletable.readUnsignedIntToInt();


        stco_stsc_chunktable.setPosition(12);
        remainingChunks = stco_stsc_chunktable.readUnsignedIntToInt();

        // The first entry's first value must equal 1, or checkContainerInput fails the
        // construction.
        boolean first_chunk_must_be_one = chunkTable.readInt() == 1;
        ExtractorUtil.checkContainerInput("first_chunk must be 1", first_chunk_must_be_one);

        // Starts at -1 so the first advance moves to sample 0; nextChunkBoundary starts at 0, so
        // that same call also reads the first chunk entry.
        sampleIndex = -1;
    }
}
