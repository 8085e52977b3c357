/*
 * Launch screen that shows a banner only when a network is connected, with a toast otherwise, and
 * whose start button hands over to TopicsActivity. Pause, resume and destroy are passed on to the
 * banner.
 */
package com.telrivio.world.countries.telugu.gk.worldgktelugu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.telrivio.world.countries.telugu.gk.worldgktelugu.utils.Utils;

/**
 * The launcher. Its button opens the topic list and finishes this screen; back on the topic list
 * starts it anew.
 */
public class FirstScreenActivity extends Activity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);
        mAdView = findViewById(R.id.adViewFirstScreen);
        // INVISIBLE, unlike GONE, keeps the banner's space, so the layout does not shift when it
        // is shown.
        mAdView.setVisibility(View.INVISIBLE);
        if (Utils.IsNetConnected(FirstScreenActivity.this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(Utils.adRequest());
        } else {
            Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG).show();
        }

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstScreenActivity.this, TopicsActivity.class));
                // Finishing right after starting the topic list takes this screen off the back
                // stack, so back on that list cannot simply return here.
                finish();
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
        // Released before super.onDestroy, in the same banner-first order as pause and resume.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
