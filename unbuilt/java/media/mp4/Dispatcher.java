/*
 * Puts unrelated behaviors in one class. The constructor used sets kind, and the caller picks
 * which method to invoke. delegate holds the collaborator each method casts to its own type, such
 * as a scratch buffer for varint reads, a schema migrator, an animation spec or a brand list.
 * intValue holds a count or flag for that same role. Calling a method whose cast does not match
 * the constructor's delegate fails with ClassCastException, and toString formats only kind 0.
 */
package media.mp4;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.woxthebox.draglistview.DragListView;

import accessibility.ViewCommand;
import anim.VectorizedSpec;
import app.room.SchemaMigrator;
import app.util.coroutines.Easing;
import app.util.coroutines.FrameSpec;
import app.util.coroutines.FrameVector;
import app.util.coroutines.TweenSpec;
import app.view.PeekableInput;
import app.view.SniffFailure;
import draglist.ListCallback;
import driver.DatabaseDriver;
import framework.FrameworkDatabase;
import primitives.ImmutableInts;
import util.MediaUtil;
import util.ParsableBytes;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Multi-purpose helper; what it does depends on kind.
public final class Dispatcher implements SniffFailure, ViewCommand, ListCallback, FrameSpec {

    public Object delegate;
    public int intValue;
    public int kind;

    /**
     * Static helper: leaves ':memory:' (in any letter case) and blank or all-space names alone;
     * otherwise it logs and deletes the file, and logs instead of throwing if the delete fails.
     */
    public static void deleteDatabaseFile(String fileName) {
        if (!fileName.equalsIgnoreCase(":memory:") && fileName.trim().length() != 0) {
            Log.w("SupportSQLite", "deleting the database file: ".concat(fileName));

            try {
                File temp = new File(fileName);
                SQLiteDatabase.deleteDatabase(temp);
            } catch (Exception e) {
                Log.w("SupportSQLite", "delete failed: ", e);
            }
        }
    }

    /**
     * Passes intValue to the bottom sheet behavior held in delegate and reports the click as
     * handled.
     */
    @Override
    public boolean onClick(View v) {
        ((BottomSheetBehavior)delegate).I(intValue);
        return true;
    }

    /**
     * Wraps the framework database in a DatabaseDriver before handing it and the two ints to the
     * migrator held in delegate.
     */
    public void dispatchRequest(FrameworkDatabase signal, int tag, int data) {
        ((SchemaMigrator)delegate).migrate(new DatabaseDriver(signal),tag,data);
    }

    /**
     * Frame lookups pass straight through to the VectorizedSpec built by the kind 8 constructor.
     */
    @Override
    public FrameVector getFirstFrame(long idx, FrameVector freq, FrameVector scale, FrameVector voices) {
        return ((VectorizedSpec)delegate).getFirstFrame(idx,freq, scale,voices);
    }

    // Reads a variable-length unsigned integer; the count of leading zero bits in the first byte gives the extra bytes.
    public long readVarintValue(PeekableInput input)
    {
        // delegate must be the ParsableBytes made by the kind 10 constructor; its data array
        // receives the peeked bytes.
        ParsableBytes scratch = (ParsableBytes)delegate;
        input.peekFully(scratch.data, 0, 1, false);
        int first = scratch.data[0] & 255;
        // A zero first byte has no marker bit, so the method returns Long.MIN_VALUE and counts no
        // bytes.
        if (first == 0) {
            return -9223372036854775808L;
        } else {
            int mask = 128;
            int length;
            // length counts the zero bits above the marker bit; for first byte 0x41 the loop stops
            // at mask 0x40 with length 1.
            for(length = 0; (first & mask) == 0; ++length) {
                mask >>= 1;
            }

            // Clears the marker bit, which leaves 0x01 in that example.
            first &= mask ^ -1;
            input.peekFully(scratch.data, 1, length, false);
            for(int i = 0; i < length; ++i) {
                // Appends each following byte, most significant first; with a next byte of 0x23
                // the example yields 0x123, or 291.
                first = (scratch.data[i + 1] & 255) + (first << 8);
            }

            // intValue adds up, across calls, the bytes each value spans: 2 in the example.
            intValue = intValue + length + 1;
            return (long)first;
        }
    }

    @Override
    public long getDurationUs(FrameVector freq, FrameVector scale, FrameVector voices) {
        // Treats intValue as whole seconds, so a value of 3 gives 3,000,000 microseconds.
        return intValue * 1000000L;   
    }

    @Override
    public FrameVector getLastFrame(long idx, FrameVector freq, FrameVector scale, FrameVector voices) {
        return ((VectorizedSpec)delegate).getLastFrame(idx,freq, scale,voices);
    }


    @Override
    public String toString() {

        switch(kind) {
            case 0:
                // delegate must be the ImmutableInts built by the brand constructor; each brand,
                // and the major brand in intValue, prints as a four-character code.
                ImmutableInts brands = ((ImmutableInts)delegate);
                List<String> compatibleBrandStrings = new ArrayList<>(brands.length);
                for (int i = 0; i < brands.length; i++) {
                    compatibleBrandStrings.add(MediaUtil.fourCcToString(brands.get(i)));
                }

                return "UnsupportedBrands{major=" + MediaUtil.fourCcToString(intValue) + ", compatible="
                        + compatibleBrandStrings + "}";

            default:
                return super.toString();
        }
    }

    /**
     * kind 8 wraps a tween spec of the given count and easing in a VectorizedSpec; intValue keeps
     * the count for getDurationUs.
     */
    public Dispatcher(final int maxtextures, final Easing taskOrderer)
    {
        kind=8;

        intValue = maxtextures;
        delegate = new VectorizedSpec(new TweenSpec(maxtextures,taskOrderer));
    }

    public Dispatcher(SchemaMigrator handler,int flags)
    {
        kind = 4;

        delegate = handler;
        kind = 4;
        this.intValue = flags;

    }

    /**
     * Lets the caller choose kind directly; intValue and delegate are stored as given.
     */
    public Dispatcher(int freeSpaceBytes, int flags, Object onChangedCallback)
    {
        kind=flags;
        delegate = onChangedCallback;
        intValue = freeSpaceBytes;
    }

    public Dispatcher(int[] supportedBrands, int majorBrand) {
        kind = 0;
        intValue = majorBrand;
        ImmutableInts brands;
        if (supportedBrands != null) {
            // Copies the array so later writes by the caller do not reach the brand list; null and
            // empty arrays both use ImmutableInts.EMPTY.
            brands = supportedBrands.length == 0 ? ImmutableInts.EMPTY : new ImmutableInts(Arrays.copyOf(supportedBrands, supportedBrands.length));
        } else {
            brands = ImmutableInts.EMPTY;
        }
        delegate = brands;
    }

    public Dispatcher(boolean lowMemory, boolean memoryLow, boolean entryCreated)
    {
        kind = 7;
        // intValue becomes 1 if any of the three flags is true, otherwise 0.
        intValue = lowMemory || memoryLow || entryCreated ? 1 : 0;
    }

    public Dispatcher(DragListView list)
    {
        kind = 6;
        delegate = list;
    }

    /**
     * kind 3 leaves delegate null, kind 10 makes the scratch buffer that readVarintValue needs,
     * and any other kind gets an empty StringBuilder with intValue 0.
     */
    public Dispatcher(int kind, byte data)
    {
        this.kind = kind;
        switch(kind)
        {
            case 3:
                break;

            case 10:
                delegate = new ParsableBytes(8);
                break;

            default:
                intValue = 0;
                delegate = new StringBuilder();
                break;

        }
    }
}
