/*
 * A PlayerCache players-feed callback whose three handlers do nothing, so feeds, completion and
 * errors are all discarded.
 */
package app.content;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;
import app.fensatro.profile.PlayerCache;

public final class NoOpPlayersCallback implements PlayerCache.PlayersFeedCallback {

  @Override
  public void onFeed(final PlayersFeed feed) {

  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError() {

  }
}
