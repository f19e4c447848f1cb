/*
 * Records a pending seek position and turns it into an encoded return value. seekToTime stores a
 * table entry in endPosition, getPosition hands it out once and then resets it, and createSeekMap
 * needs startPosition set first.
 */
package media.mp4;

import app.room.Preconditions;
import app.view.ExtractorInput;
import app.view.SeekMap;
import app.view.SeekTable;
import app.view.StreamMetadata;
import app.view.TableSeekMap;
import ogg.OggSeeker;
import seek.SeekState;
import util.MediaUtil;

public final class SeekPoints implements OggSeeker {

    public long endPosition;
    public long startPosition;
    public Object data;
    public Object timeTable;

    @Override
    public long getPosition(ExtractorInput input)
    {
        if (endPosition >= 0) {
            long position = endPosition;
            endPosition = -1L;
            // Encodes the position as -(position + 2), so 100 returns -102; clearing endPosition
            // first makes the next call return -1.
            return -(position + 2L);
        } else {
            return -1L;
        }
    }



    @Override
    public SeekMap createSeekMap()
    {
        Preconditions.checkState(startPosition != -1);
        return new TableSeekMap(0, startPosition,  (StreamMetadata) data);
    }


    @Override
    public void seekToTime(long time)  {

       long[] array = (long[]) ((SeekTable)timeTable).sampleNumbers;

       // Takes the entry at time's floor index in sampleNumbers, so that array must be sorted.
       endPosition = array[MediaUtil.binarySearchFloor(array, time, true)];

    }

    public SeekPoints() {}

    public SeekPoints(long startPos, int length)
    {
        Preconditions.checkState((SeekState)data == null);

        startPosition = startPos;
        // endPosition is start plus length: start 40 and length 10 give 50.
        endPosition = startPos + (long)length;
    }

    public SeekPoints(String data, byte[] timeTable, long startPosition, long endPosition)
    {
        this.data = data;
        this.timeTable = timeTable;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }
}
