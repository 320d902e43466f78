/*
 * Shows one entry's page in a WebView built in code, loading the link of the entry at the position
 * the intent carries.
 */
package com.edu.chemicalformuladictionary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the page of the entry at extra "pos" in GlobalItem.lists, the list as MainActivity shows it.
 */
public class WebviewActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // A missing extra gives position 0, and the position is read against the list as it stands
        // at this moment.
        Data data = GlobalItem.lists.get(getIntent().getIntExtra("pos", 0));
        webView.loadUrl(data.getLink());
    }
}
