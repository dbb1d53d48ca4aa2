/*
 * Builds a PredictionBaseController on the context, then calls FixtureRepository.getInstance with
 * the same context and discards the result.
 */
package app.content;

import android.content.Context;

import app.feed3.FixtureRepository;

public final class ClubDataManager extends PredictionBaseController {


  public static ClubDataManager instance;
  public final Context context;


  public ClubDataManager(final Context context) {
    super(context);
    this.context = context;
    FixtureRepository.getInstance(context);
  }

}
