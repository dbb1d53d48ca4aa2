package app.content;

import java.util.Comparator;

import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

public final class SponsorLevelComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        Sponsor sponsor1 =(Sponsor) lhs;
        Sponsor sponsor2 =(Sponsor) rhs;
        Integer n1 = 0;
        Integer n2 = 0;
        // A sponsor that lacks a level name counts as 0.
        // Secondary maps to 1 and any other name to 0, so Secondary sponsors sort after the
        // rest.
        if ((sponsor1.getFieldCcSponsorLevel() != null)
                && "Secondary".equals(sponsor1.getFieldCcSponsorLevel().getName())) {
            n1= 1;
        }
        if ((sponsor2.getFieldCcSponsorLevel() != null)
                && "Secondary".equals(sponsor2.getFieldCcSponsorLevel().getName())) {
            n2 =  1;
        }
        return n1.compareTo(n2);
    }
}
