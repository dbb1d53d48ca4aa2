package app.stats;

public final class ThemeAttrs {

    /**
     * The ids in each array are in ascending order. Keep that order when adding new ids.
     */
    public static final int[] attrGroupOne = {2130968787, 2130969310, 2130969313, 2130969350, 2130969652, 2130970126};

    public static final int[] attrGroupTwo = {2130968735, 2130968788, 2130969311, 2130969314, 2130969351, 2130969392, 2130969393,
            2130969653, 2130970127};

    public static final int[] attrGroupThree = {2130968736, 2130968789, 2130969312, 2130969315, 2130969352, 2130969654, 2130970128};
}
