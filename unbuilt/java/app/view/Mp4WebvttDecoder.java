/*
 * Two byte-level readers share one ByteReader. parse splits a block of top-level boxes into WebVTT
 * cues and emits all of them as one TimedCues; it reads only vttc boxes, whose inner sttg box
 * gives the cue settings and whose payl box gives the text. readSample scans the start of an input
 * for ID3 tags through peeks: it decodes the first tag, skips later ones, and stops at end of
 * input, at a frame header or after too many non-matching bytes.
 */
package app.view;

import app.room.Preconditions;

import cue.CueBuilder;
import cue.TextCue;

import id3.FrameFilter;
import id3.TagDecoder;

import metadata.Messages;
import metadata.TagData;

import subtitle.CueParser;
import subtitle.ParseOptions;
import subtitle.TimedCues;

import util.ByteReader;
import util.Sink;

import webvtt.CueInfoBuilder;
import webvtt.CueTextParser;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Mp4WebvttDecoder implements CueParser {
    public final ByteReader buffer;

    /**
     * readSample writes ten bytes at index 0 before any ensureCapacity, so it needs the buffer
     * made by ByteReader(10), not the one from the kind 1 branch.
     */
    public Mp4WebvttDecoder(int kind) {
        switch (kind) {
            case 1:
                this.buffer = new ByteReader();
                return;
            default:
                this.buffer = new ByteReader(10);
                return;
        }
    }

    @Override
    public void parse(byte[] data, int offset, int length, final ParseOptions reset, Sink output) {
        // The reader's limit is offset + length, so bytes in data after this block are never read.
        this.buffer.reset(offset + length, data);
        this.buffer.setPosition(offset);
        List<TextCue> cues = new ArrayList<>();
        while (this.buffer.bytesLeft() > 0) {
            Preconditions.require("Incomplete Mp4Webvtt Top Level box header found.", this.buffer.bytesLeft() >= 8);
            int boxSize = this.buffer.readInt();
            int boxType = this.buffer.readInt();
            // Each box starts with a 4-byte size that includes its 8-byte header. A size of 8
            // means an empty payload, and a size below 8 or one running past the remaining bytes
            // fails the check.
            int payloadSize = boxSize - 8;
            Preconditions.require("Invalid Mp4Webvtt Top Level box size found.", payloadSize >= 0 && payloadSize <= this.buffer.bytesLeft());
            // "vttc" cue box
            if (boxType == 1987343459) {
                CharSequence cueText = null;
                CueBuilder cueBuilder = null;
                int remaining = payloadSize;
                while (remaining > 0) {
                    Preconditions.require("Incomplete vtt cue box header found.", remaining >= 8);
                    int innerSize = this.buffer.readInt();
                    int innerType = this.buffer.readInt();
                    remaining -= 8;
                    int innerPayloadSize = innerSize - 8;
                    Preconditions.require("Invalid vtt cue box size found.", innerPayloadSize >= 0 && innerPayloadSize <= remaining);
                    // Each inner payload is decoded as UTF-8 and skipped before its type is
                    // checked, so unknown inner boxes are consumed too.
                    String text = new String(this.buffer.data, this.buffer.position, innerPayloadSize, StandardCharsets.UTF_8);
                    this.buffer.skipBytes(innerPayloadSize);
                    remaining -= innerPayloadSize;
                    // "sttg" settings box
                    if (innerType == 1937011815) {
                        CueInfoBuilder infoBuilder = new CueInfoBuilder();
                        CueTextParser.parseSettings(text, infoBuilder);
                        // If several sttg or payl boxes appear, the last of each wins.
                        cueBuilder = infoBuilder.toCueBuilder();
                        continue;
                    }
                    // "payl" payload box
                    if (innerType == 1885436268) {
                        cueText = CueTextParser.parseText(null, text.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A vttc box without a payl box gives a cue with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                TextCue cue;
                if (cueBuilder != null) {
                    cueBuilder.text = cueText;
                    cueBuilder.bitmap = null;
                    cue = cueBuilder.build();
                } else {
                    CueInfoBuilder infoBuilder = new CueInfoBuilder();
                    infoBuilder.text = cueText;
                    cue = infoBuilder.toCueBuilder().build();
                }
                cues.add(cue);
            } else {
                // Other top-level boxes are skipped whole.
                this.buffer.skipBytes(payloadSize);
            }
        }
        output.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, cues));
    }

    public TagData readSample(InputSource extractorInput, FrameFilter position, final int reset) {
        TagData input = null;
        int outputOffset = 0;
        while (true) {
            int count = 0;
            while (true) {
                // The window is buffer[index, index + 10). The first pass peeks ten bytes at 0,
                // and each later pass peeks one byte at index + 9, moving the window on by one
                // byte; from count 10 the copy below puts the latest ten bytes back at index 0.
                int index = count % 10;
                int limit = index + 10;
                // keep the last 9 bytes when the 10-byte window wraps around
                if (index == 0 && count != 0) {
                    byte[] bArr = this.buffer.data;
                    System.arraycopy(bArr, 10, bArr, 0, 9);
                }
                int readLength = count == 0 ? 10 : 1;
                try {
                    extractorInput.peek(this.buffer.data, limit - readLength, readLength);
                } catch (EOFException e) {
                    // At end of input the peek is rewound and moved past the tags read so far, and
                    // whatever was decoded, possibly null, is returned.
                    extractorInput.resetPeek();
                    extractorInput.skipPeek(outputOffset);
                    return input;
                }
                this.buffer.setPosition(index);
                this.buffer.setLimit(limit);
                if (this.buffer.bytesLeft() < 3) {
                    Messages.format(this.buffer.position, this.buffer.limit, ", limit=", "position=");
                    return null;
                }
                int nextAtomSize = this.buffer.readUnsignedInt24();
                this.buffer.position = this.buffer.position - 3;
                int headerStart = this.buffer.position;
                // "ID3" tag header
                if (nextAtomSize == 4801587) {
                    // Skips the three identifier bytes, two version bytes and the flags byte to
                    // reach the sync-safe size, which excludes the 10-byte header; a size of 100
                    // gives a total of 110.
                    this.buffer.skipBytes(6);
                    int vttBoxLength = this.buffer.readSynchSafeInt();
                    int totalVttBoxLength = vttBoxLength + 10;
                    if (input == null) {
                        byte[] atomData = new byte[totalVttBoxLength];
                        System.arraycopy(this.buffer.data, headerStart, atomData, 0, 10);
                        extractorInput.peek(atomData, 10, vttBoxLength);
                        // Only the first tag is decoded, using the FrameFilter named position;
                        // later tags are only peeked past, while outputOffset counts every tag.
                        input = new TagDecoder(position).decode(totalVttBoxLength, atomData);
                    } else {
                        extractorInput.skipPeek(vttBoxLength);
                    }
                    outputOffset += totalVttBoxLength;
                    // Leaving the inner loop starts a fresh ten-byte peek right after the tag,
                    // with count back at 0.
                    break;
                }
                // readRawInt reads four bytes from the start of the window, because position was
                // moved back by 3 above.
                if (Mp4Util.frameSize(this.buffer.readRawInt()) == -1) {
                    if (count == 0) {
                        // The first miss grows the buffer to 20 bytes, so a window starting at
                        // index 9 still fits.
                        this.buffer.ensureCapacity(10 * 2);
                    }
                    // reset caps how many one-byte shifts are tried: with reset 0 the first miss
                    // ends the scan, and a found frame header ends it at once.
                    if (++count <= reset) {
                        continue;
                    }
                }
                // Rewinds the peek and skips outputOffset bytes, the total size of the tags seen.
                extractorInput.resetPeek();
                extractorInput.skipPeek(outputOffset);
                return input;
            }
        }
    }
}
