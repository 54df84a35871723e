// Stand-in for a shrunk OkHttp header check; okhttp3.Headers does the checking.
package w0;

import okhttp3.Headers;

public final class d_2 {

    private d_2() {
    }

    /**
     * Throws IllegalArgumentException for a header name that HTTP does not allow.
     */
    public static void d(String name) {
        new Headers.Builder().add(name, "");
    }

    /**
     * Throws IllegalArgumentException for a header value that HTTP does not allow.
     */
    public static void e(String value, String name) {
        Headers.of(name, value);
    }
}
