/*
 * Drives the add-store screen end to end under Robolectric. A simulated GPS fix and a sign-in lead
 * through the beat list and one beat's store list to the add form, whose text fields, list pickers
 * and camera photos are filled before submit. Checks read back both what the screens show and the
 * JSON state the test server keeps, so they see the store and its pictures as they were sent.
 * Other tests cover the order of validation errors, removal of the location listener on a
 * wifi-only device, and the place-list CSV readers.
 */
package com.belrino.fbmdistribution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Adapter.CityCollection;
import com.Adapter.DistrictCollection;
import com.Adapter.StatesCollection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics gives bitmaps real pixels, so the JPEG written in takePhoto and the decode in
 * assertColour work on actual colours; the colour checks depend on this.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddRetailerTest extends AppTest {

    /** Signs in near the stand-in's Kanpur place and opens the add screen from Market Road's store list. */
    private AddRetailActivity addFromMarketRoad() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and given a fix before sign-in, so the add screen later has a current
        // position; these coordinates are the ones the first test expects in the saved store.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.4671);
        here.setLongitude(80.3502);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        HomeActivity home = signIn("ravi", "ravi123");
        click(home, R.id.btn_view_beats);
        ViewBeatsActivity beats = next(home, ViewBeatsActivity.class);
        ListView list = (ListView) beats.findViewById(R.id.list_item);
        // The click goes to ll_final inside the first row, built straight from the adapter, and
        // that opens the beat's store list; next() fails if a different screen was started.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_final).performClick();
        ViewBeatAllStoresActivity stores = next(beats, ViewBeatAllStoresActivity.class);
        // The floating button on the store list opens the add form.
        click(stores, R.id.fab);
        return next(stores, AddRetailActivity.class);
    }

    /** Opens the field's list dialog and picks the row at {@code position}; returns how many rows it offered. */
    private int pick(Activity activity, int field, int position) {
        click(activity, field);
        // The latest dialog is the one the field just opened, and its row count is read before a
        // row is clicked.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int count = items.getAdapter().getCount();
        // performItemClick gets a real row view built by the adapter; idle then lets the main
        // looper finish the work the pick queued.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idle();
        return count;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void addsRetailerWithCameraPhotoToTheBeat() throws Exception {
        AddRetailActivity add = addFromMarketRoad();
        // Address and zip are filled for the simulated fix before anything is typed.
        assertEquals("12 Mall Road Kanpur", text(add, R.id.input_retailer_address));
        assertEquals("208001", text(add, R.id.input_retailer_zipcode));

        // Two photos of different colours, so each saved picture can be matched to its shot by
        // colour and by order.
        takePhoto(add, 0xFF3366CC);
        takePhoto(add, 0xFFCC6633);
        // Each photo taken adds one thumbnail to lnrImages_new.
        assertEquals(2, ((LinearLayout) add.findViewById(R.id.lnrImages_new)).getChildCount());

        type(add, R.id.input_ratailername, "New Corner Shop");
        type(add, R.id.input_ratailercontact, "9100000009");
        // pick returns how many choices each dialog offered: 3 categories, 5 states, then 2
        // districts and 1 city under the state just chosen, so each list is narrowed by the pick
        // made before it.
        assertEquals(3, pick(add, R.id.input_category, 2));
        assertEquals(5, pick(add, R.id.input_retailer_state, 3));
        assertEquals(2, pick(add, R.id.input_retailer_district, 0));
        assertEquals(1, pick(add, R.id.input_retailer_city, 0));
        // Each chosen row's label shows in its field; category row 2 later reaches the server as
        // store_category "3".
        assertEquals("Bakery Uttar Pradesh Kanpur Nagar Kanpur", text(add, R.id.input_category) + " "
                + text(add, R.id.input_retailer_state) + " " + text(add, R.id.input_retailer_district) + " " + text(add, R.id.input_retailer_city));
        click(add, R.id.txt_submit_retail);
        assertEquals("Store Has Been Added Successfully!", ShadowToast.getTextOfLatestToast());

        // The new store is the last entry in the server's stores array.
        JSONArray all = server.state.getJSONArray("stores");
        JSONObject store = all.getJSONObject(all.length() - 1);
        // beat_id 1 is the beat opened in addFromMarketRoad, and latitude and longitude are the
        // simulated fix, sent unchanged.
        assertEquals("1 3 New Corner Shop 9100000009 26.4671 80.3502", store.getString("beat_id") + " " + store.getString("store_category")
                + " " + store.getString("store_name") + " " + store.getString("store_contact") + " " + store.getString("latitude") + " " + store.getString("longitude"));
        JSONArray pictures = store.getJSONArray("store_picture");
        assertEquals(2, pictures.length());
        // Pictures are sent as Base64 JPEG in the order they were taken, first colour first.
        assertColour(0x3366CC, pictures.getString(0));
        assertColour(0xCC6633, pictures.getString(1));

        // After submit the app returns to the store list, which gains a fourth row at index 3 with
        // the name in upper case.
        ViewBeatAllStoresActivity stores = next(add, ViewBeatAllStoresActivity.class);
        ListView list = (ListView) stores.findViewById(R.id.list_item);
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("NEW CORNER SHOP", ((TextView) row.findViewById(R.id.textLarge)).getText().toString());
        // The row's second line joins address, city, district, state and zip in that order,
        // separated by spaces.
        assertEquals("12 Mall Road Kanpur Kanpur Kanpur Nagar Uttar Pradesh 208001", ((TextView) row.findViewById(R.id.textSmall)).getText().toString());
    }

    @Test
    public void submitNamesEachMissingFieldInTurn() throws Exception {
        AddRetailActivity add = addFromMarketRoad();
        // Skipping the image step opens the form with no photos; photos are not among the fields
        // submit checks.
        click(add, R.id.skip_upload_img_txt);
        // District is refused with a toast until a state is chosen, because districts are listed
        // per state.
        click(add, R.id.input_retailer_district);
        assertEquals("Please Select State", ShadowToast.getTextOfLatestToast());
        // Address and zip were filled from the fix, so they are blanked to make their checks
        // reachable.
        type(add, R.id.input_retailer_address, "");
        type(add, R.id.input_retailer_zipcode, "");

        // Each submit reports only the first missing field, in the order name, category, address,
        // state, district, city, zip; filling that field moves the error on to the next.
        click(add, R.id.txt_submit_retail);
        assertError(add, R.id.input_layout_ratailername, "Enter the retailer name");
        type(add, R.id.input_ratailername, "New Corner Shop");
        click(add, R.id.txt_submit_retail);
        // Once the name is filled, the next submit removes its old error instead of leaving the
        // message in place.
        assertNull(((TextInputLayout) add.findViewById(R.id.input_layout_ratailername)).getError());
        assertError(add, R.id.input_layout_category, "Select a category");
        pick(add, R.id.input_category, 0);
        click(add, R.id.txt_submit_retail);
        assertError(add, R.id.input_layout_retailer_address, "Enter the address");
        type(add, R.id.input_retailer_address, "5 Canal Road");
        click(add, R.id.txt_submit_retail);
        assertError(add, R.id.input_layout_retailer_state, "Select a state");
        pick(add, R.id.input_retailer_state, 3);
        pick(add, R.id.input_retailer_district, 0);
        pick(add, R.id.input_retailer_city, 0);
        // a new state clears the district and city chosen under the old one
        pick(add, R.id.input_retailer_state, 4);
        // Submit therefore stops at district, although a district was picked under state 3.
        click(add, R.id.txt_submit_retail);
        assertError(add, R.id.input_layout_retailer_district, "Select a district");
        pick(add, R.id.input_retailer_district, 0);
        click(add, R.id.txt_submit_retail);
        assertError(add, R.id.input_layout_retailer_city, "Select a city");
        pick(add, R.id.input_retailer_city, 0);
        click(add, R.id.txt_submit_retail);
        assertError(add, R.id.input_layout_retailer_zipcode, "Enter the zip code");
        // The server still holds the 5 stores it started with, so no failed submit sent anything.
        assertEquals(5, server.state.getJSONArray("stores").length());
    }

    @Test
    public void onAWifiOnlyDeviceTheScreensWorkOnlineAndTheAddScreenStopsItsUpdatesWhenClosed() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network info, wifi is the only network, and the screens must still run
        // with the mobile entry absent.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // online() makes a connected wifi network the active one.
        online();
        AddRetailActivity add = addFromMarketRoad();
        // The address still fills online over wifi alone.
        assertEquals("12 Mall Road Kanpur", text(add, R.id.input_retailer_address));

        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A second add screen built from the same intent registers itself as a LocationManager
        // listener once set up.
        ActivityController<AddRetailActivity> again = Robolectric.buildActivity(AddRetailActivity.class, add.getIntent()).setup();
        assertTrue(shadowOf(lm).getRequestLocationUpdateListeners().contains(again.get()));
        // Pausing, stopping and destroying that screen removes it from the listeners, so a closed
        // screen gets no further location updates.
        again.pause().stop().destroy();
        assertFalse(shadowOf(lm).getRequestLocationUpdateListeners().contains(again.get()));
    }

    @Test
    public void placeListsSkipBlankLinesAndKeepAnEmptyLastField() {
        // The blank line between rows is skipped, so Kerala is at index 1 right after Goa, and its
        // empty last field is kept as an empty string rather than dropped.
        new CSVReader(new InputStreamReader(new ByteArrayInputStream("1,Goa,101\n\n2,Kerala,\n".getBytes()))).getData();
        assertEquals("Kerala ", StatesCollection.statesCollectionArr.get(1).state_name + " " + StatesCollection.statesCollectionArr.get(1).country_id);
        // A leading blank line is skipped too, so North Goa is row 0 with an empty state_id.
        new CSVReaderDistrict(new InputStreamReader(new ByteArrayInputStream("\n1,North Goa,\n".getBytes()))).getData();
        assertEquals("North Goa ", DistrictCollection.DistrictCollectionArr.get(0).district_name + " " + DistrictCollection.DistrictCollectionArr.get(0).state_id);
        // Two data rows around one blank line give exactly 2 cities.
        new CSVReaderCity(new InputStreamReader(new ByteArrayInputStream("1,Panaji,\n\n2,Margao,2\n".getBytes()))).getData();
        assertEquals(2, CityCollection.CityCollectionArr.size());
    }

    /** Takes a photo of one colour with the camera, from the add-image chooser. */
    private void takePhoto(AddRetailActivity add, int colour) throws Exception {
        // Row 0 of the add-image chooser is the camera; the capture intent is then read from the
        // activity the screen started for a result.
        pick(add, R.id.contactus_addfile, 0);
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        // The test plays the camera: it writes a 64 by 48 JPEG of one colour to the file named by
        // EXTRA_OUTPUT.
        try (FileOutputStream file = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        // RESULT_OK arrives with null data, so the screen has to load the photo from the output
        // file it chose and not from the result intent.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    /** The sent picture decodes, and its centre has the photo's colour. */
    private static void assertColour(int rgb, String sent) {
        // The Base64 text is turned back into JPEG bytes and then into a bitmap.
        byte[] picture = Base64.decode(sent, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        // The centre pixel is compared channel by channel, and each channel may differ by at most
        // 7 because JPEG shifts colours slightly; for 0x3366CC red may be from 0x2C to 0x3A.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        assertTrue(Math.abs(Color.red(pixel) - Color.red(rgb)) < 8 && Math.abs(Color.green(pixel) - Color.green(rgb)) < 8
                && Math.abs(Color.blue(pixel) - Color.blue(rgb)) < 8);
    }

    private void assertError(Activity activity, int layout, String message) {
        // String.valueOf turns a missing error into "null", so a field with no error fails as a
        // plain text mismatch rather than a NullPointerException.
        assertEquals(message, String.valueOf(((TextInputLayout) activity.findViewById(layout)).getError()));
    }
}
