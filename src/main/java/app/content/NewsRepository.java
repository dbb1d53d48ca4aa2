package app.content;

import android.content.Context;

import app.icons.FieldImageUtils;

/**
 * News repository
 */
public final class NewsRepository {


  public final FieldImageUtils mapper;
  public app.feed3.NewsRepository store = null;
  public static NewsRepository instance;

  /**
   * Shares the feed NewsRepository instance, while each repository gets its own FieldImageUtils mapper.
   */
  public NewsRepository(final Context context) {
    super();
    store = app.feed3.NewsRepository.getInstance(context);
    mapper = new FieldImageUtils();
  }

}
