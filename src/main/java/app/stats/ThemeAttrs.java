package app.stats;

public final class ThemeAttrs {

    /**
     * Attr ids of res/values/attrs.xml, fixed by res/values/public.xml (aapt v1 puts attrs in type 0x01,
     * so these are the first commit's 0x7f04 entries under 0x7f01).
     * The ids in each array are in ascending order. Keep that order when adding new ids.
     */
    public static final int[] attrGroupOne = {2130772179, 2130772702, 2130772705, 2130772742, 2130773044, 2130773518};

    public static final int[] attrGroupTwo = {2130772127, 2130772180, 2130772703, 2130772706, 2130772743, 2130772784, 2130772785,
            2130773045, 2130773519};

    public static final int[] attrGroupThree = {2130772128, 2130772181, 2130772704, 2130772707, 2130772744, 2130773046, 2130773520};
}
