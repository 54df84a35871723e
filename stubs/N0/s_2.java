// Stand-in for a shrunk OkHttp class: the URL parser, handing on to okhttp3.HttpUrl.
package N0;

import okhttp3.HttpUrl;

public final class s_2 {

    public HttpUrl url;

    /**
     * Parses input, relative to base when there is one; bad input throws IllegalArgumentException.
     */
    public void b(t_2 base, String input) {
        url = base == null ? HttpUrl.get(input) : base.url.resolve(input);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
    }

    public t_2 a() {
        return new t_2(url);
    }
}
