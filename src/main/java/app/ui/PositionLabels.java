/*
 * Maps the four position names found in player data to localised strings, as either a short code
 * or a full name. A null value or any other value gives an empty string, so callers can set the
 * text without checks.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;

import uk.co.wellera.R;

public final class PositionLabels {
    public final Context context;

    public PositionLabels(Context context) {
        this.context = context;
        new Handler();
    }

    /**
     * String switch matching is case-sensitive. For example, "Attacker" gives the position_code_fw
     * string, but "attacker" gives an empty string.
     */
    public static String getPositionCode(Context context, String position) {
        if (position == null) {
            return "";
        }
        int positionCode;
        switch (position) {
            case "Midfielder":
                positionCode = R.string.position_code_mf;
                break;
            case "Attacker":
                positionCode = R.string.position_code_fw;
                break;
            case "Defender":
                positionCode = R.string.position_code_df;
                break;
            case "Goalkeeper":
                positionCode = R.string.position_code_gk;
                break;
            default:
                return "";
        }
        return context.getString(positionCode);
    }

    /**
     * Uses the same four keys as getPositionCode but returns the full-name resources. Keep the two
     * switches in step when a position is added.
     */
    public static String getPositionName(Context context, String position) {
        if (position == null) {
            return "";
        }
        int positionName;
        switch (position) {
            case "Midfielder":
                positionName = R.string.position_mf;
                break;
            case "Attacker":
                positionName = R.string.position_fw;
                break;
            case "Defender":
                positionName = R.string.position_df;
                break;
            case "Goalkeeper":
                positionName = R.string.position_gk;
                break;
            default:
                return "";
        }
        return context.getString(positionName);
    }
}
