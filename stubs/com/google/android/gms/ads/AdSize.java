// Google Mobile Ads stand-in: shows no ad.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
