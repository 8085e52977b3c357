/*
 * Shows one topic's title and HTML description, picked from the list and index that TopicsActivity
 * puts in the launching intent. onCreate sets up the banner ad and reads CURRENT_POSITION and
 * DATA_LIST. It then fills the title view and renders the description in a WebView using a font
 * from the assets. Back returns to TopicsActivity when online and only finishes otherwise.
 */
package com.telrivio.world.countries.telugu.gk.worldgktelugu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.telrivio.world.countries.telugu.gk.worldgktelugu.model.TeluguGKData;
import com.telrivio.world.countries.telugu.gk.worldgktelugu.utils.Utils;

import java.util.ArrayList;

public class TopicsDetailActivity extends Activity {
    /**
     * Static, so it outlives this activity instance; if the intent carries no extras, the list
     * from an earlier launch is reused.
     */
    private static ArrayList<TeluguGKData> data;
    /**
     * Index into data; it stays 0 when the intent has no extras.
     */
    private int currentPosition;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topics_detail);

        // For Banner Add
        mAdView = findViewById(R.id.detaillistAdView99999);
        mAdView.setVisibility(View.INVISIBLE);
        if (Utils.IsNetConnected(TopicsDetailActivity.this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(Utils.adRequest());
        } else {
            mAdView.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG).show();
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            currentPosition = extras.getInt("CURRENT_POSITION");
            data = extras.getParcelableArrayList("DATA_LIST");
        }

        // Nothing is rendered for a missing or empty list; currentPosition must be a valid index
        // into data.
        if (data != null && data.size() > 0) {
            TextView dTextView = findViewById(R.id.detailtext2);
            dTextView.setText(data.get(currentPosition).getTitle());

            WebView wv = findViewById(R.id.WebView);
            wv.getSettings();

            wv.setBackgroundColor(Color.TRANSPARENT);
            String mimeType = "text/html";
            String encoding = "UTF-8";
            // The description is inserted as raw HTML, so entries in categories.json may carry
            // markup. The font is loaded from the app's assets, so the assets folder is the page's
            // base.
            String html = "<html><head>" +
                    "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/gautami.ttf\")}" +
                    "body {color:#000000; font-family: MyFont;font-size: larger;text-align: justify;}" +
                    "</style></head>" +
                    "<body style='margin:0;padding:10;'>" + data.get(currentPosition).getDesc() + "</body></html>";
            wv.loadDataWithBaseURL("file:///android_asset/", html, mimeType, encoding, null);
            // The listener returns true to consume long presses, so they do not start the
            // WebView's default long-press handling.
            wv.setLongClickable(false);
            wv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    return true;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Online, a new TopicsActivity is started, because the list screen finishes itself when it
        // opens this one while online; offline, the list screen is still underneath, so finishing
        // is enough.
        if (Utils.IsNetConnected(TopicsDetailActivity.this)) {
            startActivity(new Intent(TopicsDetailActivity.this, TopicsActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }


    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (mAdView != null) {
            // Releases the banner's resources before the activity goes away.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
