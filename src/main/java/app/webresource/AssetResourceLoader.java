/*
 * Serves one bundled asset file in place of a WebView request whose URL path names it.
 * loadResource strips one leading slash from the request's URL path and compares it with
 * requestPath, or with assetPath when requestPath is null. Only an exact match opens the asset and
 * wraps its stream with the stored MIME type and encoding. Any other request returns null, so
 * other handlers or the WebView itself load it.
 */
package app.webresource;

import android.content.Context;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AssetResourceLoader implements ResourceLoader {

    public final String assetPath;
    public final String requestPath;
    public final String mimeType;
    public final String encoding;

    public AssetResourceLoader(String assetPath, String requestPath, String mimeType, String encoding) {
        this.assetPath = assetPath;
        this.requestPath = requestPath;
        this.mimeType = mimeType;
        this.encoding = encoding;
    }

    @Override
    public WebResourceResponse loadResource(Context context, WebResourceRequest request) {
        try {
            String path = requestPath == null ? assetPath : requestPath;
            String urlPath = request.getUrl().getPath();
            // Only one slash is removed, so a path of //a.js becomes /a.js and does not match
            // a.js.
            if (urlPath != null && StringsKt.startsWith(urlPath, "/", false)) {
                urlPath = urlPath.substring(1);
            }
            WebResourceResponse response = null;
            if (Intrinsics.areEqual(urlPath, path)) {
                long start = System.currentTimeMillis();
                InputStream is = context.getAssets().open(assetPath);
                Log.d("AssetWebResourceLoader", "load asset " + assetPath + " with " + request.getUrl() + " delta: " + (System.currentTimeMillis() - start));
                response = new WebResourceResponse(mimeType, encoding, is);
                // A wildcard CORS header lets script from any origin read the asset.
                Map<String, String> headers = Collections.singletonMap("Access-Control-Allow-Origin", "*");
                response.setResponseHeaders(headers);
            }
            return response;
        } catch (Throwable t) {
            // A failure to open the asset, such as a missing file, propagates as the original
            // exception instead of turning into null.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
