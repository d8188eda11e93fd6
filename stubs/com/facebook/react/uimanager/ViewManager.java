// React Native stand-in.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /**
     * React Native's createView takes more arguments than the context; this one only calls
     * createViewInstance.
     */
    public final T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }
}
