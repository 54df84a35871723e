package app.webresource;

import N0.B_2;
import N0.C_2;
import N0.D_2;
import N0.r_2;
import N0.s_2;
import N0.w_2;
import N0.y_2;
import N0.z_2;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.BufferedInputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import contenttype.ContentTypeParser;
import k.t_2;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import R0.j_2;

/**
 * Fetches requests through the given client, except those that buildRequest turns away.
 */
public final class NetworkResourceLoader extends UrlListResourceLoader {

    public final w_2 client;

    public NetworkResourceLoader(w_2 client, List urls) {
        super(urls);
        this.client = client;
    }

    /**
     * Turns a network response into a WebResourceResponse, or null. The body stream is handed over
     * without being read here; a response that gives null is closed.
     */
    public static WebResourceResponse buildResponse(Context context, WebResourceRequest request, B_2 networkResponse) {
        B_2 responseBody = networkResponse;
        r_2 headers = networkResponse.f;
        WebResourceResponse result = null;
        // Only statuses 200 to 299 are accepted; e.g. 304 or 404 yields null, so the WebView loads
        // the URL itself.
        if (200 <= responseBody.d) {
            int b = responseBody.d;
            if (b < 300) {
                try {
                    D_2 d2 = responseBody.g;
                    BufferedInputStream is = new BufferedInputStream(d2 != null ? ((C_2) d2).b.t() : null);
                    String contentType = B_2.w(responseBody, "Content-Type");
                    // The lower-case header name is tried when the first lookup returns null.
                    Pair<String, String> contentPair = ContentTypeParser.parse(contentType == null ? B_2.w(responseBody, "content-type") : contentType);
                    // If the content type cannot be parsed, the result is null.
                    if (contentPair != null) {
                        WebResourceResponse webResourceResponse2 = new WebResourceResponse(contentPair.getFirst(), contentPair.getSecond(), is);
                        String requestUrl = request.getUrl().toString();
                        r_2 headers2 = headers;
                        List<String> list = (List<String>) headers2.d().get("Set-Cookie");
                        if (list != null) {
                            // Each Set-Cookie value is copied into the WebView cookie store for
                            // the request URL, so later WebView loads send it. The
                            // CookieSyncManager instance is created before CookieManager is used.
                            CookieSyncManager.createInstance(context);
                            CookieManager instance = CookieManager.getInstance();
                            instance.setAcceptCookie(true);
                            for (String it : list) {
                                instance.setCookie(requestUrl, it);
                            }
                        }
                        Map<String, String> headersMap = D0.e_2.P(headers2);
                        webResourceResponse2.setResponseHeaders(headersMap);
                        result = webResourceResponse2;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (result == null) {
            O0.c_2.c(networkResponse);
        }
        // Convert Response to WebResourceResponse
        return result;
    }

    @Override
    public WebResourceResponse loadResource(Context context, WebResourceRequest request) {
        WebResourceResponse webResourceResponse = null;
        try {
            // Construct the request
            t_2 networkRequest = buildRequest(request);
            if (networkRequest != null) {
                w_2 client = this.client;
                // Runs synchronously and blocks the calling thread until the response arrives.
                B_2 networkResponse = new j_2(client, networkRequest, false).e();
                // Convert Response to WebResourceResponse
                webResourceResponse = buildResponse(context, request, networkResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return webResourceResponse;
    }

    /**
     * Builds the outgoing request. Returns null when requestUrl passes the check against any entry
     * of urls, or when the scheme is neither http nor https.
     */
    public final t_2 buildRequest(WebResourceRequest request) {
        Iterator<String> it;
        String scheme = request.getUrl().getScheme();
        // A URL without a scheme gets "" so the scheme checks below receive a non-null string and
        // fail.
        if (scheme == null) {
            scheme = "";
        }
        String requestUrl = request.getUrl().toString();
        String method = request.getMethod();
        it = this.urls.iterator();
        do {
            if (!it.hasNext()) {
                if (StringsKt.equals(scheme, "https", true) || StringsKt.equals(scheme, "http", true)) {
                    // Construct the request body if needed
                    z_2 body;
                    // POST requests get an empty body, because WebResourceRequest exposes no
                    // request body to forward.
                    if (Intrinsics.areEqual(method, "POST")) {
                        byte[] bytes = "".getBytes(Charsets.UTF_8);
                        int size = bytes.length;
                        int length = bytes.length;
                        long offset = 0;
                        // Bounds check on the zero-length array; with offset 0 and size 0 it never
                        // throws.
                        if ((offset | size) < 0 || offset > length || length - offset < size) {
                            throw new ArrayIndexOutOfBoundsException();
                        }
                        body = new z_2(size, 0, null, bytes);
                    } else {
                        body = null;
                    }

                    y_2 builder = new y_2();

                    Map<String, String> headersMap = request.getRequestHeaders();
                    if (headersMap != null) {
                        // Every WebView request header is copied onto the outgoing request.
                        for (Map.Entry<String, String> entry : headersMap.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            N0.q_2 headersBuilder = builder.c;
                            w0.d_2.d(key);
                            w0.d_2.e(value, key);
                            headersBuilder.a(key, value);
                        }
                    }
                    String requestUrl2 = request.getUrl().toString();
                    if (StringsKt.startsWith(requestUrl2, "ws:", true)) {
                        String substring = requestUrl2.substring(3);
                        requestUrl2 = "http:" + substring;
                    } else if (StringsKt.startsWith(requestUrl2, "wss:", true)) {
                        String substring2 = requestUrl2.substring(4);
                        requestUrl2 = "https:" + substring2;
                    }
                    char[] urlChars = N0.t_2.j;
                    s_2 urlBuilder = new s_2();
                    urlBuilder.b(null, requestUrl2);
                    N0.t_2 url = urlBuilder.a();
                    builder.a = url;

                    String method2 = request.getMethod();
                    // The original method is kept; body is non-null only for POST.
                    builder.c(method2, body);

                    return builder.a();
                }
                return null;
            }
        } while (!StringsKt.startsWith(requestUrl, it.next(), false));
        // Reached when requestUrl passed the check against an entry of urls: such URLs are never
        // fetched here.
        return null;
    }
}
