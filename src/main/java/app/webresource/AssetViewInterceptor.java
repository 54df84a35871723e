/*
 * Adapts an AssetResourceLoader to the interceptor interface: it answers requests whose URL path
 * equals virtualPath, or assetPath when virtualPath is null, with that asset and sets no MIME type
 * or encoding.
 */
package app.webresource;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public final class AssetViewInterceptor implements ViewResourceInterceptor {

    public final ResourceLoader loader;

    public AssetViewInterceptor(String assetPath, String virtualPath) {
        this.loader = new AssetResourceLoader(assetPath, virtualPath, null, null);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(Context context, WebView view, WebResourceRequest request) {
        return loader.loadResource(context, request);
    }
}
