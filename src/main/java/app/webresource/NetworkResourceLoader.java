/*
 * Fetches WebView requests over OkHttp and converts the results into WebResourceResponse objects.
 * buildRequest decides whether a request is fetched at all and builds the OkHttp request.
 * loadResource runs that request synchronously on the calling thread, while
 * DynamicCacheInterceptor enqueues it itself. Both paths end in buildResponse, which accepts only
 * 2xx responses with a parsable Content-Type and copies cookies into the WebView cookie store.
 */
package app.webresource;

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
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

public final class NetworkResourceLoader extends UrlListResourceLoader {

    public final OkHttpClient client;

    /**
     * buildRequest reads the urls list as prefixes of URLs that this loader will not fetch.
     */
    public NetworkResourceLoader(OkHttpClient client, List urls) {
        super(urls);
        this.client = client;
    }

    /**
     * Turns a network response into a WebResourceResponse, or null. The body stream is handed over
     * without being read here; a response that gives null is closed.
     */
    public static WebResourceResponse buildResponse(Context context, WebResourceRequest request, Response networkResponse) {
        Headers headers = networkResponse.headers();
        WebResourceResponse result = null;
        // Only codes 200 to 299 produce a response; a 304 or a 404, for example, yields null, and
        // the response is closed below.
        if (200 <= networkResponse.code()) {
            int code = networkResponse.code();
            if (code < 300) {
                try {
                    ResponseBody body = networkResponse.body();
                    BufferedInputStream is = new BufferedInputStream(body != null ? body.byteStream() : null);
                    String contentType = networkResponse.header("Content-Type");
                    // The parsed pair gives the MIME type first and the encoding second; when the
                    // parser returns null, the response is rejected.
                    Pair<String, String> contentPair = ContentTypeParser.parse(contentType == null ? networkResponse.header("content-type") : contentType);
                    if (contentPair != null) {
                        WebResourceResponse webResourceResponse = new WebResourceResponse(contentPair.getFirst(), contentPair.getSecond(), is);
                        String requestUrl = request.getUrl().toString();
                        // Every Set-Cookie value is stored against the request URL in the WebView
                        // cookie manager, so later WebView loads of that site send those cookies.
                        List<String> list = headers.toMultimap().get("Set-Cookie");
                        if (list != null) {
                            CookieSyncManager.createInstance(context);
                            CookieManager instance = CookieManager.getInstance();
                            instance.setAcceptCookie(true);
                            for (String it : list) {
                                instance.setCookie(requestUrl, it);
                            }
                        }
                        // Converting to a map keeps one value per header name, the last one.
                        // Repeated headers such as several Set-Cookie lines therefore collapse to
                        // one here, even though all of them went to the cookie manager.
                        Map<String, String> headersMap = MapsKt.toMap(headers);
                        webResourceResponse.setResponseHeaders(headersMap);
                        result = webResourceResponse;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Closing on every null result, including after a caught exception, releases the
        // connection; a non-null result keeps the body open for the WebView to read.
        if (result == null) {
            Util.closeQuietly(networkResponse);
        }
        // Convert Response to WebResourceResponse
        return result;
    }

    @Override
    public WebResourceResponse loadResource(Context context, WebResourceRequest request) {
        WebResourceResponse webResourceResponse = null;
        try {
            // Construct the request
            Request networkRequest = buildRequest(request);
            if (networkRequest != null) {
                OkHttpClient client = this.client;
                // execute blocks until the response headers arrive, within the client's timeouts;
                // WebView calls shouldInterceptRequest off the UI thread.
                Response networkResponse = client.newCall(networkRequest).execute();
                // Convert Response to WebResourceResponse
                webResourceResponse = buildResponse(context, request, networkResponse);
            }
        } catch (Exception e) {
            // Network and URL errors are printed and turned into null, which leaves the load to
            // the WebView.
            e.printStackTrace();
            return null;
        }
        return webResourceResponse;
    }

    /**
     * Returns null when the URL string starts with any entry of urls (compared case-sensitively)
     * or when the scheme is not http or https (compared case-insensitively). Otherwise it copies
     * the method, headers and URL into an OkHttp request.
     */
    public final Request buildRequest(WebResourceRequest request) {
        Iterator<String> it;
        String scheme = request.getUrl().getScheme();
        if (scheme == null) {
            scheme = "";
        }
        String requestUrl = request.getUrl().toString();
        String method = request.getMethod();
        it = this.urls.iterator();
        // The loop ends in one of two ways: a prefix match falls out at the bottom and returns
        // null, while running out of entries, including with an empty list, leads to the scheme
        // check.
        do {
            if (!it.hasNext()) {
                if (StringsKt.equals(scheme, "https", true) || StringsKt.equals(scheme, "http", true)) {
                    // Construct the request body if needed
                    RequestBody body;
                    // OkHttp requires a body for POST, and WebResourceRequest does not expose the
                    // original body, so an empty one is sent.
                    if (Intrinsics.areEqual(method, "POST")) {
                        byte[] bytes = "".getBytes(Charsets.UTF_8);
                        int size = bytes.length;
                        int length = bytes.length;
                        long offset = 0;
                        if ((offset | size) < 0 || offset > length || length - offset < size) {
                            throw new ArrayIndexOutOfBoundsException();
                        }
                        body = RequestBody.create(bytes, null, 0, size);
                    } else {
                        body = null;
                    }

                    Request.Builder builder = new Request.Builder();

                    // Request headers are copied as given, one value per name.
                    Map<String, String> headersMap = request.getRequestHeaders();
                    if (headersMap != null) {
                        for (Map.Entry<String, String> entry : headersMap.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            builder.addHeader(key, value);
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
                    HttpUrl url = HttpUrl.get(requestUrl2);
                    builder.url(url);

                    String method2 = request.getMethod();
                    builder.method(method2, body);

                    return builder.build();
                }
                return null;
            }
        } while (!StringsKt.startsWith(requestUrl, it.next(), false));
        return null;
    }
}
