package app.webresource;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Claims every URL that passes the prefix check, so the WebView never loads those URLs itself.
 */
public final class UrlPrefixOverrider implements UrlOverrider {

    public final String prefix;
    public final I0.c_2 handler;

    public UrlPrefixOverrider(String prefix) {
        this.prefix = prefix;
        handler = null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (M0.h_2.m0(url, prefix, false)) {
            I0.c_2 handler = this.handler;
            // The handler is never set, so this branch does not run
            if (handler != null) {
                M0.g_2 function = (M0.g_2) handler;
                C0.a_2 result;
                switch (function.a) {
                    case 0:
                        result = function.c(((Number) request).intValue(), (CharSequence) view);
                        break;
                    default:
                        result = function.c(((Number) request).intValue(), (CharSequence) view);
                        break;
                }
                Boolean handled = (Boolean) (Object) result;
            }
            // Returns true whether or not a handler exists; false lets the WebView load the URL
            // normally.
            return true;
        }
        return false;
    }
}
