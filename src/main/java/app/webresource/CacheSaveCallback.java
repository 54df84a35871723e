/*
 * Success handler for a background network fetch. When the fetched response arrives, it passes the
 * response, the target cache directory and the original request to the interceptor's DynamicCache
 * for storing.
 */
package app.webresource;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CacheSaveCallback implements Function1<WebResourceResponse, Unit> {

    public final File cacheFile;
    public final WebResourceRequest request;
    public final DynamicCacheInterceptor interceptor;

    public CacheSaveCallback(DynamicCacheInterceptor interceptor, File cacheFile, WebResourceRequest request) {
        this.interceptor = interceptor;
        this.cacheFile = cacheFile;
        this.request = request;
    }

    @Override
    public Unit invoke(WebResourceResponse response) {
        interceptor.cache.saveCache(cacheFile, request, response);
        return Unit.INSTANCE;
    }
}
