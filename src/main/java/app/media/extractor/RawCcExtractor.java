/*
 * Reads a raw closed-caption stream into a single-track ExoPlayer output. A file header holds a
 * magic value and a version byte, and records follow it, each with a timestamp, a count and that
 * many three-byte caption units. read drives a state machine kept in state: find the file header,
 * read a record header, then copy the record's units out as one sample. read returns after each
 * sample and resumes at the next record header. init must run before read, because it creates the
 * track output that read asserts is set.
 */
package app.media.extractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class RawCcExtractor implements Extractor {

    private static final long TIMESTAMP_UNSET = -9223372036854775807L;

    /**
     * Large enough for the longest record header, the nine bytes of a version 1 header.
     */
    private static final int SCRATCH_SIZE = 9;
    private static final int STATE_SEARCHING = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE_START = 2;

    public final Format format;
    public final ParsableByteArray scratch;

    public int state;
    public int version;
    public long timestampUs;
    public int sampleBytesRead;
    public int sampleSize;
    public TrackOutput trackOutput;

    public RawCcExtractor(Format format) {
        this.format = format;
        scratch = new ParsableByteArray(SCRATCH_SIZE);
        state = STATE_SEARCHING;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Peeks the same eight bytes that findHeader later reads and accepts only the same magic
        // value; an input shorter than eight bytes throws instead of returning false.
        scratch.reset(8);
        input.peekFully(scratch.getData(), 0, 8, false);
        return scratch.readInt() == 1380139777;
    }

    @Override
    public void init(ExtractorOutput output) {
        // The output gets no seek points and an unset duration.
        output.seekMap(new SeekMap.Unseekable(TIMESTAMP_UNSET));
        trackOutput = output.track(0, 3);
        trackOutput.format(format);
        output.endTracks();
    }

    @Override
    public void seek(long position, long timeUs) {
        // Any seek goes back to searching, so the next read expects a file header again.
        state = STATE_SEARCHING;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        Assertions.checkNotNull(trackOutput);
        while (true) {
            switch (state) {
                case STATE_SEARCHING:
                    // Returning -1 ends extraction when the input ends before a file header.
                    if (!findHeader(input)) {
                        return -1;
                    }
                    state = STATE_READING_HEADER;
                    break;
                case STATE_READING_HEADER:
                    if (!readSampleMetadata(input)) {
                        // Input that ends between records also ends extraction, after the state is
                        // reset to searching.
                        state = STATE_SEARCHING;
                        return -1;
                    } else {
                        state = STATE_READING_SAMPLE_START;
                    }
                    break;
                case STATE_READING_SAMPLE_START:
                    readSample(input);
                    state = STATE_READING_HEADER;
                    // One record is handled per call, and the next call resumes at the record
                    // header.
                    return 0;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void release() {}

    private boolean findHeader(ExtractorInput input) throws IOException {
        scratch.reset(8);
        if (input.readFully(scratch.getData(), 0, 8, true)) {
            // 0x52434301: "RCC" followed by 0x01
            if (scratch.readInt() != 1380139777) {
                throw new IOException("Input not RawCC");
            }
            // Of the eight bytes read, only the fifth, the version, is kept; it selects the record
            // header layout in readSampleMetadata.
            version = scratch.readUnsignedByte();
            return true;
        } else {
            return false;
        }
    }

    private boolean readSampleMetadata(ExtractorInput input) throws IOException {
        if (version == 0) {
            scratch.reset(5);
            if (!input.readFully(scratch.getData(), 0, 5, true)) {
                return false;
            }
            // Version 0 stores an unsigned 32-bit value scaled by 1000/45 in long arithmetic; for
            // example, 90 becomes 2000 microseconds.
            timestampUs = scratch.readUnsignedInt() * 1000L / 45L;
        } else {
            if (version != 1) {
                throw ParserException.createForMalformedContainer("Unsupported version number: " + version, null);
            }
            scratch.reset(9);
            if (!input.readFully(scratch.getData(), 0, 9, true)) {
                return false;
            }
            // Version 1 stores the timestamp directly as a signed 64-bit value.
            timestampUs = scratch.readLong();
        }
        // The last header byte counts three-byte units, not bytes.
        sampleSize = scratch.readUnsignedByte();
        sampleBytesRead = 0;
        return true;
    }

    private void readSample(ExtractorInput input) throws IOException {
        // Each unit is copied straight to the track, so a record of 2 units sends 6 bytes; input
        // that ends mid-unit throws rather than returning.
        while (sampleSize > 0) {
            scratch.reset(3);
            input.readFully(scratch.getData(), 0, 3, false);
            trackOutput.sampleData(scratch, 3);
            sampleBytesRead += 3;
            sampleSize--;
        }
        // A record with zero units emits no sample; otherwise all its units form one sample at the
        // record's timestamp, with flag 1 marking it a key frame.
        if (sampleBytesRead > 0) {
            trackOutput.sampleMetadata(timestampUs, 1, sampleBytesRead, 0, null);
        }
    }

}
