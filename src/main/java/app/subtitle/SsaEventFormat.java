/*
 * Parses an SSA/ASS event Format line into the column positions of the start, end, style and text
 * fields, plus the total column count.
 */
package app.subtitle;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.common.base.Ascii;

import com.google.android.exoplayer2.util.Assertions;

public final class SsaEventFormat {

    public final int startIndex;
    public final int endIndex;
    public final int styleIndex;
    public final int textIndex;

    public final int fieldCount;

    public SsaEventFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    @Nullable
    public static SsaEventFormat parseFormatLine(String formatLine) {
        // Throws IllegalArgumentException unless the line starts with the exact, case-sensitive
        // Format: prefix.
        Assertions.checkArgument(formatLine.startsWith("Format:"));
        String[] values = TextUtils.split(formatLine.substring("Format:".length()), ",");
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < values.length; i++) {
            // Names are trimmed and lowercased, so both " Start" and "START" match; a repeated
            // name keeps its last index.
            String value = Ascii.toLowerCase(values[i].trim());
            switch (value) {
                case "text":
                    textIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                case "start":
                    startIndex = i;
                    break;
                case "end":
                    endIndex = i;
                    break;
                default:
                    break;
            }
        }
        // Start, end and text are required, and a line lacking any of them gives null; style is
        // optional and stays -1. For "Format: Layer, Start, End, Style, Text" the result is start
        // 1, end 2, style 3, text 4 and field count 5.
        if (startIndex != -1
                && endIndex != -1
                && textIndex != -1) {
            return new SsaEventFormat(startIndex, endIndex, styleIndex, textIndex, values.length);
        }
        return null;
    }

}
