/*
 * Wires the library into a WebViewClient. Each resource request goes through a
 * CompositeViewInterceptor, which asks a bundled-asset interceptor first and a network interceptor
 * backed by the disk cache second. Each URL loading decision goes through a CompositeUrlOverrider
 * that holds one prefix rule.
 */
package example;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import app.webresource.AssetViewInterceptor;
import app.webresource.CompositeUrlOverrider;
import app.webresource.CompositeViewInterceptor;
import app.webresource.DynamicCacheInterceptor;
import app.webresource.NetworkClientHolder;
import app.webresource.NetworkResourceLoader;
import app.webresource.UrlPrefixOverrider;
import cache.DynamicCache;

/**
 * How an app joins the library: a bundled asset first, then the network through a disk cache; URLs
 * that start with claimedPrefix are not loaded by the WebView.
 */
public class ExampleWebViewClient extends WebViewClient {

    public final CompositeViewInterceptor interceptor = new CompositeViewInterceptor();
    public final CompositeUrlOverrider overrider = new CompositeUrlOverrider();

    /**
     * urls goes to NetworkResourceLoader as the list of URLs it answers null for.
     */
    public ExampleWebViewClient(String assetPath, String virtualPath, List<String> urls, String claimedPrefix) {
        interceptor.addInterceptor(new AssetViewInterceptor(assetPath, virtualPath));
        // The order matters: the asset interceptor is asked first, so its path never reaches the
        // network or the cache.
        interceptor.addInterceptor(new DynamicCacheInterceptor(new NetworkResourceLoader(NetworkClientHolder.client, urls), new DynamicCache()));
        overrider.overriders.add(new UrlPrefixOverrider(claimedPrefix));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null answer lets the WebView load the request itself.
        return interceptor.shouldInterceptRequest(view.getContext(), view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true stops the WebView from loading the URL.
        return overrider.shouldOverrideUrlLoading(view, request);
    }
}
