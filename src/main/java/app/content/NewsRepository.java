package app.content;

import android.content.Context;

import app.icons.FieldImageUtils;
import repositories.NewsProvider;

/**
 * News repository
 */
public final class NewsRepository {


  public final FieldImageUtils mapper;
  public NewsProvider store = null;
  public static NewsRepository instance;

  /**
   * Shares the NewsProvider instance, while each repository gets its own FieldImageUtils mapper.
   */
  public NewsRepository(final Context context) {
    super();
    store = NewsProvider.getInstance(context);
    mapper = new FieldImageUtils();
  }

}
