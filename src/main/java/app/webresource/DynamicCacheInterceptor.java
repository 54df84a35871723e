package app.webresource;

import N0.w_2;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;

import cache.DynamicCache;
import k.t_2;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicCacheInterceptor implements ViewResourceInterceptor {

    public final UrlListResourceLoader loader;
    public final DynamicCache cache;

    public DynamicCacheInterceptor(NetworkResourceLoader loader, DynamicCache cache) {
        this.loader = loader;
        this.cache = cache;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(Context context, WebView view, WebResourceRequest request) {
        // A cache hit is returned directly; the network is only used on a miss.
        WebResourceResponse response = cache.loadResource(context, request);
        if (response == null) {
            // Computed before branching so both the asynchronous and synchronous paths write to
            // the same location.
            File cacheFile = DynamicCache.getCacheDir(context, request);
            boolean useNetworkCache = cacheEnabled;
            if (useNetworkCache) {
                UrlListResourceLoader loader = this.loader;
                CacheSaveCallback successHandler = new CacheSaveCallback(this, cacheFile, request);
                NetworkResourceLoader networkLoader = (NetworkResourceLoader) loader;
                // Only a weak reference is held, so a pending call does not keep the Context
                // alive; if it is collected, nothing is saved.
                WeakReference<Context> contextRef = new WeakReference<>(context);
                t_2 networkRequest = networkLoader.buildRequest(request);
                // Null when requestUrl passed the check against an entry of urls or the scheme is
                // not http or https; nothing is fetched then.
                if (networkRequest != null) {
                    w_2 client = networkLoader.client;
                    R0.j_2 call = new R0.j_2(client, networkRequest, false);
                    NetworkCallbackHandler callback = new NetworkCallbackHandler(contextRef, successHandler, networkLoader, request);
                    // Enqueue the call asynchronously
                    if (!call.g.compareAndSet(false, true)) {
                        throw new IllegalStateException("Already Executed");
                    }
                    call.h = V0.l_2.a.g();
                    N0.l_2 dispatcher = call.a.a;
                    R0.g_2 asyncCall = new R0.g_2(call, callback);
                    synchronized (dispatcher) {
                        // The new call is queued first, then compared by host against running
                        // calls and then queued ones.
                        dispatcher.b.add(asyncCall);
                        if (!call.c) {
                            // Look for a running, then a queued call to the same host
                            String host = ((N0.t_2) call.b.b).d;
                            R0.g_2 existingCall = null;
                            Iterator running = dispatcher.c.iterator();
                            while (running.hasNext()) {
                                R0.g_2 candidate = (R0.g_2) running.next();
                                if (Intrinsics.areEqual(((N0.t_2) candidate.c.b.b).d, host)) {
                                    existingCall = candidate;
                                    break;
                                }
                            }
                            if (existingCall == null) {
                                Iterator ready = dispatcher.b.iterator();
                                while (ready.hasNext()) {
                                    R0.g_2 candidate = (R0.g_2) ready.next();
                                    if (Intrinsics.areEqual(((N0.t_2) candidate.c.b.b).d, host)) {
                                        existingCall = candidate;
                                        break;
                                    }
                                }
                            }
                            if (existingCall != null) {
                                asyncCall.b = existingCall.b;
                            }
                        }
                    }
                    dispatcher.g();
                }
                // This request is not served from here: the WebView loads it itself, and the
                // asynchronous response fills the cache for later requests.
                response = null;
            } else {
                // Synchronous path: the response is written to the cache and also returned.
                response = ((NetworkResourceLoader) this.loader).loadResource(context, request);
                cache.saveCache(cacheFile, request, response);
            }
        }
        return response;
    }

    /**
     * Always true, so the asynchronous branch above is the one taken.
     */
    public final boolean cacheEnabled = true;
}
