// Stand-in for a shrunk OkHttp class: the client builder, fields only; N0.w_2 reads them.
package N0;

import okhttp3.CookieJar;

public final class v_2 {

    // Follow redirects
    public boolean h = true;
    // Follow redirects between http and https
    public boolean i = true;
    public CookieJar k = CookieJar.NO_COOKIES;
    // Cached route state, dropped when the cookie jar changes
    public Object u;
    // Connect and read timeouts in milliseconds
    public int r = 10000;
    public int s = 10000;
}
