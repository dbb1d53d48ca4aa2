/*
 * Pulls image data out of news items and feeds. The main field image is preferred when it carries
 * a 960x540 URI, and the hero image is the fallback. Missing nested parts give null, an empty
 * string or an empty list rather than a NullPointerException, but the item or feed passed to the
 * first two methods must be non-null.
 */
package app.icons;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

@Deprecated
public final class FieldImageUtils {
    /**
     * The field image wins only if its media image has a 960x540 URI. The hero image's media image
     * is returned even without one, and the result is null when neither exists.
     */
    public static FieldMediaImage getItemImage(Item item) {
        FieldImage fieldImage = item.getFieldImage();
        if (fieldImage != null && fieldImage.getFieldMediaImage() != null && fieldImage.getFieldMediaImage().getUriCc960x540() != null) {
            return fieldImage.getFieldMediaImage();
        }
        if (item.getFieldHero() != null && item.getFieldHero().getFieldHeroImage() != null && item.getFieldHero().getFieldHeroImage().getFieldMediaImage() != null) {
            return item.getFieldHero().getFieldHeroImage().getFieldMediaImage();
        }
        return null;
    }

    /**
     * Same preference order as getItemImage, applied to a feed.
     */
    public static FieldMediaImage getFeedImage(NewsFeed newsFeed) {
        FieldImage fieldImage = newsFeed.getFieldImage();
        if (fieldImage != null && fieldImage.getFieldMediaImage() != null && fieldImage.getFieldMediaImage().getUriCc960x540() != null) {
            return fieldImage.getFieldMediaImage();
        }
        if (newsFeed.getFieldHero() != null && newsFeed.getFieldHero().getFieldHeroImage() != null && newsFeed.getFieldHero().getFieldHeroImage().getFieldMediaImage() != null) {
            return newsFeed.getFieldHero().getFieldHeroImage().getFieldMediaImage();
        }
        return null;
    }

    /**
     * Null when the image, its media image or its focal point is missing.
     */
    public static FocalPoint getFocalPoint(FieldImage fieldImage) {
        if (fieldImage != null && fieldImage.getFieldMediaImage() != null && fieldImage.getFieldMediaImage().getFocalPoint() != null) {
            return fieldImage.getFieldMediaImage().getFocalPoint();
        }
        return null;
    }

    /**
     * Returns an empty string, never null, when any link in the chain is missing, so callers can
     * pass the result straight to string operations.
     */
    public static String getFieldImageUrl(FieldImage fieldImage) {
        return (fieldImage == null || fieldImage.getFieldMediaImage() == null || fieldImage.getFieldMediaImage().getUriCc960x540() == null) ? "" : fieldImage.getFieldMediaImage().getUriCc960x540();
    }

    public static String getMediaImageUrl(FieldMediaImage fieldMediaImage) {
        return (fieldMediaImage == null || fieldMediaImage.getUriCc960x540() == null) ? "" : fieldMediaImage.getUriCc960x540();
    }

    /**
     * The list is raw, and each element is cast to FieldMediaImage, so any other element type
     * throws ClassCastException. Null elements and images without a 960x540 URI are skipped, and a
     * null list gives an empty list.
     */
    public static ArrayList getImageUrls(List list) {
        ArrayList arrayList = new ArrayList(0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                FieldMediaImage fieldMediaImage = (FieldMediaImage) list.get(i);
                if (fieldMediaImage != null && fieldMediaImage.getUriCc960x540() != null) {
                    arrayList.add(fieldMediaImage.getUriCc960x540());
                }
            }
        }
        return arrayList;
    }
}
