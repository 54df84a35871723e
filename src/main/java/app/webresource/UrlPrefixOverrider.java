/*
 * Claims every navigation whose full URL string starts with the given prefix, compared
 * case-sensitively, and returns true so the WebView does not load it. Other URLs return false.
 */
package app.webresource;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class UrlPrefixOverrider implements UrlOverrider {

    public final String prefix;
    public final Function2<WebResourceRequest, WebView, Boolean> handler;

    public UrlPrefixOverrider(String prefix) {
        this.prefix = prefix;
        handler = null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // An empty prefix matches every URL, so every navigation would be claimed.
        if (StringsKt.startsWith(url, prefix, false)) {
            Function2<WebResourceRequest, WebView, Boolean> handler = this.handler;
            // The handler is never set, so this branch does not run
            if (handler != null) {
                handler.invoke(request, view);
            }
            return true;
        }
        return false;
    }
}
