/*
 * Runs the README's usage under Robolectric, which supplies an application context without a
 * device. It gets the rates' time, then passes that time to both the access-code helper and the
 * rates request, and prints every result or error. Nothing is asserted here.
 */
package com.evletec.kyhuilv;

import com.facebook.react.bridge.*;
import com.facebook.react.uimanager.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// The README's example: does React Native's part.
@RunWith(RobolectricTestRunner.class)
public class KyhuilvExample {

    static final String LINK = "http://www.exchange-rates.example/other/service.aspx";

    /**
     * Maps each native module and view manager by its getName(); if two share a name, only the
     * last is kept. KyhuilvPackageTest reuses this map.
     */
    static Map<String, Object> bridge() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        KyhuilvPackage kyhuilvPackage = new KyhuilvPackage();
        Map<String, Object> bridge = new HashMap<>();
        for (NativeModule module : kyhuilvPackage.createNativeModules(context)) bridge.put(module.getName(), module);
        for (ViewManager manager : kyhuilvPackage.createViewManagers(context)) bridge.put(manager.getName(), manager);
        return bridge;
    }

    private static Callback print(String label) {
        // Uses only args[0]. Trimming drops the time's trailing \r, and turning the remaining \r
        // into newlines puts each rate on its own line.
        return args -> System.out.println(label + ": " + String.valueOf(args[0]).trim().replace('\r', '\n'));
    }

    @Test
    public void run() {
        Map<String, Object> bridge = bridge();
        GetHuilv getHuilv = (GetHuilv) bridge.get("GetHuilv");
        getHuilv.get_date(args -> {
            print("rates' time").invoke(args);
            ((AccessCodeModule) bridge.get("AccessCodeHelper")).get((String) args[0], print("access code"));
            getHuilv.get((String) args[0], LINK, print("rates"), print("error"));
        }, print("error"));
        System.out.println("view: " + ((ViewManager) bridge.get("AdView")).createView(new ThemedReactContext(RuntimeEnvironment.getApplication())));
    }
}
