/*
 * Turns each news feed into a flat list of image URLs and hands it to the callback. Only content
 * blocks of type full_image or full_media contribute. Each such block adds one URL from its image
 * media, or one from its media's single image, or several from its media's image list. Errors and
 * completion go straight to the callback, and a null feed sends nothing.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import app.icons.FieldImageUtils;
import io.reactivex.Observer;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldImageMedia;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import subjects.ResultCallback;

public final class NewsImagesObserver implements Observer<NewsFeed> {

  public final NewsRepository repository;
  public final ResultCallback callback;

  public NewsImagesObserver(final NewsRepository repository, final ResultCallback callback) {
    super();
    this.repository = repository;
    this.callback = callback;
  }

  @Override
  public void onSubscribe(final Disposable d) {

  }

  @Override
  public void onNext(NewsFeed newsFeed) {
    if (newsFeed != null) {
      // This holds the URLs from FieldImageUtils. It is still sent, empty, when no block matches
      // or fieldContent is null.
      final ArrayList response = new ArrayList<>(0);
      final List<FieldContent> fieldContent = newsFeed.getFieldContent();
      if (fieldContent != null) {
        for (int i = 0; i < fieldContent.size(); i++) {
          final FieldContent content = fieldContent.get(i);
          String type = content.getType();
          if (type == null) {
            // A null type becomes empty so the equals checks below cannot throw, and the block is
            // skipped.
            type = "";
          }
          if (type.equals("full_image") || type.equals("full_media")) {
            ArrayList images = new ArrayList<>(0);
            final FieldImageMedia fieldImageMedia = content.getFieldImageMedia();
            FieldMediaImage fieldMediaImage;
            // Priority order: getFieldImageMedia first, then getFieldMedia's single image, then
            // getFieldMedia's image list.
            if (fieldImageMedia != null) {
              fieldMediaImage = content.getFieldImageMedia().getFieldMediaImage();
              images.add(FieldImageUtils.getMediaImageUrl(fieldMediaImage));
            } else if (content.getFieldMedia() == null
                    || content.getFieldMedia().getFieldMediaImage() == null) {
              if (content.getFieldMedia() != null
                      && content.getFieldMedia().getFieldMediaImageList() != null) {
                final List<FieldMediaImage> fieldMediaImageList = content.getFieldMedia()
                        .getFieldMediaImageList();
                images.addAll(FieldImageUtils.getImageUrls(fieldMediaImageList));
              } else {
                // A block with no single image and no image list adds nothing.
                images = null;
              }
            } else {
              fieldMediaImage = content.getFieldMedia().getFieldMediaImage();
              images.add(FieldImageUtils.getMediaImageUrl(fieldMediaImage));
            }
            if (images != null) {
              response.addAll(images);
            }
          }
        }
      }
      callback.onNext(response);
    }
  }

  @Override
  public void onError(final Throwable e) {
    callback.onError(e);
  }

  @Override
  public void onComplete() {
    callback.onComplete();
  }
}
