/*
 * Shows one web page inside the app. newIntent puts the link in the Intent under the URL key, and
 * onCreate reads it back, sets up the WebView and loads it. The WebView's two clients then drive
 * the progress bar, the pull-to-refresh spinner and the toolbar title. The toolbar's up arrow
 * closes the screen at once, while back first goes through the WebView's history.
 */
package com.alvivan.kan.general.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;

/**
 * In-app browser for links found in post and comment text that do not point at the app's own
 * domains. The toolbar shows the page title, pulling down reloads, and back steps through the
 * page history before closing.
 */
public class WebClientActivity extends BaseActivity {

    /**
     * Key of the extra that newIntent writes and onCreate reads; both sides must use the same
     * value.
     */
    public static String URL = "URL";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.webview)
    public WebView mywebview;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.awv_progressBar)
    public ProgressBar progressBar;

    /**
     * Link from the start Intent; it is null when the Intent carries no such extra, and then
     * nothing is loaded.
     */
    public String url;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers holding a non-Activity Context start this screen.
     */
    public static Intent newIntent(String url, Context context) {
        Intent intent = new Intent(context, WebClientActivity.class);
        intent.putExtra(URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_client_layout);
        // ButterKnife fills the @BindView fields from the content view, so this must come after
        // setContentView and before any use of toolbar, mywebview, swipe or progressBar.
        ButterKnife.bind(this, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));
        // Empty so the action bar's own title does not show next to toolbarTitle, which holds the
        // link or page title instead.
        getSupportActionBar().setTitle("");

        url = getIntent().getStringExtra(URL);
        // The title shows the link itself until the page reports its own title.
        FontUtils.getObj().setEmbed(url, toolbarTitle, this);

        // JavaScript and DOM storage are switched on so that pages relying on scripts or
        // localStorage behave as they do in a browser.
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setDomStorageEnabled(true);
        // Links inside the page open here too, not in another browser.
        mywebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // Stops the spinner that a pull-down started through onRefresh's reload; without
                // this call it would keep turning after the page had loaded.
                swipe.setRefreshing(false);
            }
        });
        mywebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches the bar's max set further down.
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Replaces the link shown at start with the page's own title; later pages that are
                // opened from links replace it again.
                FontUtils.getObj().setEmbed(title, toolbarTitle, WebClientActivity.this);
            }
        });

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mywebview.reload();
            }
        });

        // Set before loadUrl, so the first progress callback already maps 0 to 100 onto the full
        // bar.
        progressBar.setMax(100);
        if (url != null) {
            mywebview.loadUrl(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow finishes the screen even when the web view has pages to go back to.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Each back press undoes one page load; only when there is no earlier page does the
        // activity handle back itself and close.
        if (mywebview.canGoBack()) {
            mywebview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
