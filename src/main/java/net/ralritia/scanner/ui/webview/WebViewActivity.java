/*
 * Activity that shows a fixed web page in a WebView with JavaScript enabled, hands link navigation
 * to UrlLoadingWebViewClient, and closes when the action-bar up arrow is pressed.
 */
package net.ralritia.scanner.ui.webview;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import app.actions.BaseActivity;
import app.databinding.WebContentBinding;

import kotlin.jvm.internal.Intrinsics;

import net.ralritia.scanner.R;

import viewmodel.FreeCropViewModel;

public final class WebViewActivity extends BaseActivity<WebContentBinding, FreeCropViewModel> {
    @Override
    public int getLayoutRes() {
        return R.layout.web_view;
    }

    @Override
    public void initViews() {
        // Themes without an action bar make this null, hence the guard.
        final ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.getBinding().webView.loadUrl("https://webpage.example/");
        this.getBinding().webView.getSettings().setJavaScriptEnabled(true);
        this.getBinding().webView.setWebViewClient(new UrlLoadingWebViewClient());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the up arrow; other items return false so they stay unhandled here.
        if(item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return false;
    }

    @Override
    public FreeCropViewModel createViewModel() {
        // Supplies the view model type that the BaseActivity generic signature requires.
        return new FreeCropViewModel();
    }
}
