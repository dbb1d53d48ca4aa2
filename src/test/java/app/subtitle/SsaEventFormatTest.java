/*
 * Checks that parsing an SSA Format line maps column names to zero-based indexes: with Layer
 * first, Start is 1, End 2, Style 3 and the uppercase TEXT 9 of 10 fields, so names match
 * regardless of case. A missing Style gives -1, while a missing Text makes the parse return null.
 */
package app.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SsaEventFormatTest {

    @Test
    public void formatLineGivesColumnIndexes() {
        SsaEventFormat format = SsaEventFormat.parseFormatLine(
                "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, TEXT");
        assertEquals(1, format.startIndex);
        assertEquals(2, format.endIndex);
        assertEquals(3, format.styleIndex);
        assertEquals(9, format.textIndex);
        assertEquals(10, format.fieldCount);

        // Style is optional; without Text there is no format.
        assertEquals(-1, SsaEventFormat.parseFormatLine("Format: Start, End, Text").styleIndex);
        assertNull(SsaEventFormat.parseFormatLine("Format: Start, End, Style"));
    }
}
