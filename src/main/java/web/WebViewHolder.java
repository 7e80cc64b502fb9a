/*
 * Wraps a WebView so it can be passed on as one final field.
 */
package web;

import android.webkit.WebView;

/**
 * Holds a WebView.
 */
public class WebViewHolder {
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
