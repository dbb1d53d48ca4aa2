/*
 * Chooses a list key from mode: 1 gives singlefixture and any other value gives
 * event_timeline_picker_list; the inherited cache mode stays 0.
 */
package app.fensatro.profile;

import android.content.Context;

public class TimelinePickerCache extends FeedCache {

    public final String listKey;
    public TimelinePickerCache(Context context, int mode) {

        super(context, 0);
        switch (mode) {
            case 1:
                listKey = "singlefixture";
                break;
            default:
                listKey = "event_timeline_picker_list";
        }
    }
}
