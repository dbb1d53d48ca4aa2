/*
 * Orders persons by ascending position display order, using that value's own compareTo.
 */
package app.fensatro.profile;

import java.util.Comparator;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;

public final class PlayerPositionComparator implements Comparator<Person>
{

    @Override
    public final int compare(Person a, Person b)
    {
        // A null display order on the first person throws NullPointerException.
        return a.getPosition_display_order().compareTo(b.getPosition_display_order());
    }
}
