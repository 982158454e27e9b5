/*
 * Finds the store whose id is listid among all beat stores, fills its details and last-order list,
 * and wires four buttons. Check-in takes a GPSTracker fix and sends it with TaskCheckIN when
 * online. Offline, it appends the store id, coordinates and a timestamp to four parallel Constant
 * lists. Create and return order pass the store, beat and list ids on and finish this screen; back
 * returns to ViewBeatAllStoresActivity with the beat id.
 */
package com.belrino.fbmdistribution;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Adapter.LastOrderHistoryAdapter;
import com.android.db.AllBeatList;
import com.manager.AllPackageManager;
import com.manager.SignUpManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import utils.ConnectionDetector;
import utils.Constant;

/**
 * Dashboard of one beat store, the AllBeatList row whose id is the "listid" extra: its details,
 * its last orders, a check-in (kept in Constant when offline) and the create/return order screens.
 */
public class RetailDashboardActivity extends Activity implements View.OnClickListener {

    AllBeatList store;
    /**
     * Coordinates start empty and keep the last tap's values whenever a later tracker reports no
     * provider.
     */
    String beatID, latitude = "", longitude = "";
    int listid;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.retail_dashboard);

        intent = getIntent();
        // A missing extra gives 0, which matches only a row whose id is 0.
        listid = intent.getIntExtra("listid", 0);
        beatID = intent.getStringExtra("beatidval");
        List<AllBeatList> allBeatLists = new AllPackageManager(this).getAllBeatLists();
        for (int x = 0; x < allBeatLists.size(); x++) {
            // The loop does not stop at a match, so with duplicate ids the last one wins.
            if (allBeatLists.get(x).getId() == listid) {
                store = allBeatLists.get(x);
            }
        }

        ((TextView) findViewById(R.id.txt_store_name)).setText(store.getStore_name().toUpperCase());
        ((TextView) findViewById(R.id.txt_store_address)).setText(store.getStore_address() + " " + store.getStore_city() + " " + store.getStore_district() + " " + store.getStore_state() + " " + store.getStore_zipcode());
        ((TextView) findViewById(R.id.txt_store_contact)).setText("Contact: " + store.getStore_contact());
        ((TextView) findViewById(R.id.txt_total_pay)).setText("Total Pay: Rs. " + store.getTotal_pay());
        ((TextView) findViewById(R.id.txt_total_due)).setText("Total Due: Rs. " + store.getTotal_due());
        ((TextView) findViewById(R.id.txt_avg_sale)).setText("Average Sale: Rs. " + store.getAvg_sale());
        ((TextView) findViewById(R.id.txt_target)).setText("Target: " + store.getTarget());
        ((TextView) findViewById(R.id.txt_achieved)).setText("Achieved: " + store.getAchieved());
        ((ListView) findViewById(R.id.last_order_list)).setAdapter(new LastOrderHistoryAdapter(this, store.getStore_id()));

        findViewById(R.id.back_dashboard).setOnClickListener(this);
        findViewById(R.id.check_in_btn).setOnClickListener(this);
        findViewById(R.id.create_order_btn).setOnClickListener(this);
        findViewById(R.id.return_order_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_in_btn:
                // A new tracker per tap reads each enabled provider's last known fix in its
                // constructor; with no fix known it reports 0.0, 0.0.
                GPSTracker gps = new GPSTracker(this);
                if (gps.canGetLocation()) {
                    latitude = String.valueOf(gps.getLatitude());
                    longitude = String.valueOf(gps.getLongitude());
                }
                if (new ConnectionDetector(this).isConnectingToInternet()) {
                    new TaskCheckIN().execute();
                } else {
                    // Kept until ViewBeatAllStoresActivity copies them into CheckINList.
                    Constant.BeatStoreID.add(store.getBeat_stores_id());
                    // The four lists grow together, so index i in each one describes the same
                    // check-in.
                    Constant.Latitude.add(latitude);
                    Constant.Longitude.add(longitude);
                    // Local time with a fixed US locale, so digits stay ASCII whatever the device
                    // language.
                    Constant.DateTime.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                    Toast.makeText(this, "No internet connection! Check-in saved offline.", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.create_order_btn:
            case R.id.return_order_btn:
                // Both buttons send the same extras and differ only in the target screen.
                intent = new Intent(getApplicationContext(), v.getId() == R.id.create_order_btn ? CreateOrderActivity.class : ReturnOrderActivity.class);
                // "2" marks a start from a store, as opposed to the "1" HomeActivity sends.
                intent.putExtra("id", "2");
                intent.putExtra("storeidval", store.getStore_id());
                intent.putExtra("beatIdval", beatID);
                intent.putExtra("listid_new", listid);
                // Uses the first stored user's order type, as HomeActivity does.
                intent.putExtra("order_type", new SignUpManager(this).getUser().get(0).getUser_order_type());
                startActivity(intent);
                finish();
                break;

            case R.id.back_dashboard:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        intent = new Intent(getApplicationContext(), ViewBeatAllStoresActivity.class);
        intent.putExtra("finalbeatId", beatID);
        startActivity(intent);
        finish();
    }

    public class TaskCheckIN extends AsyncTask<String, Void, Void> {
        ProgressDialog progressDialog = null;
        String responseString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The final false makes the dialog non-cancelable, so the user waits until the reply
            // arrives.
            progressDialog = ProgressDialog.show(RetailDashboardActivity.this, "", "Please wait...", true, false);
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                // Longitude is passed before latitude, matching CheckINBeat's parameter order.
                responseString = new AllPackageManager(RetailDashboardActivity.this).CheckINBeat("CheckINBeat", store.getBeat_stores_id(), longitude, latitude);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // A thrown exception leaves the reply empty, and the empty text is shown as the
            // message.
            if (responseString.equals("100")) {
                Toast.makeText(getApplicationContext(), "Checked in successfully!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), responseString, Toast.LENGTH_LONG).show();
            }
        }
    }
}
