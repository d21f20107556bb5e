/*
 * Shows a web page in a WebView with an up arrow in the toolbar, taking the address from the
 * "privacy_policy_url" intent extra. onCreate inflates the layout, configures the toolbar and
 * WebView, and loads the address only when it is non-empty. The loading overlay and progress text
 * stay visible until the WebViewClient reports that the page committed or finished. The toolbar
 * home item goes back through onBackPressed.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.eltaria.dialer.phone.R;

public class BrowserActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Loading overlay and progress text; the client callbacks set both to GONE, so they show only
     * until the first page becomes visible.
     */
    public RelativeLayout loadingLayout;
    public TextView progressText;
    /**
     * Address read from the intent extra; it stays null when the extra is absent, and then nothing
     * is loaded.
     */
    public String url;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_browser);
        // Not full screen, with a light status bar, so the status bar stays visible with dark
        // icons.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        WebView webView = (WebView) findViewById(R.id.webview);
        loadingLayout = (RelativeLayout) findViewById(R.id.load);
        progressText = (TextView) findViewById(R.id.progress);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(
                new WebViewClient() {
                    // Whichever of these two callbacks fires first hides the overlay; the later
                    // call sets GONE again with no further effect.
                    @Override
                    public final void onPageCommitVisible(WebView view, String url) {
                        super.onPageCommitVisible(view, url);
                        loadingLayout.setVisibility(View.GONE);
                        progressText.setVisibility(View.GONE);
                    }

                    @Override
                    public final void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        loadingLayout.setVisibility(View.GONE);
                        progressText.setVisibility(View.GONE);
                    }
                }
        );

        url = getIntent().getStringExtra("privacy_policy_url");

        // matches with an empty pattern is true only for the empty string, so both "" and null
        // leave the WebView blank.
        if (url != null && !url.matches("")) {
            webView.loadUrl(url);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
