/*
 * Receives the result of an enqueued OkHttp call, which OkHttp delivers on its own background
 * thread. A failure goes to ErrorLogCallback and is only printed. A response is converted with
 * NetworkResourceLoader.buildResponse, but only while the context is still reachable. A non-null
 * result is passed to the success handler, which saves it to the cache.
 */
package app.webresource;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class NetworkCallbackHandler implements Callback {

    public final NetworkResourceLoader loader;
    public final Function1<Throwable, Unit> failureHandler;
    public final Function1<WebResourceResponse, Unit> successHandler;
    public final WebResourceRequest request;
    public final WeakReference<Context> contextRef;

    public NetworkCallbackHandler(WeakReference<Context> contextRef, CacheSaveCallback successHandler, NetworkResourceLoader loader, WebResourceRequest request) {
        Function1<Throwable, Unit> failureHandler = ErrorLogCallback.INSTANCE;
        this.contextRef = contextRef;
        this.failureHandler = failureHandler;
        this.successHandler = successHandler;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (failureHandler != null) {
            failureHandler.invoke(e);
        }
    }

    @Override
    public void onResponse(Call call, final Response response) {
        // The context is needed because buildResponse uses it to set up the cookie manager.
        final Context context = this.contextRef.get();
        if (context != null) {
            final Function1<WebResourceResponse, Unit> successHandler = this.successHandler;
            if (successHandler != null) {
                // Convert Response to WebResourceResponse
                WebResourceResponse webResourceResponse = NetworkResourceLoader.buildResponse(context, request, response);
                if (webResourceResponse != null) {
                    successHandler.invoke(webResourceResponse);
                }
            }
        }
    }
}
