/*
 * Lets an OkHttp client keep its cookies in the WebView's CookieManager, so the client and the
 * WebView read and write one store. Cookies from a response are stored one by one under the
 * response URL. Cookies for a request are read back as the manager's header string and parsed one
 * pair at a time.
 */
package cookie;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The client's cookie jar, shared with the WebView through CookieManager.
 */
public final class WebCookieJar implements CookieJar {

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(url.toString(), cookie.toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        String header = CookieManager.getInstance().getCookie(url.toString());
        if (header != null) {
            // CookieManager gives "name=value; name2=value2"
            for (String pair : header.split(";")) {
                // Cookie.parse returns null for a pair it cannot read, and that pair is dropped
                // instead of failing the whole request.
                Cookie cookie = Cookie.parse(url, pair.trim());
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }
}
