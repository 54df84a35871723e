/*
 * Builds one OkHttpClient when the class loads and shares it among the loaders. The client does
 * not follow redirects, so 3xx responses come back unchanged. It stores cookies in a WebCookieJar
 * and times out connects and reads after 10 seconds.
 */
package app.webresource;

import java.util.concurrent.TimeUnit;

import cookie.WebCookieJar;
import okhttp3.OkHttpClient;

public abstract class NetworkClientHolder {

    public static final OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(false);
        WebCookieJar cookieJar = new WebCookieJar();
        builder.cookieJar(cookieJar);
        builder.followSslRedirects(false);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(10, timeUnit);
        builder.readTimeout(10, timeUnit);
        client = builder.build();
    }
}
