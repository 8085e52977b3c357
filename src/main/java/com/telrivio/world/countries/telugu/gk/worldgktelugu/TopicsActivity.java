/*
 * Lists topic categories read from the categories.json asset and routes a tapped item to that
 * topic's screen. When online, onCreate shows a banner and starts loading an interstitial. It then
 * parses the "category" array into lstTopics and binds that list to the ListView. A tap records
 * itemClickPosition; if an interstitial is ready, navigation waits for the ad's dismissal or show
 * failure, and both callbacks run itemClickNavigation and then load the next ad.
 * itemClickNavigation picks the target activity by position and finishes this screen only while
 * online.
 */
package com.telrivio.world.countries.telugu.gk.worldgktelugu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telrivio.world.countries.telugu.gk.worldgktelugu.adapter.ListViewAdapter;
import com.telrivio.world.countries.telugu.gk.worldgktelugu.model.TeluguGKData;
import com.telrivio.world.countries.telugu.gk.worldgktelugu.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicsActivity extends AppCompatActivity {

    /**
     * Topics in asset order. List positions index into this list, and the whole list is passed to
     * TopicsDetailActivity as a parcelable list.
     */
    private final ArrayList<TeluguGKData> lstTopics = new ArrayList<>();
    private AdView mAdView;
    /**
     * The ready interstitial, or null when none has loaded or after one was dismissed or failed to
     * show. The click handler checks it to decide whether to show an ad first.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Kept as a field because, when an ad is shown, itemClickNavigation runs later from the ad
     * callback, after the click handler has returned.
     */
    private int itemClickPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcqs);
        mAdView = findViewById(R.id.adViewMcqsScreen11);
        // GONE removes the banner from the layout entirely; offline, no interstitial is requested
        // either.
        mAdView.setVisibility(View.GONE);
        if (Utils.IsNetConnected(TopicsActivity.this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(Utils.adRequest());
            loadAd();
        } else {
            mAdView.setVisibility(View.GONE);
            Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG).show();
        }

        String jsonString = loadJSONFromAsset();
        if (!TextUtils.isEmpty(jsonString))
            parsingJsonData(jsonString);
    }


    /**
     * Requests one interstitial using the ad unit id from resources. On load, it installs
     * callbacks so that dismissing the ad or failing to show it both complete the pending
     * navigation, clear the reference so the ad is not shown twice, and request a fresh ad.
     */
    private void loadAd() {
        InterstitialAd.load(TopicsActivity.this, getResources().getString(R.string.interstitial_add), Utils.adRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("TAG", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Navigation is deferred to this point whenever the ad was shown, so the
                        // user reaches the topic only after closing the ad.
                        itemClickNavigation();
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                        // Reloads after each use, so the next tap can have an ad ready.
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        itemClickNavigation();
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                        loadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; an
     * IOException is logged and returns null, which onCreate skips.
     */
    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = TopicsActivity.this.getAssets().open("categories.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Each "category" element becomes a TeluguGKData built from its name and desc strings. The
     * list binding and the click listener sit inside the same try block, so a JSONException leaves
     * the list unbound.
     */
    private void parsingJsonData(String jsonString) {
        try {
            JSONObject objMessage = new JSONObject(jsonString);
            JSONArray jsonArray = objMessage.getJSONArray("category");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject cateObject = jsonArray.getJSONObject(i);
                    lstTopics.add(new TeluguGKData
                            (cateObject.getString("name"),
                                    cateObject.getString("desc")));
                }
            }
            ListView lstView = findViewById(R.id.mcqslistscreen11);
            // The adapter shares lstTopics, so the list position and the lstTopics index refer to
            // the same topic.
            lstView.setAdapter(new ListViewAdapter(this, R.layout.item_list, lstTopics));
            lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    itemClickPosition = position;
                    // Offline, or with no ad ready, navigation happens at once. Otherwise it is
                    // deferred to onAdDismissedFullScreenContent, or to
                    // onAdFailedToShowFullScreenContent.
                    if (Utils.IsNetConnected(TopicsActivity.this)) {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(TopicsActivity.this);
                        } else {
                            itemClickNavigation();
                        }
                    } else {
                        itemClickNavigation();
                    }

                }
            });

        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by itemClickPosition. 0 opens CountriesActivity; 1, 12 and 15 to 20 open
     * TableActivity with title and position extras; 2, 3 and 8 open their own screens; any other
     * position opens TopicsDetailActivity with the full topic list. For example, position 12 opens
     * TableActivity, which then loads newspapers.json. Each branch finishes this activity only
     * when online, so offline the topics list stays underneath the new screen.
     */
    private void itemClickNavigation() {
        try {
            if (itemClickPosition == 0) {
                startActivity(new Intent(TopicsActivity.this, CountriesActivity.class));
                if (Utils.IsNetConnected(TopicsActivity.this))
                    finish();
            } else if ((itemClickPosition == 1) || (itemClickPosition == 12) || (itemClickPosition == 15) || (itemClickPosition == 16) ||
                    (itemClickPosition == 17) || (itemClickPosition == 18) || (itemClickPosition == 19) || (itemClickPosition == 20)) {
                Intent intent = new Intent(TopicsActivity.this, TableActivity.class);
                // The position is passed unchanged, and TableActivity maps the same numbers to its
                // assets and headers, so the position list here and the cases in TableActivity
                // must change together.
                intent.putExtra("title", lstTopics.get(itemClickPosition).getTitle());
                intent.putExtra("position", itemClickPosition);
                startActivity(intent);
                if (Utils.IsNetConnected(TopicsActivity.this))
                    finish();
            } else if (itemClickPosition == 2) {
                startActivity(new Intent(TopicsActivity.this, ListScreenActivity2.class));
                if (Utils.IsNetConnected(TopicsActivity.this))
                    finish();
            } else if (itemClickPosition == 3) {
                startActivity(new Intent(TopicsActivity.this, UNOActivity.class));
                if (Utils.IsNetConnected(TopicsActivity.this))
                    finish();
            } else if (itemClickPosition == 8) {
                Intent intent = new Intent(TopicsActivity.this, StatesSymbolsDetailsActivity.class);
                intent.putExtra("title", lstTopics.get(itemClickPosition).getTitle());
                intent.putExtra("position", itemClickPosition);
                startActivity(intent);
                if (Utils.IsNetConnected(TopicsActivity.this))
                    finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("CURRENT_POSITION", itemClickPosition);
                bundle.putString("title", lstTopics.get(itemClickPosition).getTitle());
                // The whole list plus the index is passed, so TopicsDetailActivity looks up the
                // entry itself.
                bundle.putParcelableArrayList("DATA_LIST", lstTopics);
                Intent intent = new Intent(TopicsActivity.this, TopicsDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                if (Utils.IsNetConnected(TopicsActivity.this))
                    finish();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    //Creating Options MenuBar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    //Menu ActionBar Button click event
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // Tries the store app's market scheme first and falls back to the web store page when
            // no activity can handle it.
            case R.id.action_rate:
                // Rate the app to playstore
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            // Opens the store's developer page; if no activity can handle it, the fallback opens
            // this app's own store page instead.
            case R.id.action_moreapps:
                // Fetch the all apps list from playstore
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Developer&hl=en");
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            // Shares a text message containing this app's store link through a chooser. Any
            // exception is ignored, and the item still counts as handled.
            case R.id.action_share:
                // Share the app link
                try {
                    Intent oIntent = new Intent(Intent.ACTION_SEND);
                    oIntent.setType("text/plain");
                    oIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    oIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n"
                            + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(oIntent, "choose one"));
                } catch (Exception e) {
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Unlike onPause, this calls the superclass first and resumes the banner afterwards.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }


    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView
        if (mAdView != null) {
            mAdView.destroy();
        }
        // The ready interstitial reference is dropped together with the banner.
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        super.onDestroy();
    }

    /**
     * Back always opens FirstScreenActivity and finishes this screen, whatever the connectivity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(TopicsActivity.this, FirstScreenActivity.class));
        finish();
    }
}
