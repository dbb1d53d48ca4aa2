/*
 * A PredictionBaseController subclass with a static instance slot; its protected no-argument
 * constructor passes a null context.
 */
package app.content;

import android.content.Context;

public final class SecondaryDataManager extends PredictionBaseController {


  public static SecondaryDataManager instance;


  protected SecondaryDataManager() {
    super(null);
  }

  public SecondaryDataManager(final Context context) {
    super(context);
  }
}
