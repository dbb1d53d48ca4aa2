/*
 * A lazily created singleton whose constructor makes sure the PredictionRepository singleton
 * exists, then keeps the PlayersRepository instance for the context as preferences.
 */
package app.content;

import android.content.Context;

import java.util.HashMap;

import app.feed3.PlayersRepository;

public final class ConfigManager {


  public static ConfigManager instance;

  public final PlayersRepository preferences;

  /**
   * Double-checked creation under the class lock: the first caller's context builds the instance,
   * and contexts from later calls are not used.
   */
  public static ConfigManager getInstance(final Context context) {
    if (instance == null) {
      synchronized (ConfigManager.class) {
        if (instance == null) {
          instance = new ConfigManager(context);
        }
      }
    }
    return instance;
  }

  public ConfigManager(final Context context) {
    super();
    // The shared PredictionRepository is created with this context only if no other code has
    // created it yet.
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
