package app.webresource;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.util.Collections;
import java.util.Map;

import cache.DynamicCache;

/**
 * A request as a WebView hands it to its WebViewClient.
 */
public final class TestRequest implements WebResourceRequest {

    public final String url;
    public final String method;
    public final Map<String, String> headers;

    public TestRequest(String url) {
        this(url, "GET", Collections.emptyMap());
    }

    public TestRequest(String url, String method, Map<String, String> headers) {
        this.url = url;
        this.method = method;
        this.headers = headers;
    }

    /**
     * Polls the disk cache for this request for at most ten seconds, while it is saved in the
     * background; null when it never arrives.
     */
    public WebResourceResponse awaitCached(Context context) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            WebResourceResponse response = new DynamicCache().loadResource(context, this);
            if (response != null) {
                return response;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Override
    public Uri getUrl() {
        return Uri.parse(url);
    }

    @Override
    public boolean isForMainFrame() {
        return true;
    }

    @Override
    public boolean isRedirect() {
        return false;
    }

    @Override
    public boolean hasGesture() {
        return false;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return headers;
    }
}
