package app.webresource;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;

/**
 * Success handler for an asynchronous network load: stores each received response in the
 * interceptor's cache at cacheFile.
 */
public final class CacheSaveCallback extends J0.b_2 implements I0.b_2 {

    public final File cacheFile;
    public final WebResourceRequest request;
    public final DynamicCacheInterceptor interceptor;

    public CacheSaveCallback(DynamicCacheInterceptor interceptor, File cacheFile, WebResourceRequest request) {
        this.interceptor = interceptor;
        this.cacheFile = cacheFile;
        this.request = request;
    }

    @Override
    public Object b(Object it) {
        WebResourceResponse response = (WebResourceResponse) it;
        interceptor.cache.saveCache(cacheFile, request, response);
        return C0.e_2.a;
    }
}
