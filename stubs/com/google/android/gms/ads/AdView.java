// Google Mobile Ads stand-in: shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {

    private AdSize mAdSize;
    private String mAdUnitId;
    private AdRequest mAdRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public AdSize getAdSize() {
        return mAdSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        mAdRequest = adRequest;
    }

    /**
     * Stays true once loadAd has stored a request, whereas the library's isLoading turns false
     * after loading ends.
     */
    public boolean isLoading() {
        return mAdRequest != null;
    }
}
