/*
 * Drives the sales app under Robolectric from sign-in through beats and stores to one store's
 * dashboard. Each test checks what each screen shows and what lands in the fake server's JSON
 * state. Tests build activities with Robolectric.buildActivity and act through the type, click,
 * pickDate and tapRow helpers. They follow navigation by taking the next started activity of an
 * expected class. openBeats and openStores chain these steps, so most tests start signed in as
 * ravi on the beats or stores list. Expected counts for today depend on the real weekday through
 * todaysBeats and todaysStores.
 */
package com.belrino.fbmdistribution;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.manager.AllPackageManager;
import com.manager.SignUpManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Calendar;

import utils.Constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, sign up, forgot password, Home, beats, the stores of a beat and a store's dashboard. */
public class SignInToStoreTest extends AppTest {

    /**
     * Constant's check-in lists are static and outlive a single test, so they are emptied first;
     * otherwise the index-0 reads in the offline check-in test could see another test's entry.
     */
    @Before
    public void clearOfflineCheckIns() {
        Constant.BeatStoreID.clear();
        Constant.Latitude.clear();
        Constant.Longitude.clear();
        Constant.DateTime.clear();
    }

    /**
     * One LoginActivity gets three attempts. A user name alone fails locally with a toast. A wrong
     * password shows the server's message and starts nothing. The right password opens Home and
     * creates exactly one server session.
     */
    @Test
    public void signInNeedsBothFieldsShowsTheServersMessageAndThenRemembersTheUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_user_name, "ravi");
        click(login, R.id.btn_sign_in);
        assertEquals("Please enter user name and password!", ShadowToast.getTextOfLatestToast());

        type(login, R.id.ed_password, "wrong");
        click(login, R.id.btn_sign_in);
        assertEquals("Invalid user name or password.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.ed_password, "ravi123");
        click(login, R.id.btn_sign_in);
        HomeActivity home = next(login, HomeActivity.class);
        assertEquals("ravi", text(home, R.id.tv_user_name));
        // sessions is a JSON object with one key per session, so its length is the session count.
        assertEquals(1, server.state.getJSONObject("sessions").length());

        // Nothing is typed here: a fresh login screen that jumps to Home and finishes itself shows
        // that the earlier sign-in stored the user.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void signUpCreatesTheUserAndOpensHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_user_name, "meena");
        type(login, R.id.ed_password, "meena123");
        type(login, R.id.ed_email, "meena@example.com");
        type(login, R.id.ed_mobile, "9000000003");
        click(login, R.id.btn_sign_up);
        HomeActivity home = next(login, HomeActivity.class);
        assertEquals("meena", text(home, R.id.tv_user_name));
        // Index 2 expects the new user to be appended after the two users the server state already
        // holds.
        JSONObject user = server.state.getJSONArray("users").getJSONObject(2);
        assertEquals("meena", user.getString("user_name"));
        assertEquals("meena@example.com", user.getString("email"));
        assertEquals("9000000003", user.getString("mobile"));
    }

    @Test
    public void forgotPasswordSendsTheEmail() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_email, "sunita@example.com");
        click(login, R.id.btn_forgot_password);
        assertEquals("Password reminder sent to your email!", ShadowToast.getTextOfLatestToast());
        JSONObject request = server.state.getJSONArray("password_requests").getJSONObject(0);
        assertEquals("sunita@example.com", request.getString("email"));
    }

    @Test
    public void homeFetchesTheListsOpensEachScreenAndLogsOut() throws Exception {
        // sunita's data drives the target line and the list sizes, while the beat-list size
        // follows the weekday through todaysStores.
        HomeActivity home = signIn("sunita", "sunita123");
        assertEquals("Target: 40000   Achieved: 9000", text(home, R.id.tv_target));
        AllPackageManager manager = new AllPackageManager(app);
        assertEquals(3, manager.getAllProductLists().size());
        assertEquals(3, manager.getAllReasonTypes().size());
        assertEquals(3, manager.getAllStoreCategories().size());
        assertEquals(todaysStores(), manager.getAllBeatLists().size());
        assertEquals(2, manager.getOrderLists().size());
        assertEquals(1, manager.getMyOrderLists().size());
        assertEquals(1, manager.getReturnOrderLists().size());

        // Each row holds a button id, the activity it must open, and the expected "id" and
        // "order_type" extras. A null means the extra must be absent, since getStringExtra then
        // returns null.
        Object[][] screens = {{R.id.btn_view_beats, ViewBeatsActivity.class, null, null},
                {R.id.btn_create_order, CreateOrderActivity.class, "1", "Automatic"}, {R.id.btn_return_order, ReturnOrderActivity.class, "1", null},
                {R.id.btn_order_list, OrderListActivity.class, null, null}, {R.id.btn_my_orders, MyOrderListActivity.class, null, null},
                {R.id.btn_return_orders, ReturnOrderListActivity.class, null, null}};
        for (Object[] screen : screens) {
            // A fresh Home for every button, so each click is the only activity started by the hub
            // it is read from.
            HomeActivity hub = Robolectric.buildActivity(HomeActivity.class).setup().get();
            click(hub, (Integer) screen[0]);
            Intent opened = next(hub, (Class<? extends Activity>) screen[1]).getIntent();
            assertEquals(screen[2], opened.getStringExtra("id"));
            assertEquals(screen[3], opened.getStringExtra("order_type"));
        }

        HomeActivity hub = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(hub, R.id.btn_logout);
        next(hub, LoginActivity.class);
        // Logout must clear both the locally stored user and the server-side session.
        assertEquals(0, new SignUpManager(app).getUser().size());
        assertEquals(0, server.state.getJSONObject("sessions").length());
    }

    @Test
    public void beatsForTodayAndForAChosenDateWithSearch() throws Exception {
        ViewBeatsActivity beats = openBeats();
        assertEquals("Today's Beats", text(beats, R.id.tv_header));
        assertEquals(todaysBeats(), list(beats, R.id.list_item).getAdapter().getCount());

        // The filter matches regardless of case: "market" finds "Market Road". Clearing the text
        // afterwards restores the full list before the date steps.
        type(beats, R.id.search_et_beat, "market");
        ListView found = list(beats, R.id.list_item);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("Market Road", found.getAdapter().getItem(0));
        type(beats, R.id.search_et_beat, "");

        // Calendar months are zero-based, so MAY is 4, yet the header must show 2024-05-06 in
        // one-based form.
        pickDate(beats, 2024, Calendar.MAY, 6);
        assertEquals("2024-05-06", text(beats, R.id.tv_header));
        click(beats, R.id.submit_date_beats_result);
        assertEquals(2, list(beats, R.id.list_item).getAdapter().getCount());
        // Submitting a date also replaces the stored beat list. 2024-05-06 is a Monday, giving two
        // beats and five store entries, the same 5 that todaysStores expects on such a day.
        assertEquals(5, new AllPackageManager(app).getAllBeatLists().size());

        pickDate(beats, 2024, Calendar.MAY, 7);
        click(beats, R.id.submit_date_beats_result);
        assertEquals(1, list(beats, R.id.list_item).getAdapter().getCount());

        // Going back to today must restore both the header and today's count, not keep the chosen
        // date's list.
        click(beats, R.id.view_beats_today);
        assertEquals("Today's Beats", text(beats, R.id.tv_header));
        assertEquals(todaysBeats(), list(beats, R.id.list_item).getAdapter().getCount());
    }

    @Test
    public void aBeatListsItsStoresSearchNarrowsThemAndATapOpensTheDashboard() throws Exception {
        ViewBeatAllStoresActivity stores = openStores();
        assertEquals(3, list(stores, R.id.list_item).getAdapter().getCount());
        type(stores, R.id.search_et_beat, "gupta");
        ListView found = list(stores, R.id.list_item);
        assertEquals(1, found.getAdapter().getCount());
        tapRow(found, 0);
        RetailDashboardActivity dashboard = next(stores, RetailDashboardActivity.class);
        assertEquals("GUPTA KIRANA", text(dashboard, R.id.txt_store_name));
    }

    @Test
    public void aBeatAndAStoreWithAnEmptyNameStillOpen() throws Exception {
        // Blanks the first beat's and first store's names in the server state before any screen
        // loads them. The test then checks that both rows still open and the dashboard still fills
        // its address line.
        server.state.getJSONArray("beats").getJSONObject(0).put("beat_name", "");
        server.state.getJSONArray("stores").getJSONObject(0).put("store_name", "");
        ViewBeatAllStoresActivity stores = openStores();
        tapRow(list(stores, R.id.list_item), 0);
        RetailDashboardActivity dashboard = next(stores, RetailDashboardActivity.class);
        assertEquals("12 Mall Road Kanpur Kanpur Nagar Uttar Pradesh 208001", text(dashboard, R.id.txt_store_address));
    }

    @Test
    public void theDashboardShowsTheOrderHistoryChecksInAndOpensTheOrderScreens() throws Exception {
        ViewBeatAllStoresActivity stores = openStores();
        tapRow(list(stores, R.id.list_item), 0);
        RetailDashboardActivity dashboard = next(stores, RetailDashboardActivity.class);
        assertEquals("SHARMA GENERAL STORE", text(dashboard, R.id.txt_store_name));
        // The total is shown with two decimals, and the history row below repeats the same amount
        // without the prefix.
        assertEquals("Total Pay: Rs. 100.00", text(dashboard, R.id.txt_total_pay));
        ListView history = list(dashboard, R.id.last_order_list);
        assertEquals(1, history.getAdapter().getCount());
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("2024-05-02 10:15:00", ((TextView) row.findViewById(R.id.txt_order_date)).getText().toString());
        assertEquals("100.00", ((TextView) row.findViewById(R.id.txt_order_amount)).getText().toString());

        // A check-in sends the first store's beat-store id along with the GPS fix simulated in
        // openStores. The coordinates are compared as strings, as the server stored them.
        click(dashboard, R.id.check_in_btn);
        assertEquals("Checked in successfully!", ShadowToast.getTextOfLatestToast());
        JSONObject checkIn = server.state.getJSONArray("checkins").getJSONObject(0);
        assertEquals("501", checkIn.getString("beat_stores_id"));
        assertEquals("26.467", checkIn.getString("latitude"));
        assertEquals("80.35", checkIn.getString("longitude"));

        click(dashboard, R.id.create_order_btn);
        Intent order = next(dashboard, CreateOrderActivity.class).getIntent();
        assertEquals("1", order.getStringExtra("storeidval"));
        assertEquals("1", order.getStringExtra("beatIdval"));
        // The -1 default makes a missing extra fail here instead of passing as 0.
        assertEquals(0, order.getIntExtra("listid_new", -1));
        assertEquals("Manual", order.getStringExtra("order_type"));
        // A new dashboard built from the same intent means each button is tested on a screen that
        // has started nothing else yet.
        RetailDashboardActivity again = Robolectric.buildActivity(RetailDashboardActivity.class, dashboard.getIntent()).setup().get();
        click(again, R.id.return_order_btn);
        assertEquals("1", next(again, ReturnOrderActivity.class).getIntent().getStringExtra("storeidval"));
        again = Robolectric.buildActivity(RetailDashboardActivity.class, dashboard.getIntent()).setup().get();
        click(again, R.id.back_dashboard);
        // Back returns to the same beat's store list, which again holds three stores.
        assertEquals(3, list(next(again, ViewBeatAllStoresActivity.class), R.id.list_item).getAdapter().getCount());
    }

    @Test
    public void aNewSessionShowsTodaysBeatsAgainAfterADateWasChosen() throws Exception {
        ViewBeatsActivity beats = openBeats();
        pickDate(beats, 2024, Calendar.MAY, 7);
        click(beats, R.id.submit_date_beats_result);
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        HomeActivity home = next(start, HomeActivity.class);
        click(home, R.id.btn_view_beats);
        ViewBeatsActivity again = next(home, ViewBeatsActivity.class);
        assertEquals("Today's Beats", text(again, R.id.tv_header));
        assertEquals(todaysBeats(), list(again, R.id.list_item).getAdapter().getCount());
    }

    @Test
    public void beatsSubmitWithoutADateOfflineOrRejectedTellsTheUser() throws Exception {
        ViewBeatsActivity beats = openBeats();
        click(beats, R.id.submit_date_beats_result);
        assertEquals("Please Select Date!", ShadowToast.getTextOfLatestToast());

        pickDate(beats, 2024, Calendar.MAY, 7);
        offline();
        click(beats, R.id.submit_date_beats_result);
        assertEquals("No internet connection!", snackbar(beats));

        online();
        // Emptying the server's sessions makes the token the app still holds unknown to the
        // server.
        server.state.put("sessions", new JSONObject());
        click(beats, R.id.submit_date_beats_result);
        assertEquals("Invalid or missing session token. Please log in again.", snackbar(beats));
    }

    @Test
    public void withoutGpsATapAsksToEnableItAndOfflineACheckInIsKept() throws Exception {
        ViewBeatAllStoresActivity stores = openStores();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        tapRow(list(stores, R.id.list_item), 0);
        assertNull(shadowOf(stores).getNextStartedActivity());
        assertEquals("GPS is disabled in your device. Would you like to enable it?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tapRow(list(stores, R.id.list_item), 0);
        RetailDashboardActivity dashboard = next(stores, RetailDashboardActivity.class);
        offline();
        click(dashboard, R.id.check_in_btn);
        assertEquals("No internet connection! Check-in saved offline.", ShadowToast.getTextOfLatestToast());
        assertEquals("501", Constant.BeatStoreID.get(0));
        assertEquals("26.467", Constant.Latitude.get(0));
        assertEquals(0, server.state.getJSONArray("checkins").length());
    }

    // ---------------------------------------------------------------- steps

    private ViewBeatsActivity openBeats() {
        // ravi's beats are the ones every expected count in the beat and store tests assumes.
        HomeActivity home = signIn("ravi", "ravi123");
        click(home, R.id.btn_view_beats);
        return next(home, ViewBeatsActivity.class);
    }

    /** Today's beats, then a tap on Market Road, with GPS on at Sharma General Store. */
    private ViewBeatAllStoresActivity openStores() {
        // GPS must be enabled and a fix simulated before the list opens, because tapping a store
        // checks the provider and the check-in reads this location.
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(26.467);
        fix.setLongitude(80.35);
        shadowOf(lm).simulateLocation(fix);
        ViewBeatsActivity beats = openBeats();
        tapRow(list(beats, R.id.list_item), 0);
        return next(beats, ViewBeatAllStoresActivity.class);
    }

    /**
     * Opens the picker from the date field, sets the date and confirms with the positive button.
     * month follows Calendar's zero-based numbering; idle() runs before the caller reads the
     * header or the list.
     */
    private void pickDate(ViewBeatsActivity beats, int year, int month, int day) {
        beats.findViewById(R.id.select_et_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * getView with a null convertView builds a fresh row. Clicking it reaches only the row's own
     * click listener, not a ListView item-click listener.
     */
    private void tapRow(ListView list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
        idle();
    }

    /**
     * Reads the device clock. Monday, Wednesday and Friday expect two beats and every other day
     * one, so a Tuesday gives 1. These counts must match the beats the server returns for the
     * current day.
     */
    private static int todaysBeats() {
        DayOfWeek day = LocalDate.now().getDayOfWeek();
        return day == DayOfWeek.MONDAY || day == DayOfWeek.WEDNESDAY || day == DayOfWeek.FRIDAY ? 2 : 1;
    }

    /**
     * Two beats mean five stores and one beat means three, matching the three stores listed for
     * Market Road.
     */
    private static int todaysStores() {
        return todaysBeats() == 2 ? 5 : 3;
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Works for EditText too, since it extends TextView; typed values can be read back this way.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String snackbar(Activity activity) {
        // Finds the snackbar's message view through the design support library's id in the
        // activity's view tree, so it reads the snackbar still attached there.
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    private static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }
}
