/*
 * Decides for each navigation whether the WebView should skip loading the URL; true means skip.
 */
package app.webresource;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface UrlOverrider {

    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

}
