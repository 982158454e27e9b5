package com.belrino.fbmdistribution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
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

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddRetailerTest extends AppTest {

    /** Signs in near the stand-in's Kanpur place and opens the add screen from Market Road's store list. */
    private AddRetailActivity addFromMarketRoad() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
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
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_final).performClick();
        ViewBeatAllStoresActivity stores = next(beats, ViewBeatAllStoresActivity.class);
        click(stores, R.id.fab);
        return next(stores, AddRetailActivity.class);
    }

    /** Opens the field's list dialog and picks the row at {@code position}; returns how many rows it offered. */
    private int pick(Activity activity, int field, int position) {
        click(activity, field);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int count = items.getAdapter().getCount();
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
        assertEquals("12 Mall Road Kanpur", text(add, R.id.input_retailer_address));
        assertEquals("208001", text(add, R.id.input_retailer_zipcode));

        pick(add, R.id.contactus_addfile, 0);
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        try (FileOutputStream file = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, ((LinearLayout) add.findViewById(R.id.lnrImages_new)).getChildCount());

        type(add, R.id.input_ratailername, "New Corner Shop");
        type(add, R.id.input_ratailercontact, "9100000009");
        assertEquals(3, pick(add, R.id.input_category, 2));
        assertEquals(5, pick(add, R.id.input_retailer_state, 3));
        assertEquals(2, pick(add, R.id.input_retailer_district, 0));
        assertEquals(1, pick(add, R.id.input_retailer_city, 0));
        assertEquals("Bakery Uttar Pradesh Kanpur Nagar Kanpur", text(add, R.id.input_category) + " "
                + text(add, R.id.input_retailer_state) + " " + text(add, R.id.input_retailer_district) + " " + text(add, R.id.input_retailer_city));
        click(add, R.id.txt_submit_retail);
        assertEquals("Store Has Been Added Successfully!", ShadowToast.getTextOfLatestToast());

        JSONArray all = server.state.getJSONArray("stores");
        JSONObject store = all.getJSONObject(all.length() - 1);
        assertEquals("1 3 New Corner Shop 9100000009 26.4671 80.3502", store.getString("beat_id") + " " + store.getString("store_category")
                + " " + store.getString("store_name") + " " + store.getString("store_contact") + " " + store.getString("latitude") + " " + store.getString("longitude"));
        byte[] picture = Base64.decode(store.getString("store_picture"), Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        int pixel = sent.getPixel(sent.getWidth() / 2, sent.getHeight() / 2);
        assertTrue(Math.abs(Color.red(pixel) - 0x33) < 8 && Math.abs(Color.green(pixel) - 0x66) < 8 && Math.abs(Color.blue(pixel) - 0xCC) < 8);

        ViewBeatAllStoresActivity stores = next(add, ViewBeatAllStoresActivity.class);
        ListView list = (ListView) stores.findViewById(R.id.list_item);
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("NEW CORNER SHOP", ((TextView) row.findViewById(R.id.textLarge)).getText().toString());
        assertEquals("12 Mall Road Kanpur Kanpur Kanpur Nagar Uttar Pradesh 208001", ((TextView) row.findViewById(R.id.textSmall)).getText().toString());
    }

    @Test
    public void submitNamesEachMissingFieldInTurn() throws Exception {
        AddRetailActivity add = addFromMarketRoad();
        click(add, R.id.skip_upload_img_txt);
        click(add, R.id.input_retailer_district);
        assertEquals("Please Select State", ShadowToast.getTextOfLatestToast());
        type(add, R.id.input_retailer_address, "");
        type(add, R.id.input_retailer_zipcode, "");

        click(add, R.id.txt_submit_retail);
        assertError(add, R.id.input_layout_ratailername, "Enter the retailer name");
        type(add, R.id.input_ratailername, "New Corner Shop");
        click(add, R.id.txt_submit_retail);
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
        click(add, R.id.txt_submit_retail);
        assertError(add, R.id.input_layout_retailer_district, "Select a district");
        pick(add, R.id.input_retailer_district, 0);
        click(add, R.id.txt_submit_retail);
        assertError(add, R.id.input_layout_retailer_city, "Select a city");
        pick(add, R.id.input_retailer_city, 0);
        click(add, R.id.txt_submit_retail);
        assertError(add, R.id.input_layout_retailer_zipcode, "Enter the zip code");
        assertEquals(5, server.state.getJSONArray("stores").length());
    }

    private void assertError(Activity activity, int layout, String message) {
        assertEquals(message, String.valueOf(((TextInputLayout) activity.findViewById(layout)).getError()));
    }
}
