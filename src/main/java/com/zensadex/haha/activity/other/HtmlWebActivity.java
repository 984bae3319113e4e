/*
 * Opens a web page in a WebView with JavaScript and DOM storage turned on, and exposes the
 * activity itself to the page as the object app. The title and address come from the intent
 * extras. Subclasses change only the fallback title, through defaultTitle. Back steps through the
 * WebView's history before it closes the screen.
 */
package com.zensadex.haha.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;

import org.json.JSONException;

/**
 * Shows the page named by the "url" extra under the "title" extra. The page ends the screen by
 * calling app.back(result): the caller gets RESULT_OK with the text under "result".
 */
public class HtmlWebActivity extends BaseActivity {
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_web);
    }

    @Override
    protected void initView() {
        // The starting intent must carry extras; getExtras returns null otherwise, and the next
        // line would throw.
        Bundle bundle = getIntent().getExtras();
        getCustomTitle().setCustomTitle(bundle.getString("title", defaultTitle()), true, null);
        webView = (WebView) findViewById(R.id.wv_html);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // The page can call only methods marked @JavascriptInterface, here back, as app.<name>.
        webView.addJavascriptInterface(this, "app");
        webView.loadUrl(bundle.getString("url", ""));
    }

    /** Title used when the caller passes none. */
    protected String defaultTitle() {
        return "";
    }

    @Override
    protected void initData() {
    }

    @JavascriptInterface
    public void back(final String result) {
        // Bridge calls arrive on a WebView background thread, so setResult and finish are posted
        // to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK, new Intent().putExtra("result", result));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back pages through the web history first. Only at its start does the activity close, so
        // within this file the caller gets RESULT_OK only when the page calls back.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
    }

    @Override
    public void onNetError(int id) {
    }
}
