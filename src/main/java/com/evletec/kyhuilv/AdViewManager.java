/*
 * Exposes AdViewEx to React Native as the native component AdView, so each instance created from
 * JavaScript is a new banner that starts loading immediately.
 */
package com.evletec.kyhuilv;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class AdViewManager extends SimpleViewManager<AdViewEx> {

    public static final String REACT_CLASS = "AdView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected AdViewEx createViewInstance(ThemedReactContext reactContext) {
        return new AdViewEx(reactContext);
    }
}
