/*
 * Loads one URL from the launching intent into a WebView with JavaScript enabled.
 */
package info.norvolor.stlawrence.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import info.norvolor.stlawrence.R;

/**
 * In-app web view that opens the "Link" extra.
 */
public class TopSliderWebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_slider_webview);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(link());
    }

    /**
     * Overridable; getStringExtra returns null when the intent carries no Link extra.
     */
    protected String link() {
        return getIntent().getStringExtra("Link");
    }
}
