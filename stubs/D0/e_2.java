// Stand-in for a shrunk Kotlin runtime class (map functions), here for OkHttp's headers.
package D0;

import java.util.LinkedHashMap;
import java.util.Map;

import N0.r_2;

public final class e_2 {

    private e_2() {
    }

    /**
     * The headers as a map, one value a name: the last value of a repeated name wins.
     */
    public static Map<String, String> P(r_2 headers) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < headers.headers.size(); i++) {
            map.put(headers.headers.name(i), headers.headers.value(i));
        }
        return map;
    }
}
