package com.telrivio.world.countries.telugu.gk.worldgktelugu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * The countries' national symbols: the "title" extra above an HTML page from the assets. It is the
 * topic detail screen, whose banner and back it keeps; launched without a DATA_LIST, that screen
 * fills neither view itself.
 */
public class StatesSymbolsDetailsActivity extends TopicsDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView dTextView = findViewById(R.id.detailtext2);
        dTextView.setText(getIntent().getStringExtra("title"));

        WebView wv = findViewById(R.id.WebView);
        wv.setBackgroundColor(Color.TRANSPARENT);
        wv.loadUrl("file:///android_asset/states_symbols.html");
        wv.setLongClickable(false);
        wv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }
}
