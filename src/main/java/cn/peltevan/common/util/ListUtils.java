package cn.peltevan.common.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when both hold the same elements, in any order; null and empty count as equal.
     */
    public static boolean equals(Collection<?> a, Collection<?> b) {
        if (isEmpty(a) || isEmpty(b)) {
            return isEmpty(a) && isEmpty(b);
        }
        return a.size() == b.size() && counts(a).equals(counts(b));
    }

    private static Map<Object, Integer> counts(Collection<?> c) {
        Map<Object, Integer> m = new HashMap<>();
        for (Object o : c) {
            Integer n = m.get(o);
            m.put(o, n == null ? 1 : n + 1);
        }
        return m;
    }
}
