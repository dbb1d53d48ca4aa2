package app.util;

import java.util.HashMap;

import app.tuples.StatPair;

public final class MapHelpers {

    private MapHelpers() {
    }

    /**
     * A map of the pairs in order; a later pair with the same key replaces the earlier value.
     */
    @SafeVarargs
    public static <K, V> HashMap<K, V> toHashMap(StatPair<K, V>... pairs) {
        HashMap<K, V> map = new HashMap<>(pairs.length);
        for (StatPair<K, V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
