/*
 * Serves WebView requests from a DynamicCache and fills that cache in the background. On a cache
 * hit the stored response is returned. On a miss the network loader converts the request and it is
 * enqueued on the loader's OkHttp client, and null is returned so the WebView loads this request
 * itself while the fetched copy is saved for later requests.
 */
package app.webresource;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.lang.ref.WeakReference;

import cache.DynamicCache;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class DynamicCacheInterceptor implements ViewResourceInterceptor {

    public final UrlListResourceLoader loader;
    public final DynamicCache cache;

    public DynamicCacheInterceptor(NetworkResourceLoader loader, DynamicCache cache) {
        this.loader = loader;
        this.cache = cache;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(Context context, WebView view, WebResourceRequest request) {
        WebResourceResponse response = cache.loadResource(context, request);
        if (response == null) {
            File cacheFile = DynamicCache.getCacheDir(context, request);
            boolean useNetworkCache = cacheEnabled;
            if (useNetworkCache) {
                CacheSaveCallback successHandler = new CacheSaveCallback(this, cacheFile, request);
                // The cast holds because the constructor only accepts a NetworkResourceLoader.
                NetworkResourceLoader networkLoader = (NetworkResourceLoader) this.loader;
                // The callback keeps only a weak reference, so a pending request does not keep the
                // context alive; if the context is collected first, the result is not saved.
                WeakReference<Context> contextRef = new WeakReference<>(context);
                Request networkRequest = networkLoader.buildRequest(request);
                // A null request means the URL matches the loader's exclusion prefixes or is not
                // http or https, so nothing is fetched or cached.
                if (networkRequest != null) {
                    OkHttpClient client = networkLoader.client;
                    Call call = client.newCall(networkRequest);
                    NetworkCallbackHandler callback = new NetworkCallbackHandler(contextRef, successHandler, networkLoader, request);
                    // Enqueue the call asynchronously
                    call.enqueue(callback);
                }
                response = null;
            } else {
                response = this.loader.loadResource(context, request);
                cache.saveCache(cacheFile, request, response);
            }
        }
        return response;
    }

    public final boolean cacheEnabled = true;
}
