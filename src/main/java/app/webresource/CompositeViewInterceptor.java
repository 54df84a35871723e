/*
 * Chains interceptors in insertion order and returns the first non-null response, so later
 * interceptors never see a request that an earlier one answered. A null result means none of them
 * handled it.
 */
package app.webresource;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.ArrayList;

public final class CompositeViewInterceptor implements ViewResourceInterceptor {

    public final ArrayList<ViewResourceInterceptor> interceptors = new ArrayList<>();

    @Override
    public WebResourceResponse shouldInterceptRequest(Context context, WebView view, WebResourceRequest request) {
        WebResourceResponse responseResult = null;
        for (ViewResourceInterceptor interceptor : interceptors) {
            if (responseResult == null) {
                responseResult = interceptor.shouldInterceptRequest(context, view, request);
            } else {
                break;
            }
        }
        return responseResult;
    }

    /**
     * Duplicates are judged by equals, so the same instance is added only once; adding directly to
     * the public list skips this check.
     */
    public final void addInterceptor(ViewResourceInterceptor interceptor) {
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }
}
