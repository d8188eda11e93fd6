/*
 * Wraps a Google Mobile Ads banner in a LinearLayout. The constructor builds the AdView, sets the
 * smart banner size and the ad unit, adds it as the only child and starts loading an ad at once.
 */
package com.evletec.kyhuilv;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;

public class AdViewEx extends LinearLayout {

    private com.google.android.gms.ads.AdView mAdView;

    public AdViewEx(Context context) {
        super(context);
        initializeViews(context);
    }

    private void initializeViews(Context context) {

        mAdView = new com.google.android.gms.ads.AdView(context);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        addView(mAdView);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

    }

}
