// Stand-in for a shrunk OkHttp class: a response's headers, holding okhttp3.Headers.
package N0;

import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public final class r_2 {

    public final Headers headers;

    public r_2(Headers headers) {
        this.headers = headers;
    }

    /**
     * Name to values; names are looked up whatever their case.
     */
    public Map<String, List<String>> d() {
        return headers.toMultimap();
    }
}
