/*
 * A PredictionBaseController subclass with a static instance slot; its protected no-argument
 * constructor passes a null context.
 */
package app.content;

import android.content.Context;

public final class LocalDataManager extends PredictionBaseController {


  public static LocalDataManager instance;


  protected LocalDataManager() {
    super(null);
  }

  public LocalDataManager(final Context context) {
    super(context);
  }
}
