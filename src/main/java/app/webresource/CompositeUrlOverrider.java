/*
 * Asks each registered overrider in list order and reports an override as soon as one returns
 * true, skipping the rest. With an empty list every URL loads normally.
 */
package app.webresource;

import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.ArrayList;

public final class CompositeUrlOverrider implements UrlOverrider {

    public final ArrayList<UrlOverrider> overriders = new ArrayList<>();

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        for (UrlOverrider overrider : overriders) {
            if (overrider.shouldOverrideUrlLoading(view, request)) {
                Log.d("WebUrlLoadingOverrider", "Override url loading: " + request.getUrl());
                return true;
            }
        }
        return false;
    }
}
