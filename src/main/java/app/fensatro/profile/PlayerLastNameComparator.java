package app.fensatro.profile;

import java.util.Comparator;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;

public final class PlayerLastNameComparator implements Comparator<Person>
{

    @Override
    public final int compare(Person a, Person b)
    {
        // A null last name on either side makes the pair compare equal, whatever the other name.
        if (a.getFieldCcLastName() != null && b.getFieldCcLastName() != null)
            return a.getFieldCcLastName().compareTo(b.getFieldCcLastName());
        return 0;
    }
}
