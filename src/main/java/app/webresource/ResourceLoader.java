/*
 * Produces a response for a WebView request, or null when this loader does not handle the request.
 */
package app.webresource;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public interface ResourceLoader {

    WebResourceResponse loadResource(Context context, WebResourceRequest request);

}
