/*
 * Prediction controller that gives each instance its own ContentFeedRepository built from the
 * context; the static instance field is not assigned here.
 */
package app.content;

import android.content.Context;

import app.feed3.ContentFeedRepository;

public class ContentRepository extends PredictionBaseController {

    public final ContentFeedRepository cache;

    public static ContentRepository instance;
    public ContentRepository(Context context) {
        super(context);
        cache = new ContentFeedRepository(context);
    }


}
