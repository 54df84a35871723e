// Stand-in for a shrunk OkHttp class: a URL, holding the okhttp3.HttpUrl that it stands for.
package N0;

import okhttp3.HttpUrl;

public final class t_2 {

    public static final char[] j = "0123456789ABCDEF".toCharArray();

    public final HttpUrl url;
    // The host
    public final String d;

    public t_2(HttpUrl url) {
        this.url = url;
        this.d = url.host();
    }
}
