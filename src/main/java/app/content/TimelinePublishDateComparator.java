/*
 * Gives the same descending publish-date order but also accepts null feeds, treating a null feed
 * like a null date. Both sort after any feed that has a date.
 */
package app.content;

import java.util.Comparator;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;
import kotlin.comparisons.ComparisonsKt;

public final class TimelinePublishDateComparator<T extends EventTimelineFeed> implements Comparator<T> {

  @Override
  public int compare(final T o1, final T o2) {
    final Long t1 = (o1 != null ? o1.getFieldCcPublishDate() : null);
    final Long t2 = (o2 != null ? o2.getFieldCcPublishDate() : null);
    return ComparisonsKt.compareValues(t2, t1);
  }
}
