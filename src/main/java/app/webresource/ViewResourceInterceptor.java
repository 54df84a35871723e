/*
 * Returns a response to use instead of loading the request, or null to let the request proceed
 * normally.
 */
package app.webresource;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface ViewResourceInterceptor {

    WebResourceResponse shouldInterceptRequest(Context context, WebView view, WebResourceRequest request);

}
