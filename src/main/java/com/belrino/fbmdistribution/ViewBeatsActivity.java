/*
 * Shows the employee's beats as a searchable list, either for today or for a chosen date. On
 * create it reads the locally stored beat list and the single stored date selection. It merges
 * beat names that differ only in case into the parallel beatNames and beatIds lists and binds them
 * to ViewBeatsAdapter. Choosing a date or tapping the today control rewrites the one
 * DateBasedBeatData row, and TaskgetEmployeeBeatDataByDate then fetches beats for beat_date,
 * reloads the local list and rebuilds the adapter when the response is "100". Each keystroke in
 * the search box builds a new filtered adapter from the full lists.
 */
package com.belrino.fbmdistribution;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Adapter.ViewBeatsAdapter;
import com.android.db.AllBeatList;
import com.android.db.DaoSession;
import com.android.db.DateBasedBeatData;
import com.android.db.DateBasedBeatDataDao;
import com.manager.AllPackageManager;
import com.manager.BaseManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utils.ConnectionDetector;

public class ViewBeatsActivity extends Activity implements View.OnClickListener {
    TextView view_beats_today;
    TextView tv_header;
    EditText search_et_beat;
    EditText select_et_date;
    ImageView submit_date_beats_result;
    /**
     * Holds the saved selection from the first DateBasedBeatData row. It stays "" when no row
     * exists, and the value "1" means today.
     */
    String datebasebeatdata = "";
    /**
     * The date passed to getEmployeeBeat: "" for today, otherwise the yyyy-MM-dd text set by the
     * picker or restored from the saved row.
     */
    String beat_date = "";
    List<DateBasedBeatData> dateBasedBeatDatas;


    List<AllBeatList> employeeBeatListsList;
    private ListView listView;
    Context mContext;
    ViewBeatsAdapter beatsAdapter = null;
    String checkval = "";
    Intent intent;
    /**
     * beatNames and beatIds are parallel lists, so index i of both describes the same beat; every
     * rebuild and filter adds to both together to keep them aligned.
     */
    List<String> beatNames = new ArrayList<String>();
    List<String> beatIds = new ArrayList<String>();
    ImageView back_storelist;
    ImageView view_allstore_location;
    LinearLayout no_beat_added_ll;
    GPSTracker gps;
    Geocoder geocoder;
    List<Address> addresses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.viewbeats);
        mContext = this;


        // Both lists come from local storage before any network task runs; the beat list is read
        // again further down before the list is built.
        employeeBeatListsList = new AllPackageManager(mContext).getAllBeatLists();
        dateBasedBeatDatas = new AllPackageManager(mContext).getDateBasedBeatDatas();

        view_beats_today = (TextView) findViewById(R.id.view_beats_today);
        view_beats_today.setOnClickListener(this);


        tv_header = (TextView) findViewById(R.id.tv_header);
        select_et_date = (EditText) findViewById(R.id.select_et_date);
        submit_date_beats_result = (ImageView) findViewById(R.id.submit_date_beats_result);
        submit_date_beats_result.setOnClickListener(this);


        // Only the first stored row is used. The date handlers call deleteAll before
        // insertOrReplace, so after them at most one row exists.
        if (dateBasedBeatDatas.size() != 0) {
            datebasebeatdata = dateBasedBeatDatas.get(0).getDatebasebeatdata();
        }
        // A stored value of "1" means today's beats rather than a chosen date
        if (datebasebeatdata.equalsIgnoreCase("1")) {
            select_et_date.setText("");
            tv_header.setText("Today's Beats");
            beat_date = "";
        } else {
            select_et_date.setText(datebasebeatdata);
            tv_header.setText(datebasebeatdata);
            beat_date = datebasebeatdata;
        }


        // With no stored row, datebasebeatdata stays "" and the else branch above would show an
        // empty header, so this resets the screen to the today state.
        if (dateBasedBeatDatas.size() == 0) {
            select_et_date.setText("");
            tv_header.setText("Today's Beats");
            beat_date = "";
        }


        // Shared by the picker listener and the date field's click handler, so the picker reopens
        // on the last chosen day.
        final Calendar myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // monthOfYear is zero-based, matching Calendar.MONTH, so month index 0 prints as
                // 01 under MM; Locale.US keeps the digits ASCII for the server.
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                beat_date = sdf.format(myCalendar.getTime());
                select_et_date.setText(sdf.format(myCalendar.getTime()));
                tv_header.setText(sdf.format(myCalendar.getTime()));
                String val = sdf.format(myCalendar.getTime());

                // Replaces the saved selection with the picked date so the next onCreate restores
                // it. Picking a date only stores it; the fetch runs later from the submit icon.
                DaoSession daoSession = BaseManager.getDBSessoin(ViewBeatsActivity.this);
                daoSession.getDateBasedBeatDataDao().deleteAll();
                DateBasedBeatDataDao dateBasedBeatDataDao = daoSession.getDateBasedBeatDataDao();
                DateBasedBeatData dateBasedBeatData = new DateBasedBeatData(val);
                dateBasedBeatDataDao.insertOrReplace(dateBasedBeatData);
            }


        };


        // Tapping the date field opens a DatePickerDialog seeded from myCalendar, whose fields are
        // today until a date is picked.
        select_et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog mDatePicker = new DatePickerDialog(mContext, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePicker.show();
            }
        });


        no_beat_added_ll = (LinearLayout) findViewById(R.id.no_beat_added_ll);


        search_et_beat = (EditText) findViewById(R.id.search_et_beat);
        search_et_beat.setVisibility(View.VISIBLE);
        // Clearing the background hides the no-beats drawable once beats exist; the search box is
        // hidden when there are none.
        if (employeeBeatListsList.size() != 0) {
            no_beat_added_ll.setBackgroundResource(0);
        }

        if (employeeBeatListsList.size() == 0) {
            search_et_beat.setVisibility(View.GONE);
        }

        listView = (ListView) findViewById(R.id.list_item);
        listView.setDivider(null);


        employeeBeatListsList = new AllPackageManager(mContext).getAllBeatLists();
        // Keeps the first occurrence of each beat name, compared ignoring case, together with that
        // row's id; later duplicates and their ids are dropped. Example: rows North/1, north/2,
        // South/3 give names [North, South] and ids [1, 3]. The size check only separates the
        // first row, which is always added.
        for (int x = 0; x < employeeBeatListsList.size(); x++) {
            int temp = 0;
            if (beatNames.size() != 0) {
                for (int y = 0; y < beatNames.size(); y++) {
                    if (beatNames.get(y).equalsIgnoreCase(employeeBeatListsList.get(x).getBeat_name())) {
                        temp = 1;
                        break;
                    }
                }
                if (temp != 1) {
                    beatNames.add(employeeBeatListsList.get(x).getBeat_name());
                    beatIds.add(employeeBeatListsList.get(x).getBeat_id());
                }
            } else {
                beatNames.add(employeeBeatListsList.get(x).getBeat_name());
                beatIds.add(employeeBeatListsList.get(x).getBeat_id());
            }
        }


        beatsAdapter = new ViewBeatsAdapter(ViewBeatsActivity.this, R.layout.beatslistadapter, beatNames, beatIds);
        listView.setAdapter(beatsAdapter);


        // When the search field loses focus while empty, its search icon is put back on the left.
        search_et_beat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean gotfocus) {
                if (!gotfocus) {
                    if (!gotfocus) {
                        if (search_et_beat.getText().length() == 0) {
                            search_et_beat.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0);

                        }
                    }
                }
            }
        });

        search_et_beat.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Each keystroke discards the current adapter and binds a new one built from the
                // matching subset.
                String s = String.valueOf(cs);
                if (!s.equalsIgnoreCase(null)) {
                    beatsAdapter.getFilter().filter(cs);
                    // The filtered lists are rebuilt from the full beatNames and beatIds on every
                    // keystroke, so deleting characters brings rows back.
                    List<String> filteredBeatNames = new ArrayList<String>();
                    List<String> filteredBeatIds = new ArrayList<String>();
                    for (int i = 0; i < beatNames.size(); i++) {
                        // Pattern.quote makes the typed text literal, so "." matches only a dot.
                        // CASE_INSENSITIVE with find() gives a substring match: "or" keeps "North"
                        // and "Fort". Empty text matches every name, which restores the full list.
                        Pattern p = Pattern.compile(Pattern.quote(s), Pattern.CASE_INSENSITIVE);
                        Matcher m = p.matcher(beatNames.get(i));
                        if (m.find()) {
                            filteredBeatNames.add(beatNames.get(i));
                            filteredBeatIds.add(beatIds.get(i));
                        }
                    }
                    beatsAdapter = new ViewBeatsAdapter(ViewBeatsActivity.this, R.layout.beatslistadapter, filteredBeatNames, filteredBeatIds);
                    listView.setAdapter(beatsAdapter);
                } else {
                    beatsAdapter = new ViewBeatsAdapter(ViewBeatsActivity.this, R.layout.beatslistadapter, beatNames, beatIds);
                    listView.setAdapter(beatsAdapter);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });


        //Check internet connection
        this.getBaseContext();
        // Location setup runs only when some network is active or connecting.
        android.net.ConnectivityManager connec = (android.net.ConnectivityManager) this.getSystemService(this.CONNECTIVITY_SERVICE);

        // Check for network connections
        // The active network, whichever type it is; a device may have no mobile or no wifi radio.
        android.net.NetworkInfo active = connec.getActiveNetworkInfo();
        if (active != null && active.isConnectedOrConnecting()) {

            gps = new GPSTracker(this);

            // The Geocoder is created only when GPSTracker reports that a location can be
            // obtained; the latitude and longitude results are not kept.
            if (gps.canGetLocation()) {
                gps.getLatitude();
                gps.getLongitude();
                geocoder = new Geocoder(this, Locale.getDefault());

            }

        }

        back_storelist = (ImageView) findViewById(R.id.back_storelist);
        back_storelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });


        view_allstore_location = (ImageView) findViewById(R.id.view_allstore_location);
        view_allstore_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The map action needs at least one beat. If the GPS provider is on,
                // UtilityMarshmallow.checkPermission runs; otherwise the user is offered the
                // location settings.
                if (employeeBeatListsList.size() != 0) {


                    LocationManager lm = (LocationManager) getSystemService(ViewBeatsActivity.this.LOCATION_SERVICE);

                    boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);


                    if (gps_enabled) {
                        UtilityMarshmallow.checkPermission(ViewBeatsActivity.this);
                    } else {
                        showGPSDisabledAlertToUser();
                    }


                } else {
                    Toast.makeText(ViewBeatsActivity.this, "Today's beat is not available!", Toast.LENGTH_LONG).show();
                }


            }
        });
    }


    @Override
    public void onClick(View v) {
        // Handles the two views registered with this activity as their listener: the submit icon
        // and the today control.
        switch (v.getId()) {
            case R.id.submit_date_beats_result:
                // Hides the soft keyboard for the focused view before validating and fetching.
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                submitForm();
                break;

            case R.id.view_beats_today:


                // Switches to today: clears the date field, stores "1" as the only saved row,
                // empties beat_date and fetches at once. Unlike submitForm, it does not validate
                // the date or check the connection first.
                select_et_date.setText("");
                tv_header.setText("Today's Beats");


                String val = "1";

                DaoSession daoSession = BaseManager.getDBSessoin(ViewBeatsActivity.this);
                daoSession.getDateBasedBeatDataDao().deleteAll();
                DateBasedBeatDataDao dateBasedBeatDataDao = daoSession.getDateBasedBeatDataDao();
                DateBasedBeatData dateBasedBeatData = new DateBasedBeatData(val);
                dateBasedBeatDataDao.insertOrReplace(dateBasedBeatData);
                beat_date = "";
                new ViewBeatsActivity.TaskgetEmployeeBeatDataByDate().execute();


                break;


            default:
                break;

        }

    }


    /**
     * Fetches only when the date field holds non-blank text; validateDate shows a toast otherwise.
     */
    private void submitForm() {


        if (validateDate()) {

            serviceCall();

        }
    }

    /**
     * Starts the fetch when ConnectionDetector reports internet; otherwise shows a long snackbar
     * anchored on no_beat_added_ll. The result is true in both cases.
     */
    private boolean serviceCall() {
        if (new ConnectionDetector(this).isConnectingToInternet()) {
            new ViewBeatsActivity.TaskgetEmployeeBeatDataByDate().execute();
        } else {


            final Snackbar snackbar = Snackbar.make(no_beat_added_ll, "No internet connection!", Snackbar.LENGTH_LONG).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Colours the RETRY action red and the message text yellow; the message view is found
            // by the design library's snackbar_text id.
            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();

        }
        return true;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground. The task reads
     * and writes activity fields (beat_date, the lists, the adapter), so it must be started from
     * this activity.
     */
    public class TaskgetEmployeeBeatDataByDate extends AsyncTask<String, Void, Void> {
        ProgressDialog progressDialog = null;
        String responseString = "";
        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // building progress dialog
            try {
                // Any failure while building or showing the dialog is printed and ignored, leaving
                // progressDialog null.
                progressDialog = initProgressDialog();

                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        @Override
        protected Void doInBackground(String... params) {
            try {

                // beat_date is read when the background work runs, not when the task was created.
                // On an exception responseString stays "", which later shows as an empty snackbar.
                responseString = new AllPackageManager(ViewBeatsActivity.this).getEmployeeBeat("getEmployeeBeat", beat_date);


            } catch (Exception e) {
                e.printStackTrace();


            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {


                // If the dialog was never built, this throws; the catch below prints it and skips
                // the list update.
                progressDialog.dismiss();
                // Only the exact response "100" refreshes the list. Any other text is shown to the
                // user as-is.
                if (responseString.equals("100")) {


                    // The connection is checked again after the call; if it has dropped, the old
                    // list stays on screen.
                    if (new ConnectionDetector(ViewBeatsActivity.this).isConnectingToInternet()) {

                        // Clears both lists first so the rebuild below does not append to beats
                        // from the previous date.
                        beatNames.clear();
                        beatIds.clear();
                        employeeBeatListsList = new AllPackageManager(mContext).getAllBeatLists();

                        if (employeeBeatListsList.size() != 0) {
                            no_beat_added_ll.setBackgroundResource(0);
                        } else {
                            // With no beats for the date, the background shows the not-available
                            // drawable and the search box is hidden.
                            no_beat_added_ll.setBackgroundResource(R.drawable.beatllist_not_availabledate);
                        }

                        if (employeeBeatListsList.size() == 0) {
                            search_et_beat.setVisibility(View.GONE);
                        } else {
                            search_et_beat.setVisibility(View.VISIBLE);
                        }

                        // Same case-insensitive de-duplication as in onCreate, keeping the first
                        // id per name.
                        for (int x = 0; x < employeeBeatListsList.size(); x++) {
                            int temp = 0;
                            if (beatNames.size() != 0) {
                                for (int y = 0; y < beatNames.size(); y++) {
                                    if (beatNames.get(y).equalsIgnoreCase(employeeBeatListsList.get(x).getBeat_name())) {
                                        temp = 1;
                                        break;
                                    }
                                }
                                if (temp != 1) {
                                    beatNames.add(employeeBeatListsList.get(x).getBeat_name());
                                    beatIds.add(employeeBeatListsList.get(x).getBeat_id());
                                }
                            } else {
                                beatNames.add(employeeBeatListsList.get(x).getBeat_name());
                                beatIds.add(employeeBeatListsList.get(x).getBeat_id());
                            }
                        }

                        beatsAdapter = new ViewBeatsAdapter(ViewBeatsActivity.this, R.layout.beatslistadapter, beatNames, beatIds);
                        listView.setAdapter(beatsAdapter);

                    }
                } else {
                    // Shows the server's response text as a snackbar. The dialog was already
                    // dismissed above.
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(no_beat_added_ll, "" + responseString, Snackbar.LENGTH_LONG);
                    snackbar.show();

                }

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

    }


    /**
     * Builds a non-cancellable progress dialog with a full-screen, transparent window whose
     * "Please wait..." message is black and 1.3 times the normal size. The caller must call
     * show().
     */
    public ProgressDialog initProgressDialog() {
        String s = "Please wait...";
        SpannableString ss2 = new SpannableString(s);
        ss2.setSpan(new RelativeSizeSpan(1.3f), 0, ss2.length(), 0);
        ss2.setSpan(new ForegroundColorSpan(getResources().getColor(
                R.color.black)), 0, ss2.length(), 0);
        ProgressDialog progressDialog = new ProgressDialog(mContext,
                android.R.style.Theme_DeviceDefault_Light_Dialog);
        Window window = progressDialog.getWindow();

        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setMessage(ss2);
        // Setting the layout after getWindow() makes the dialog window fill the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        return progressDialog;
    }


    /**
     * Trims the field's text so a field holding only spaces still counts as empty and fails.
     */
    private boolean validateDate() {

        if (select_et_date.getText().toString().trim().isEmpty()) {


            Toast.makeText(ViewBeatsActivity.this, "Please Select Date!", Toast.LENGTH_SHORT).show();

            return false;
        }
        return true;
    }


    /**
     * Builds a dialog that cannot be dismissed by tapping outside it. Ok opens the system location
     * settings and Cancel just closes the dialog.
     */
    private void showGPSDisabledAlertToUser() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ViewBeatsActivity.this);

        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")

                .setCancelable(false)

                .setPositiveButton("Ok",

                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,int id) {

                                Intent callGPSSettingIntent = new Intent(

                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                                ViewBeatsActivity.this.startActivity(callGPSSettingIntent);

                            } });

        alertDialogBuilder.setNegativeButton("Cancel",

                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,int id) {

                        dialog.cancel();

                    } });
        AlertDialog alert = alertDialogBuilder.create();

        alert.show();

    }

    /**
     * Back always starts HomeActivity and finishes this screen, matching the back icon, instead of
     * returning to whatever screen opened it.
     */
    @Override

    public void onBackPressed() {

        intent = new Intent(getApplicationContext(), HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
