/*
 * Handles link clicks for a WebView; loading the URL itself and returning true keeps the system
 * from passing it to another app.
 */
package iti.technical.suport;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewController extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Keep navigation inside the same WebView
        view.loadUrl(url);
        return true;

    }
}
