/*
 * WebView client that handles link navigation by loading the requested URL into the same WebView;
 * its other overrides only defer to WebViewClient.
 */
package net.ralritia.scanner.ui.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlLoadingWebViewClient extends WebViewClient {

    /**
     * Package-private, so only code in this package, such as WebViewActivity, can create it.
     */
    UrlLoadingWebViewClient() {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Opens the requested link inside this same WebView
        String url = String.valueOf(request != null ? request.getUrl() : null);
        // When the request is null, String.valueOf yields the text "null", and that is what gets
        // loaded.
        if(view != null) {
            view.loadUrl(url);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
