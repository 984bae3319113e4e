/*
 * Shows one web page in a WebView, taking the address and title from the launching intent's
 * extras. initView sets the title and configures the WebView, then initData loads the page with a
 * loading indicator. That indicator closes when the page finishes or after five seconds, whichever
 * comes first. Back walks the WebView's history before it closes the screen.
 */
package com.zensadex.haha.activity.other;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;

import org.json.JSONException;

public class WebActivity extends BaseActivity {

    @BindView(R.id.wv_html)
    WebView wvHtml;
    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        // Needs an intent with extras; getExtras returns null otherwise and the next line would
        // throw.
        Bundle bundle = getIntent().getExtras();
        // A missing "load_url" key gives a null url, which initData still passes to loadUrl.
        url=bundle.getString("load_url");
        title=bundle.getString("load_title");
        getCustomTitle().setCustomTitle(title,true,null);
        webViewSelector();
    }

    @Override
    protected void initData() {


        loadUrl(url);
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
    private void loadUrl(String url){
        wvHtml.loadUrl(url);
        showLoading("");
        // Fallback so the indicator closes after 5000 ms even if onPageFinished never fires;
        // dismissLoading can therefore run twice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        },5000);
    }
    private void webViewSelector() {
        WebSettings webSettings = wvHtml.getSettings();
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        wvHtml.setWebChromeClient(new WebChromeClient());
        // Renders the WebView in software rather than with hardware acceleration.
        wvHtml.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        wvHtml.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back goes to the previous page while the WebView has history, and leaves the activity
        // only at the first page.
        if (wvHtml.canGoBack()) {
            wvHtml.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
