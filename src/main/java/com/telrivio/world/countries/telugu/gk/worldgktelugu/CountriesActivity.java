/*
 * Loads the entries of a JSON asset, named by getAssetName, into one list that both backs the
 * ListView and is sent whole to TopicsDetailActivity on a tap, together with the tapped position
 * and title. The banner is shown and loaded only while a network is connected, with a toast
 * otherwise, and the lifecycle callbacks pass pause, resume and destroy on to it. Back finishes
 * the screen, first restarting TopicsActivity when online.
 */
package com.telrivio.world.countries.telugu.gk.worldgktelugu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.telrivio.world.countries.telugu.gk.worldgktelugu.adapter.ListViewAdapter;
import com.telrivio.world.countries.telugu.gk.worldgktelugu.model.TeluguGKData;
import com.telrivio.world.countries.telugu.gk.worldgktelugu.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list read from an asset in the shape of categories.json ("category" entries of "name" and
 * "desc"); a tap opens that entry in TopicsDetailActivity. This one lists countries;
 * ListScreenActivity2 is the same screen over its own asset.
 */
public class CountriesActivity extends Activity {

    /**
     * Filled once in onCreate; since the adapter and the DATA_LIST extra use this same list, a
     * row's position is also its index here.
     */
    private final ArrayList<TeluguGKData> lstData = new ArrayList<>();
    private AdView mAdView;

    /**
     * Read during onCreate, before the list is built, so an override must return a fixed name
     * rather than depend on state set later.
     */
    protected String getAssetName() {
        return "countries.json";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcqs);
        mAdView = findViewById(R.id.adViewMcqsScreen11);
        // GONE leaves no room for the banner when offline; it becomes visible only once
        // connectivity is confirmed.
        mAdView.setVisibility(View.GONE);
        if (Utils.IsNetConnected(CountriesActivity.this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(Utils.adRequest());
        } else {
            Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG).show();
        }

        // The \A delimiter matches only at the start of input, so next() returns the whole asset
        // as one token; try-with-resources closes the asset stream.
        try (Scanner scanner = new Scanner(getAssets().open(getAssetName()), "UTF-8")) {
            JSONArray jsonArray = new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray("category");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                lstData.add(new TeluguGKData(object.getString("name"), object.getString("desc")));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        ListView lstView = findViewById(R.id.mcqslistscreen11);
        lstView.setAdapter(new ListViewAdapter(this, R.layout.item_list, lstData));
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // For example, tapping the second row gives position 1, so the title sent is that
                // of lstData.get(1).
                bundle.putInt("CURRENT_POSITION", position);
                bundle.putString("title", lstData.get(position).getTitle());
                bundle.putParcelableArrayList("DATA_LIST", lstData);
                startActivity(new Intent(CountriesActivity.this, TopicsDetailActivity.class).putExtras(bundle));
            }
        });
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

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pairs with TopicsActivity, which finished itself when online.
     */
    @Override
    public void onBackPressed() {
        // Offline, back only finishes and starts no screen.
        if (Utils.IsNetConnected(CountriesActivity.this)) {
            startActivity(new Intent(CountriesActivity.this, TopicsActivity.class));
        }
        finish();
    }
}
