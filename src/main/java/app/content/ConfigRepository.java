/*
 * Does the same setup as ConfigManager but has no accessor: construction makes sure the
 * PredictionRepository singleton exists and keeps the context's PlayersRepository as preferences.
 */
package app.content;

import android.content.Context;

import java.util.HashMap;

import app.feed3.PlayersRepository;

public final class ConfigRepository {


  public static ConfigRepository instance;

  public final PlayersRepository preferences;

  public ConfigRepository(final Context context) {
    super();
    if (PredictionRepository.instance == null) {
      synchronized (PredictionRepository.class) {
        if (PredictionRepository.instance == null) {
          PredictionRepository.instance = new PredictionRepository(context);
        }
      }
    }

    new HashMap<>(0);

    preferences = PlayersRepository.getInstance(context);
  }

}
