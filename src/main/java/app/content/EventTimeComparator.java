/*
 * Orders events by descending getFieldCcTime, because o2 is compared against o1;
 * CommentarySortObserver sorts with it.
 */
package app.content;

import java.util.Comparator;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.Event;

public final class EventTimeComparator implements Comparator<Event> {

  @Override
  public int compare(final Event o1, final Event o2) {
    return (o2.getFieldCcTime().compareTo(o1.getFieldCcTime()));
  }
}
