/*
 * Compares timeline feeds by publish date with o2 first, so larger dates sort first; compareValues
 * puts null dates last.
 */
package app.content;

import java.util.Comparator;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;
import kotlin.comparisons.ComparisonsKt;

public final class TimelineAscComparator<T extends EventTimelineFeed> implements Comparator<T> {

  @Override
  public int compare(final T o1, final T o2) {
    return ComparisonsKt.compareValues(o2.getFieldCcPublishDate(), o1.getFieldCcPublishDate());
  }
}
