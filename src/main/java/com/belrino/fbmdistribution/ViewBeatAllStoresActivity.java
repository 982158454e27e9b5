/*
 * Shows the stores of one beat, chosen by the "finalbeatId" extra, in a searchable list, and when
 * a network is active it uploads stored check-ins and location fixes in the background. onCreate
 * first copies the check-ins held in Constant's four parallel lists into the CheckINList table,
 * then reads that table into checkINLists, which TaskSubmitOfflineData later serialises, so the
 * table is rewritten before the task starts. The search box rebuilds the list adapter from
 * beatStoreLists on each text change. The floating button and the location icon both require the
 * GPS provider to be on, and showGPSDisabledAlertToUser offers the settings screen when it is off.
 * Both back paths return to ViewBeatsActivity and finish this screen.
 */
package com.belrino.fbmdistribution;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.Adapter.ViewBeatStoreAdapterSearch;
import com.android.db.AllBeatList;
import com.android.db.CheckINList;
import com.android.db.CheckINListDao;
import com.android.db.DaoSession;
import com.android.db.UserLocationDetail;
import com.manager.AllPackageManager;
import com.manager.BaseManager;
import com.melnykov.fab.FloatingActionButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utils.Constant;

public class ViewBeatAllStoresActivity extends Activity {

    Context mContext;
    private ListView listView;
    /**
     * Every beat store row from AllPackageManager; beatStoreLists below keeps only the rows whose
     * beat_id matches beatID.
     */
    List<AllBeatList> employeeBeatListsList;
    ViewBeatStoreAdapterSearch storesAdapter = null;
    LinearLayout no_beat_added_ll;
    ImageView view_allstore_location;
    Geocoder geocoder;
    List<Address> addresses;
    List<com.android.db.AllBeatList> beatStoreLists;
    EditText search_et_beat;
    /**
     * Sent as extras to AddRetailActivity by the floating button.
     */
    String address = "";
    String postalcode = "";
    ImageView back_storelist;
    Intent intent;
    /**
     * If the extra is missing this becomes null, and equalsIgnoreCase(null) returns false, so no
     * store matches and the list stays empty.
     */
    String beatID = "";
    GPSTracker gps;
    /**
     * Snapshot read once in onCreate; the upload task sends this list rather than reading the
     * table again.
     */
    List<CheckINList> checkINLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.viewbeatstores);
        mContext = this;
        employeeBeatListsList = new AllPackageManager(mContext).getAllBeatLists();

        no_beat_added_ll = (LinearLayout) findViewById(R.id.no_beat_added_ll);
        // Passing 0 clears the layout's background once at least one store row exists.
        if (employeeBeatListsList.size() != 0) {
            no_beat_added_ll.setBackgroundResource(0);
        }

        beatStoreLists = new ArrayList<AllBeatList>();

        intent = getIntent();
        beatID = intent.getStringExtra("finalbeatId");
        search_et_beat = (EditText) findViewById(R.id.search_et_beat);
        search_et_beat.setVisibility(View.VISIBLE);
        // With no rows at all there is nothing to search, so the box is hidden.
        if (employeeBeatListsList.size() == 0) {
            search_et_beat.setVisibility(View.GONE);
        }
        // Replace the stored check-ins with the ones currently held in memory
        if (Constant.BeatStoreID.size() != 0) {
            DaoSession daoSession = BaseManager.getDBSessoin(mContext);
            // Emptying the table first makes it end up holding only the in-memory entries. The
            // four Constant lists are parallel: index i of each describes one check-in, so each
            // must have at least BeatStoreID.size() entries or get(i) throws.
            daoSession.getCheckINListDao().deleteAll();

            CheckINListDao checkINListDao = daoSession.getCheckINListDao();
            String Latitude, Longitude, BeatStoreID, DateTime;
            for (int i = 0; i < Constant.BeatStoreID.size(); i++) {
                BeatStoreID = Constant.BeatStoreID.get(i);
                Latitude = Constant.Latitude.get(i);
                Longitude = Constant.Longitude.get(i);
                DateTime = Constant.DateTime.get(i);

                CheckINList checkINList = new CheckINList(
                        BeatStoreID,
                        Latitude, Longitude,
                        DateTime);

                checkINListDao.insertOrReplace(checkINList);
            }
        }

        // Read after the rewrite, so when the Constant lists are non-empty this matches them;
        // otherwise it holds whatever the table already had.
        checkINLists = new AllPackageManager(mContext).getCheckINLists();


        // getActiveNetworkInfo returns null when no network is active, hence the null check below.
        ConnectivityManager connec = (ConnectivityManager) getBaseContext().getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
        // The active network, whichever type it is; a device may have no mobile or no wifi radio.
        android.net.NetworkInfo active = connec.getActiveNetworkInfo();
        if (active != null && active.isConnectedOrConnecting()) {

            // The tracker is created and the upload started only when a network is active or
            // connecting.
            gps = new GPSTracker(ViewBeatAllStoresActivity.this);
            if (gps.canGetLocation()) {
                gps.getLatitude();
                gps.getLongitude();
            }
            // execute runs doInBackground off the UI thread; checkINLists is already set by this
            // point.
            new TaskSubmitOfflineData().execute();
        }
        listView = (ListView) findViewById(R.id.list_item);
        listView.setDivider(null);
        back_storelist = (ImageView) findViewById(R.id.back_storelist);
        back_storelist.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Finishing keeps this screen off the back stack once ViewBeatsActivity is shown.
                intent = new Intent(getApplicationContext(), ViewBeatsActivity.class);
                startActivity(intent);
                finish();

            }
        });

        view_allstore_location = (ImageView) findViewById(R.id.view_allstore_location);

        view_allstore_location.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no stores only a toast appears; otherwise GPS must be on before the
                // permission check runs.
                if (employeeBeatListsList.size() != 0) {

                    final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                        UtilityMarshmallow.checkPermission(ViewBeatAllStoresActivity.this);



                    } else {
                        showGPSDisabledAlertToUser();
                    }


                } else {
                    Toast.makeText(ViewBeatAllStoresActivity.this,
                            "Today's beat is not available!",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                    // When the check returns false nothing more happens in this handler.
                    boolean resultnew = 	UtilityMarshmallow.checkPermission(ViewBeatAllStoresActivity.this);
                    if(resultnew)
                    {
                        GPSTracker tracker;
                        tracker = new GPSTracker(ViewBeatAllStoresActivity.this);
                        if (tracker.canGetLocation()) {
                            tracker.getLatitude();
                            tracker.getLongitude();
                        }

                        intent = new Intent(getApplicationContext(), AddRetailActivity.class);
                        // The same beatID goes out under two keys, "beatIdAddRetail" and
                        // "beatidval".
                        intent.putExtra("beatIdAddRetail", beatID);
                        intent.putExtra("beatidval", beatID);
                        intent.putExtra("addressvalue", address);
                        intent.putExtra("postalcodevalue", postalcode);
                        startActivity(intent);
                        finish();

                    }
                } else {
                    showGPSDisabledAlertToUser();
                }

            }
        });

        // Case-insensitive match, so a beatID of "b12" keeps rows whose beat_id is "B12".
        for (int x = 0; x < employeeBeatListsList.size(); x++) {
            if (employeeBeatListsList.get(x).getBeat_id().equalsIgnoreCase(beatID)) {

                beatStoreLists.add(employeeBeatListsList.get(x));
            }
        }

        // Starts with the whole beatStoreLists; the search below narrows it.
        storesAdapter = new ViewBeatStoreAdapterSearch(ViewBeatAllStoresActivity.this, R.layout.testing, beatStoreLists, beatID);
        listView.setAdapter(storesAdapter);

        search_et_beat.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean gotfocus) {
                // When the box loses focus while empty, the search icon is restored as its left
                // drawable.
                if (!gotfocus) {
                    if (!gotfocus) {
                        if (search_et_beat.getText().length() == 0) {
                            search_et_beat.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search
                                    , 0, 0, 0);
                        }
                    }
                }

            }
        });

        search_et_beat.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String val = String.valueOf(s);
                if (!val.equalsIgnoreCase(null)) {

                    storesAdapter.getFilter().filter(s);
                    List<com.android.db.AllBeatList> filteredStores = new ArrayList<com.android.db.AllBeatList>();
                    for (int i = 0; i < beatStoreLists.size(); i++) {
                        Pattern pattern;
                        Matcher matcher;
                        // Pattern.quote makes the typed text literal, so "a.b" matches only "a.b"
                        // and not "axb"; CASE_INSENSITIVE with find() matches anywhere in the
                        // name, so "mart" finds "City MART". Empty text matches every store, which
                        // brings back the full list.
                        pattern = Pattern.compile(Pattern.quote(val), Pattern.CASE_INSENSITIVE);
                        matcher = pattern.matcher(beatStoreLists.get(i).getStore_name());
                        if (matcher.find()) {
                            filteredStores.add(beatStoreLists.get(i));
                        }
                    }

                    // A fresh adapter is built on every keystroke. The search only ever narrows
                    // beatStoreLists, never the whole store list.
                    storesAdapter = new ViewBeatStoreAdapterSearch(ViewBeatAllStoresActivity.this, R.layout.testing, filteredStores, beatID);
                    listView.setAdapter(storesAdapter);
                } else {
                    // Rebuilds the adapter on the unfiltered beatStoreLists.
                    storesAdapter = new ViewBeatStoreAdapterSearch(ViewBeatAllStoresActivity.this, R.layout.testing, beatStoreLists, beatID);
                    listView.setAdapter(storesAdapter);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * The dialog cannot be dismissed by tapping outside it. Ok opens the location source settings
     * and Cancel only closes it; either way the user must tap the button again afterwards.
     */
    private void showGPSDisabledAlertToUser() {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        android.app.AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // The system back key does the same as back_storelist.
        intent = new Intent(getApplicationContext(), ViewBeatsActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Once online, sends the stored check-ins and location fixes, each as one JSON list, and
     * clears what the server took, so nothing is sent twice.
     */
    public class TaskSubmitOfflineData extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            // One manager serves both uploads and the location read.
            AllPackageManager manager = new AllPackageManager(mContext);
            try {
                // Each check-in becomes an object with keys beat_stores_id, latitude, longitude
                // and date_time, so two stored check-ins give a two-element JSON array sent as one
                // string.
                JSONArray checkIns = new JSONArray();
                for (CheckINList checkINList : checkINLists) {
                    checkIns.put(new JSONObject().put("beat_stores_id", checkINList.getBeat_stores_id())
                            .put("latitude", checkINList.getLatitude()).put("longitude", checkINList.getLongitude())
                            .put("date_time", checkINList.getStrDate()));
                }
                // The && short-circuits, so nothing is sent when there are no check-ins. The table
                // and the Constant lists are cleared only when the reply equals "100"; any other
                // reply keeps them for a later attempt.
                if (checkIns.length() != 0 && manager.SubmitofflinecheckIn("offlinecheckIn", checkIns.toString()).equals("100")) {
                    DaoSession daoSession = BaseManager.getDBSessoin(mContext);
                    daoSession.getCheckINListDao().deleteAll();
                    daoSession.getDatabase().close();
                    // Clearing the in-memory lists too stops the next onCreate from writing the
                    // sent entries back into the table.
                    Constant.BeatStoreID.clear();
                    Constant.Latitude.clear();
                    Constant.Longitude.clear();
                    Constant.DateTime.clear();
                }
                JSONArray fixes = new JSONArray();
                // Unlike check-ins, the location fixes are read fresh from the database here.
                for (UserLocationDetail userLocationDetail : manager.getUserLocationDetails()) {
                    fixes.put(new JSONObject().put("latitude", userLocationDetail.getUser_latitude())
                            .put("longitude", userLocationDetail.getUser_longitude()).put("date_time", userLocationDetail.getUser_strDate()));
                }
                // The same rule applies here: the fixes are deleted only when "employeeTracker"
                // answers "100".
                if (fixes.length() != 0 && manager.sendlocationserver("employeeTracker", fixes.toString()).equals("100")) {
                    DaoSession daoSession = BaseManager.getDBSessoin(mContext);
                    daoSession.getUserLocationDetailDao().deleteAll();
                    daoSession.getDatabase().close();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // There is no onPostExecute, so the screen is not updated when the upload finishes.
            return null;
        }
    }

}
