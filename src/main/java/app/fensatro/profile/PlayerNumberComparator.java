package app.fensatro.profile;

import java.util.Comparator;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;

public final class PlayerNumberComparator implements Comparator<Person>
{

    @Override
    public final int compare(Person a, Person b)
    {
        // Persons with a number sort before those without, and two numbers compare in their
        // natural order.
        if (a.getFieldCcNumber() != null && b.getFieldCcNumber() != null)
            return a.getFieldCcNumber().compareTo(b.getFieldCcNumber());
        else
        {
            if (a.getFieldCcNumber() != null && b.getFieldCcNumber() == null)
            {
                return -1;
            }
            else
            {
                // Here a has no number. The branch is taken when b has one, and the method then
                // returns 1, placing a after b.
                if ((a.getFieldCcNumber() == null && b.getFieldCcNumber() != null) || a.getFieldCcNumber() != null || b.getFieldCcNumber() != null)
                {

                }
                else
                {
                    // This is reached only when both numbers are missing. Such persons order by
                    // last name, and a person without a last name sorts after one with a name.
                    if (a.getFieldCcLastName() != null && b.getFieldCcLastName() != null)
                        return a.getFieldCcLastName().compareTo(b.getFieldCcLastName());
                    if (a.getFieldCcLastName() == null && b.getFieldCcLastName() == null)
                        return 0;
                    return a.getFieldCcLastName() == null ? 1 : -1;

                }
            }
        }
        return 1;
    }
}
