/*
 * Checks each module against a local rates server that is started fresh before every test. The
 * callbacks only log "ok:" or "err:" plus their first argument into calls. So the assertions check
 * both order and outcome, and they expect every callback to have already run.
 */
package com.evletec.kyhuilv;

import static com.evletec.kyhuilv.KyhuilvExample.LINK;
import static org.junit.Assert.*;

import com.facebook.react.bridge.*;
import com.facebook.react.uimanager.*;
import com.google.android.gms.ads.*;
import com.sun.net.httpserver.HttpServer;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class KyhuilvPackageTest {

    private final Map<String, Object> bridge = KyhuilvExample.bridge();
    private final GetHuilv getHuilv = (GetHuilv) bridge.get("GetHuilv");
    private final List<String> calls = new ArrayList<>();
    private final Callback ok = args -> calls.add("ok:" + args[0]), err = args -> calls.add("err:" + args[0]);
    private HttpServer server;

    @Before
    public void startService() throws Exception {
        // Port 0 picks a free port, and the proxy properties send LINK's plain HTTP traffic to
        // this server.
        server = rates.RatesServer.start(0, "stubs/rates/rates.txt");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    @Test
    public void accessCode() {
        AccessCodeModule accessCode = (AccessCodeModule) bridge.get("AccessCodeHelper");
        accessCode.get("2026-12-16 10:00:00", ok);
        // A dotted date must add nothing to calls, neither a code nor an error.
        accessCode.get("16.12.2026", ok);
        assertEquals(Arrays.asList("ok:e4ad61d63b1f7049364c5b5b04516772"), calls);
    }

    @Test
    public void getDate() {
        getHuilv.get_date(ok, err);
        // Once stopped, the server cannot answer, so the second call must reach err.
        server.stop(0);
        getHuilv.get_date(ok, err);
        assertTrue(calls.get(0).matches("ok:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\r"));
        assertTrue(calls.get(1).matches("err:.+"));
    }

    @Test
    public void get() {
        getHuilv.get_date(args -> getHuilv.get((String) args[0], LINK, ok, err), err);
        // An old time yields a code that the server refuses with 403, and "today" cannot be
        // parsed, so it gives NA.
        getHuilv.get("2000-01-01 00:00:00", LINK, ok, err);
        getHuilv.get("today", LINK, ok, err);
        assertEquals(Arrays.asList("ok:USD,CNY,7.1236\rEUR,CNY,7.8014\rJPY,CNY,0.0462\r",
                "err:Server returned HTTP response code: 403 for URL: " + LINK + "?access_code=900440ecd0b47ee608d3a80594b156ac",
                "err:NA"), calls);
    }

    @Test
    public void adView() {
        // Expects one AdView child with a smart banner size, the fixed unit id, and loadAd already
        // called.
        AdViewEx view = (AdViewEx) ((ViewManager) bridge.get("AdView")).createView(new ThemedReactContext(RuntimeEnvironment.getApplication()));
        AdView ad = (AdView) view.getChildAt(0);
        assertEquals(1, view.getChildCount());
        assertSame(AdSize.SMART_BANNER, ad.getAdSize());
        assertEquals("ca-app-pub-0000000000000000/0000000000", ad.getAdUnitId());
        assertTrue(ad.isLoading());
    }
}
