/*
 * Checks that data recorded without a network is kept in the local database and sent once the
 * store list screen opens online, after which the local copy is emptied. One test follows a
 * check-in made offline; the other follows location fixes taken while several screens with
 * trackers are open, and checks that each fix reaches the server exactly once.
 */
package com.belrino.fbmdistribution;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.android.db.AllBeatList;
import com.manager.AllPackageManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import utils.Constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What was kept offline reaches the server once the store list opens online. */
public class OfflineSyncTest extends AppTest {

    @Test
    public void aCheckInMadeOfflineGoesUpOnceAndIsCleared() throws Exception {
        signIn("ravi", "ravi123");
        // The first store from the database filled at sign-in supplies the ids the dashboard
        // needs.
        AllBeatList store = new AllPackageManager(app).getAllBeatLists().get(0);
        offline();
        RetailDashboardActivity dashboard = Robolectric.buildActivity(RetailDashboardActivity.class,
                new Intent(app, RetailDashboardActivity.class).putExtra("listid", store.getId())
                        .putExtra("beatidval", store.getBeat_id())).setup().get();
        // Offline, the check-in is only kept locally: one saved entry, and none on the server yet.
        click(dashboard, R.id.check_in_btn);
        // Going back from the dashboard leads to the store list, which next() checks was the
        // screen started.
        dashboard.onBackPressed();
        ViewBeatAllStoresActivity stores = next(dashboard, ViewBeatAllStoresActivity.class);
        assertEquals(1, new AllPackageManager(app).getCheckINLists().size());
        assertEquals(0, server.state.getJSONArray("checkins").length());

        online();
        // Opening the store list again while online sends the kept check-in; idle lets the work it
        // queued on the main looper finish.
        Robolectric.buildActivity(ViewBeatAllStoresActivity.class, stores.getIntent()).setup();
        idle();
        JSONArray checkIns = server.state.getJSONArray("checkins");
        assertEquals(1, checkIns.length());
        assertEquals(store.getBeat_stores_id(), checkIns.getJSONObject(0).getString("beat_stores_id"));
        // offline "1" marks the check-in as one recorded without a network.
        assertEquals("1", checkIns.getJSONObject(0).getString("offline"));
        assertTrue(new AllPackageManager(app).getCheckINLists().isEmpty());
        // The database entry and Constant's BeatStoreID and DateTime are all emptied, so a later
        // sync has nothing left to send again.
        assertTrue(Constant.BeatStoreID.isEmpty() && Constant.DateTime.isEmpty());
    }

    @Test
    public void locationFixesAreKeptSentAndCleared() throws Exception {
        signIn("ravi", "ravi123");
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(26.467);
        fix.setLongitude(80.35);
        fix.setTime(System.currentTimeMillis()); // its own fix: each is kept once a run, and other tests report this place too
        shadowOf(locationManager).simulateLocation(fix);
        // finalbeatId "1" selects the beat whose stores the screen lists.
        Intent storeList = new Intent(app, ViewBeatAllStoresActivity.class).putExtra("finalbeatId", "1");
        Robolectric.buildActivity(ViewBeatAllStoresActivity.class, storeList).setup();
        idle();
        JSONArray tracks = server.state.getJSONArray("tracks");
        // The fix is sent once and then removed from the database, leaving no stored location.
        assertEquals(1, tracks.length());
        JSONObject track = tracks.getJSONObject(0);
        assertEquals("26.467", track.getString("latitude"));
        assertEquals("80.35", track.getString("longitude"));
        assertTrue(new AllPackageManager(app).getUserLocationDetails().isEmpty());

        // every screen that makes a tracker, then two new fixes: each is kept and sent once
        Robolectric.buildActivity(ViewBeatsActivity.class).setup();
        Robolectric.buildActivity(ViewBeatAllStoresActivity.class, storeList).setup();
        // The dashboard is opened and checked in, adding its tracker to those of the beat list and
        // store list just built.
        AllBeatList store = new AllPackageManager(app).getAllBeatLists().get(0);
        click(Robolectric.buildActivity(RetailDashboardActivity.class, new Intent(app, RetailDashboardActivity.class)
                .putExtra("listid", store.getId()).putExtra("beatidval", store.getBeat_id())).setup().get(), R.id.check_in_btn);
        for (int i = 1; i <= 2; i++) {
            Location next = new Location(LocationManager.GPS_PROVIDER);
            // Fix i lies i times 0.01 degrees further north, 26.477 then 26.487, and is dated 2
            // and then 4 minutes after the first fix.
            next.setLatitude(26.467 + i / 100.0);
            next.setLongitude(80.35);
            next.setTime(fix.getTime() + i * 120_000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2)); // past the trackers' one-minute interval
            shadowOf(locationManager).simulateLocation(next);
        }
        // Opening the store list once more sends the fixes kept since the first send.
        Robolectric.buildActivity(ViewBeatAllStoresActivity.class, storeList).setup();
        idle();
        // Three tracks in all, the first fix plus one per new fix, show that no fix was kept or
        // sent twice although several trackers were listening.
        assertEquals(3, tracks.length());
        assertEquals("26.477 26.487", tracks.getJSONObject(1).getString("latitude") + " " + tracks.getJSONObject(2).getString("latitude"));
    }
}
