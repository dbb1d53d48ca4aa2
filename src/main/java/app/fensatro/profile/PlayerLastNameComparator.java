package app.fensatro.profile;

import java.util.Comparator;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;

public final class PlayerLastNameComparator implements Comparator<Person>
{

    @Override
    public final int compare(Person a, Person b)
    {
        // A null last name sorts after every non-null name; two null names compare equal.
        if (a.getFieldCcLastName() != null && b.getFieldCcLastName() != null)
            return a.getFieldCcLastName().compareTo(b.getFieldCcLastName());
        if (a.getFieldCcLastName() != null)
            return -1;
        if (b.getFieldCcLastName() != null)
            return 1;
        return 0;
    }
}
