/*
 * Tests an ExoPlayer extractor for a raw closed-caption file: sniffing the header, setting up its
 * track, reading one sample and refusing an unsupported version. Hand-built bytes reach the
 * extractor through an ExtractorInput over a ByteArrayDataSource, and Recorder acts as both the
 * extractor output and its only track, keeping the format, track type, seek map, sample bytes and
 * sample metadata for the assertions.
 */
package app.media.extractor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RawCcExtractorTest {

    /** "RCC" 0x01, then the version and three ignored bytes. */
    private static byte[] header(int version) {
        return new byte[]{'R', 'C', 'C', 1, (byte) version, 0, 0, 0};
    }

    private static ExtractorInput input(byte[] data) throws IOException {
        ByteArrayDataSource source = new ByteArrayDataSource(data);
        source.open(new DataSpec(Uri.EMPTY));
        // Each call opens a new source at position 0, so the sniff calls and the read below never
        // share a read position.
        return new DefaultExtractorInput(source, 0, data.length);
    }

    /**
     * track returns this same object, so whatever the extractor writes to its track lands in the
     * fields the test inspects.
     */
    private static final class Recorder implements ExtractorOutput, TrackOutput {
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final List<long[]> samples = new ArrayList<>();
        Format format;
        int trackType = -1;
        SeekMap seekMap;

        @Override public TrackOutput track(int id, int type) { trackType = type; return this; }
        @Override public void endTracks() {}
        @Override public void seekMap(SeekMap seekMap) { this.seekMap = seekMap; }
        @Override public void format(Format format) { this.format = format; }
        /**
         * This overload throws, so the test passes only if the extractor copies sample bytes
         * through the ParsableByteArray overload below.
         */
        @Override public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part) {
            throw new UnsupportedOperationException();
        }
        @Override public void sampleData(ParsableByteArray bytes, int length, int part) {
            byte[] chunk = new byte[length];
            bytes.readBytes(chunk, 0, length);
            data.write(chunk, 0, length);
        }
        @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            // Each sample is kept as {timeUs, flags, size, offset}, the order the expected array
            // at the end of the test uses.
            samples.add(new long[]{timeUs, flags, size, offset});
        }
    }

    @Test
    public void sniffsAndReadsCaptionSamples() throws IOException {
        Format format = new Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_CEA608).build();
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(header(0));
        // Version 0 sample: a 4-byte timestamp in 45 kHz ticks (90000 = 2 s), then a count of 3-byte units.
        file.write(new byte[]{0, 1, 0x5f, (byte) 0x90, 2, 0x14, 0x20, 0x41, 0x14, 0x2f, 0x42});
        byte[] data = file.toByteArray();

        RawCcExtractor extractor = new RawCcExtractor(format);
        assertTrue(extractor.sniff(input(data)));
        // Changing only the third byte from 'C' to 'X' makes sniff fail, so the signature bytes
        // are matched exactly.
        assertFalse(extractor.sniff(input(new byte[]{'R', 'C', 'X', 1, 0, 0, 0, 0})));

        Recorder out = new Recorder();
        extractor.init(out);
        assertEquals(C.TRACK_TYPE_TEXT, out.trackType);
        assertEquals(format, out.format);
        // An unseekable map means playback of this format can only start from the beginning.
        assertFalse(out.seekMap.isSeekable());

        ExtractorInput in = input(data);
        PositionHolder position = new PositionHolder();
        // The first read takes the one sample and asks to continue; the second finds the input
        // exhausted.
        assertEquals(Extractor.RESULT_CONTINUE, extractor.read(in, position));
        assertEquals(Extractor.RESULT_END_OF_INPUT, extractor.read(in, position));
        assertEquals(1, out.samples.size());
        // Timestamp bytes 00 01 5F 90 are 90000 ticks; 90000 / 45000 = 2 s = 2,000,000 µs. A count
        // of 2 three-byte units gives size 6 at offset 0, flagged as a key frame.
        assertArrayEquals(new long[]{2_000_000L, C.BUFFER_FLAG_KEY_FRAME, 6, 0}, out.samples.get(0));
        assertArrayEquals(new byte[]{0x14, 0x20, 0x41, 0x14, 0x2f, 0x42}, out.data.toByteArray());

        // Versions other than 0 and 1 are refused at the first sample header.
        RawCcExtractor other = new RawCcExtractor(format);
        other.init(new Recorder());
        ByteArrayOutputStream v2 = new ByteArrayOutputStream();
        v2.write(header(2));
        // Nine zero bytes follow the version-2 header so a sample header is present to read; the
        // ParserException is then due to the version alone.
        v2.write(new byte[9]);
        try {
            other.read(input(v2.toByteArray()), position);
            // Reaching this line means the version-2 file was accepted, which fails the test.
            fail();
        } catch (ParserException expected) {
        }
    }
}
