/*
 * Collects a new retail store's details (name, contact, category, address, a state, district and
 * city cascade, zipcode) plus optional photos, submits them, then refreshes beat data and returns
 * to the beat's store list. onCreate loads three CSV assets, reads the beat date from local
 * storage, builds the pick dialogs and, when online, starts a reverse-geocode lookup that
 * pre-fills address and zipcode. Camera or gallery photos become Base64 JPEG strings in imagesMap
 * under store_pictureN keys, with thumbnails in imglist. Submitting validates fields in a fixed
 * order, then TaskAddRetailData sends everything, and only its "100" response starts
 * TaskgetEmployeeBeatData, whose own "100" leaves the screen.
 */
package com.belrino.fbmdistribution;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.Adapter.CityCollection;
import com.Adapter.DistrictCollection;
import com.Adapter.StatesCollection;
import com.android.db.AllStoreCategories;
import com.android.db.DateBasedBeatData;
import com.manager.AllPackageManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import utils.ConnectionDetector;
import utils.Constant;

/**
 * Registered as the click listener for the back icon, add-photo icon and the three buttons, and as
 * the LocationListener passed to requestLocationUpdates in onCreate and isInternetOn.
 */
public class AddRetailActivity extends Activity implements View.OnClickListener, LocationListener {
    /**
     * Wrappers whose setError shows a validation message under the matching field;
     * setErrorEnabled(false) clears it again once the field passes.
     */
    private TextInputLayout input_layout_category, input_layout_retail_size,
            input_layout_retailer_address, input_layout_ratailercontact,
            input_layout_ratailername, input_layout_retailer_city,
            input_layout_retailer_state, input_layout_retailer_district,
            input_layout_retailer_zipcode;
    Button txt_submit_retail,
            skip_upload_img_txt, upload_img_txt;
    private EditText input_retailer_address, input_ratailercontact, input_ratailername,
            input_retailer_zipcode,
            input_retailer_city, input_retailer_state, input_retailer_district;
    EditText input_category;
    ArrayAdapter<String> adapter;
    GPSTracker gps;
    ImageView back_storelistdetails, contactus_addfile;
    /**
     * Empty when there is no date-based beat row or its stored value is "1"; otherwise the stored
     * value itself, for example "X" gives "X". TaskgetEmployeeBeatData sends it to
     * getEmployeeBeat.
     */
    String beat_date = "";
    /**
     * categoryDialog and stateDialog exist once onCreate has finished; the other two are rebuilt
     * on every state or district pick.
     */
    private AlertDialog categoryDialog, districtDialog, stateDialog, cityDialog;
    LinearLayout linear, lnrImages, lnrImages_new, first_ll, second_ll;
    /**
     * state_id, district_id, city_id and store_category hold the ids behind the names shown in the
     * fields, and these ids are what gets submitted. latitude and longitude start at "0.0" and are
     * sent unchanged when no GPS fix is read at submit time. beatID comes from the "beatidval"
     * extra and goes back as "finalbeatId" when the screen leaves.
     */
    String district_id = "", city_id = "", state_id = "",
            ziplastWord = "", zipcodefirst = "", zipcodefinal = "", part2 = "", string1 = "",
            s = "", finaladdress = "", part1 = "", part3 = "", part5 = "", part6 = "",
            lastWord = "", locationAddress = "", store_category = "",
            store_name = "", contact = "", store_value = "", address = "", longitude = "0.0",
            latitude = "0.0", city = "", state = "", zipcode = "", beatID = "";
    /**
     * Thumbnail views for every image picked since the last clear; each redraw removes all views
     * and re-adds this whole list to lnrImages_new, so a view is never left attached to lnrImages.
     */
    List<ImageView> imglist = new ArrayList<>();
    public static final int MEDIA_TYPE_IMAGE = 1;
    private Uri fileUri; // file url to store image
    /**
     * Request code for the camera intent; it differs from PICK_IMAGE_MULTIPLE, which is how
     * onActivityResult tells the two results apart.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    List<Bitmap> bitmaps = new ArrayList<>();
    private ArrayList<String> imagesPathList;
    /**
     * Request code for CustomPhotoGalleryActivity; it equals MEDIA_TYPE_IMAGE in value, but the
     * two are used in different places and never compared with each other.
     */
    private final int PICK_IMAGE_MULTIPLE = 1;
    String[] imagesPath;
    /**
     * Holds the bitmaps of the latest gallery batch, in the order of imagesPath, so index i
     * matches imagesPath[i]; it is created anew for each gallery result, and camera shots are
     * appended to it.
     */
    ArrayList<Bitmap> mybitmap;
    Intent intent;

    /**
     * Maps store_picture1, store_picture2 and so on to Base64 JPEG text; it is passed whole to
     * SubmitAddRetailData, and its size is the image count checked by the upload button.
     */
    Map<String, String> imagesMap = null;
    String _image_count = "";
    /**
     * Static, so the list outlives this activity and is shared with every instance; getFromSdcard
     * replaces it with a new list.
     */
    public static ArrayList<String> sdcardImagePaths = new ArrayList<>();
    /**
     * Appended to "FBM/Order" to name the picture directory; with the initial "" the directory is
     * FBM/Order itself.
     */
    static String shipmentId = "";

    static File[] listFile;
    Location location;
    List<Address> addresses;
    /**
     * Coordinates read in isInternetOn and placed into the geocode URL by TaskgetAddress.
     */
    double geocodeLatitude, geocodeLongitude;
    /**
     * Read from a GPSTracker at submit time and turned into the latitude and longitude strings
     * that are sent.
     */
    double lat, longi;

    Context mContext;
    Bitmap mBitmap = null;

    List<AllStoreCategories> allStoreCategories;
    List<String> categoryNames = new ArrayList<>();
    List<String> categoryIds = new ArrayList<>();
    List<DateBasedBeatData> dateBasedBeatDatas;
    /**
     * Comes from the "beatIdAddRetail" extra and is sent as the beat of the new store; it is
     * separate from beatID.
     */
    String beat_id = "";

    String datebasebeatdata = "";
    List<String> statelistname = new ArrayList<>();
    List<String> statelistid = new ArrayList<>();

    Geocoder geocoder;
    /**
     * Number of images added since the last clear; each new image takes key store_picture plus the
     * incremented count.
     */
    int pictureCount = 0;
    /**
     * Shared by TaskgetAddress and TaskAddRetailData, which each assign a new dialog here; on
     * success TaskgetEmployeeBeatData dismisses the one TaskAddRetailData showed, so it stays up
     * across both network calls.
     */
    ProgressDialog progressDialog = null;
    /**
     * Written only into a local array inside parseGoogleMapAPIData, never into a field or view.
     */
    public static final String ZERO_RESULT = "Address Not Found.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addretail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mContext = AddRetailActivity.this;

        // Each asset is read in its own try, so a missing or unreadable file only logs and the
        // next one still loads. All three run before the state list below is built from
        // StatesCollection.
        try {
            InputStreamReader is = new InputStreamReader(getAssets().open("stats.csv"));
            CSVReader reader = new CSVReader(is);
            reader.getData();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            InputStreamReader is = new InputStreamReader(getAssets().open("city.csv"));
            CSVReaderCity reader = new CSVReaderCity(is);
            reader.getData();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            InputStreamReader is = new InputStreamReader(getAssets().open("district.csv"));
            CSVReaderDistrict reader = new CSVReaderDistrict(is);
            reader.getData();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only the first stored row is consulted; with no rows datebasebeatdata keeps its initial
        // "".
        dateBasedBeatDatas = new AllPackageManager(mContext).getDateBasedBeatDatas();
        if (dateBasedBeatDatas.size() != 0) {
            datebasebeatdata = dateBasedBeatDatas.get(0).getDatebasebeatdata();
        }

        // A stored "1" means no date filter, so beat_date stays empty; any other value is used as
        // the date itself.
        if (datebasebeatdata.equalsIgnoreCase("1")) {
            beat_date = "";
        } else {
            beat_date = datebasebeatdata;
        }

        if (dateBasedBeatDatas.size() == 0) {
            beat_date = "";
        }

        new GPSTracker(this);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS on, the last known fix of the best enabled provider is taken and updates are
        // requested every 20000 ms with no minimum distance. With GPS off, the user gets a toast
        // and is sent to the location settings screen.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Criteria criteria = new Criteria();
            String bestProvider = locationManager.getBestProvider(criteria, true);
            location = locationManager.getLastKnownLocation(bestProvider);
            if (location != null) {
                onLocationChanged(location);
            }
            locationManager.requestLocationUpdates(bestProvider, 20000, 0, this);
        } else {
            Toast.makeText(getApplicationContext(), "Please Turn On GPS", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }
        // Letting the ScrollView take focus before its children, and asking for focus on every
        // touch, pulls focus off an edited field when empty space is touched. Returning false lets
        // the touch still scroll.
        final ScrollView rootSV = (ScrollView) findViewById(R.id.regScroll);
        rootSV.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        rootSV.setFocusable(true);
        rootSV.setFocusableInTouchMode(true);
        rootSV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
        // These four fields must be bound before isInternetOn below, because its geocode result
        // writes into the address and zipcode fields.
        input_retailer_address = ((EditText) findViewById(R.id.input_retailer_address));
        input_ratailercontact = ((EditText) findViewById(R.id.input_ratailercontact));
        input_ratailername = ((EditText) findViewById(R.id.input_ratailername));
        input_retailer_zipcode = ((EditText) findViewById(R.id.input_retailer_zipcode));

        // beat_id is sent with the new store, while beatID is only handed back to the store-list
        // screen.
        intent = getIntent();
        beat_id = intent.getStringExtra("beatIdAddRetail");
        beatID = intent.getStringExtra("beatidval");

        isInternetOn();

        input_retailer_city = ((EditText) findViewById(R.id.input_retailer_city));
        input_retailer_district = ((EditText) findViewById(R.id.input_retailer_district));

        // statelistname and statelistid are filled in step, so a position in the dialog maps to
        // the same position in both lists.
        for (int x = 0; x < StatesCollection.statesCollectionArr.size(); x++) {
            statelistname.add(StatesCollection.statesCollectionArr.get(x).state_name);
            statelistid.add(StatesCollection.statesCollectionArr.get(x).state_id);
            Log.i("stateval", "" + StatesCollection.statesCollectionArr.get(x).state_name);
        }

        ArrayAdapter<String> dataAdapter1_new = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, statelistname);
        dataAdapter1_new.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // State, district and city form a cascade. Picking a state clears the district and city
        // text, filters DistrictCollection by state_id (case-insensitive), and builds a fresh
        // district dialog and click listener. Picking a district does the same for cities.
        // districtDialog and cityDialog exist only after those picks.
        input_retailer_state = ((EditText) findViewById(R.id.input_retailer_state));
        // stateDialog is assigned further down in onCreate, before any click can arrive, so it is
        // never null here.
        input_retailer_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stateDialog.show();
            }
        });

        AlertDialog.Builder builder22 = new AlertDialog.Builder(this);
        builder22.setTitle("Select State:-");
        builder22.setAdapter(dataAdapter1_new, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                input_retailer_state.setText(statelistname.get(i));
                state_id = statelistid.get(i);
                input_retailer_district.setText("");
                input_retailer_city.setText("");

                final List<String> districtNames = new ArrayList<>();
                final List<String> districtIds = new ArrayList<>();
                for (int y = 0; y < DistrictCollection.DistrictCollectionArr.size(); y++) {
                    if (state_id.equalsIgnoreCase(DistrictCollection.DistrictCollectionArr.get(y).state_id)) {
                        districtNames.add(DistrictCollection.DistrictCollectionArr.get(y).district_name);
                        districtIds.add(DistrictCollection.DistrictCollectionArr.get(y).district_id);
                    }
                }

                ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, districtNames);
                dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Replaces the placeholder listener set after this dialog is built, so the
                // district field now opens the dialog. It captures this pick's districtNames; an
                // empty list shows "No District available!" and opens nothing.
                input_retailer_district.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (input_retailer_state.getText().toString().trim().isEmpty()) {
                            Toast.makeText(getApplicationContext(), "Please Select State", Toast.LENGTH_LONG).show();
                        } else {
                            if (districtNames.size() != 0)
                                districtDialog.show();
                            else
                                Toast.makeText(getApplicationContext(), "No District available!", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                AlertDialog.Builder builder3 = new AlertDialog.Builder(AddRetailActivity.this);
                builder3.setTitle("Select District:-");
                builder3.setAdapter(dataAdapter3, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // districtNames and districtIds share positions, so index i gives both the
                        // shown name and the stored id.
                        input_retailer_district.setText(districtNames.get(i));
                        district_id = districtIds.get(i);
                        input_retailer_city.setText("");

                        final List<String> cityNames = new ArrayList<>();
                        final List<String> cityIds = new ArrayList<>();
                        for (int z = 0; z < CityCollection.CityCollectionArr.size(); z++) {
                            if (district_id.equalsIgnoreCase(CityCollection.CityCollectionArr.get(z).district_id)) {
                                cityNames.add(CityCollection.CityCollectionArr.get(z).city_name);
                                cityIds.add(CityCollection.CityCollectionArr.get(z).city_id);
                            }
                        }

                        ArrayAdapter<String> dataAdapter31 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, cityNames);
                        dataAdapter31.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Looks up the same city view again before swapping its click listener for
                        // one bound to this district's cityNames.
                        input_retailer_city = ((EditText) findViewById(R.id.input_retailer_city));
                        input_retailer_city.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (input_retailer_district.getText().toString().trim().isEmpty()) {
                                    Toast.makeText(getApplicationContext(), "Please Select District", Toast.LENGTH_LONG).show();
                                } else {
                                    if (cityNames.size() != 0)
                                        cityDialog.show();
                                    else
                                        Toast.makeText(getApplicationContext(), "No City available!", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                        AlertDialog.Builder builder31 = new AlertDialog.Builder(AddRetailActivity.this);
                        builder31.setTitle("Select City:-");
                        builder31.setAdapter(dataAdapter31, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Sets the shown name and the stored id from the same position;
                                // for example, with cities ["A","B"] and ids ["7","9"], picking
                                // index 1 gives "B" and city_id "9".
                                input_retailer_city.setText(cityNames.get(i));
                                city_id = cityIds.get(i);
                            }
                        });

                        builder31.setCancelable(true);
                        cityDialog = builder31.create();

                    }
                });

                builder3.setCancelable(true);
                districtDialog = builder3.create();

            }
        });

        builder22.setCancelable(true);
        stateDialog = builder22.create();

        // Placeholder listeners used until a state or district has been picked; they only warn
        // when the parent field is empty and otherwise do nothing.
        input_retailer_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (input_retailer_state.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select State", Toast.LENGTH_LONG).show();
                }
            }
        });

        input_retailer_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (input_retailer_district.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select District", Toast.LENGTH_LONG).show();
                }
            }
        });

        // categoryNames holds the shown names and categoryIds the ids at the same positions.
        // The field shows the name while store_category keeps the id.
        allStoreCategories = new AllPackageManager(mContext).getAllStoreCategories();
        for (int x = 0; x < allStoreCategories.size(); x++) {

            categoryNames.add(allStoreCategories.get(x).getCategory_name());
            categoryIds.add(allStoreCategories.get(x).getStore_category_id());
        }
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, categoryNames);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        input_category = ((EditText) findViewById(R.id.input_category));
        input_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryDialog.show();
            }
        });
        AlertDialog.Builder builder21 = new AlertDialog.Builder(this);
        builder21.setTitle("Select Category:-");
        // For example, with names ["Grocery","Pharmacy"] and ids ["3","5"], picking index 1 shows
        // "Pharmacy" and sets store_category to "5".
        builder21.setAdapter(dataAdapter1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                input_category.setText(categoryNames.get(i));
                store_category = categoryIds.get(i);
            }
        });

        builder21.setCancelable(true);
        categoryDialog = builder21.create();

        back_storelistdetails = ((ImageView) findViewById(R.id.back_storelistdetails));
        back_storelistdetails.setOnClickListener(this);

        // A fresh map for this screen; submitting with no images sends it empty.
        imagesMap = new HashMap<>();
        bitmaps = new ArrayList<>();
        bitmaps = new ArrayList<Bitmap>();

        // Decodes the files listed in sdcardImagePaths at 200x200 into bitmaps.
        for (int i = 0; i < sdcardImagePaths.size(); i++) {
            // These paths come from the static list as it stood before this call; getFromSdcard
            // refreshes the list only after this loop, so on the first launch in a process the
            // loop runs zero times.
            Bitmap b = Utils.decodeFile(new File(sdcardImagePaths.get(i)), 200, 200);
            bitmaps.add(b);
        }
        linear = ((LinearLayout) findViewById(R.id.linear));

        getFromSdcard();
        lnrImages = (LinearLayout) findViewById(R.id.lnrImages);
        lnrImages_new = (LinearLayout) findViewById(R.id.lnrImages_new);
        contactus_addfile = ((ImageView) findViewById(R.id.contactus_addfile));
        contactus_addfile.setOnClickListener(this);

        first_ll = (LinearLayout) findViewById(R.id.first_ll);
        second_ll = (LinearLayout) findViewById(R.id.second_ll);
        // The screen starts with first_ll showing; upload, skip and every successful image result
        // switch to second_ll, and back switches to first_ll again.
        first_ll.setVisibility(View.VISIBLE);
        second_ll.setVisibility(View.GONE);

        upload_img_txt = (Button) findViewById(R.id.upload_img_txt);
        upload_img_txt.setOnClickListener(this);


        skip_upload_img_txt = (Button) findViewById(R.id.skip_upload_img_txt);
        skip_upload_img_txt.setOnClickListener(this);

        txt_submit_retail = (Button) findViewById(R.id.txt_submit_retail);
        txt_submit_retail.setOnClickListener(this);


        input_layout_category = (TextInputLayout) findViewById(R.id.input_layout_category);
        input_layout_retail_size = (TextInputLayout) findViewById(R.id.input_layout_retail_size);
        input_layout_retailer_address = (TextInputLayout) findViewById(R.id.input_layout_retailer_address);
        input_layout_ratailercontact = (TextInputLayout) findViewById(R.id.input_layout_ratailercontact);
        input_layout_ratailername = (TextInputLayout) findViewById(R.id.input_layout_ratailername);

        input_layout_retailer_city = (TextInputLayout) findViewById(R.id.input_layout_retailer_city);
        input_layout_retailer_state = (TextInputLayout) findViewById(R.id.input_layout_retailer_state);
        input_layout_retailer_district = (TextInputLayout) findViewById(R.id.input_layout_retailer_district);
        input_layout_retailer_zipcode = (TextInputLayout) findViewById(R.id.input_layout_retailer_zipcode);

    }

    /** The location updates asked for in onCreate and isInternetOn end with the screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        location.getLatitude();
        location.getLongitude();
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same two-stage behaviour as onBackPressed: from first_ll it returns to the store
            // list for beatID; from second_ll it drops every picked image and shows first_ll
            // again.
            case R.id.back_storelistdetails:
                if (first_ll.getVisibility() == View.VISIBLE) {
                    pictureCount = 0;
                    imagesMap.clear();
                    imglist.clear();
                    intent = new Intent(getApplicationContext(), ViewBeatAllStoresActivity.class);
                    intent.putExtra("finalbeatId", beatID);
                    startActivity(intent);
                    finish();
                } else {
                    pictureCount = 0;
                    imagesMap.clear();
                    imglist.clear();
                    first_ll.setVisibility(View.VISIBLE);
                    second_ll.setVisibility(View.GONE);
                }
                break;

            case R.id.contactus_addfile:
                selectImage();
                break;

            // Moves on only when at least one image is in imagesMap; for example, two images give
            // _image_count "2" and show both thumbnails in lnrImages_new.
            case R.id.upload_img_txt:
                try {
                    int count = imagesMap.size();
                    _image_count = Integer.toString(count);
                    if (imagesMap.size() != 0) {
                        lnrImages.removeAllViews();
                        lnrImages_new.removeAllViews();
                        first_ll.setVisibility(View.GONE);
                        second_ll.setVisibility(View.VISIBLE);

                        for (int y = 0; y < imglist.size(); y++) {
                            lnrImages_new.addView(imglist.get(y));
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Upload Image", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Please Upload Image", Toast.LENGTH_LONG).show();

                }
                break;

            // Skipping throws away any images picked so far, so the store is submitted with an
            // empty imagesMap unless images are added again.
            case R.id.skip_upload_img_txt:
                first_ll.setVisibility(View.GONE);
                second_ll.setVisibility(View.VISIBLE);
                pictureCount = 0;
                imagesMap.clear();
                imglist.clear();
                lnrImages.removeAllViews();
                lnrImages_new.removeAllViews();
                break;

            case R.id.txt_submit_retail:

                // The || chain stops at the first failing check, so only that field shows an error
                // and takes focus. For example, a filled name with an empty category flags the
                // category and checks nothing after it. The contact field is not part of this
                // chain.
                if (!validateRetailerName() || !validateCategory() || !validateRetailAddress() ||
                        !validateRetailState() || !validateRetailDistrict() || !validateRetailCity()
                        || !validateRetailZipCode()) {
                    return;
                } else {
                    serviceCall();
                }
                break;
        }

    }

    /**
     * Both photo options go ahead only when UtilityMarshmallowNew.checkPermission returns true; on
     * false nothing is started here. The camera is asked to write to fileUri, which
     * onActivityResult later decodes, so fileUri must be set before the intent starts.
     */
    private void selectImage() {

        final CharSequence[] items = {"Take Photo", "Choose from Image Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    boolean result = UtilityMarshmallowNew.checkPermission(AddRetailActivity.this);
                    if (result) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                    }
                } else if (items[item].equals("Choose from Image Gallery")) {
                    boolean result = UtilityMarshmallowNew.checkPermission(AddRetailActivity.this);
                    if (result) {
                        Intent i = new Intent(AddRetailActivity.this, CustomPhotoGalleryActivity.class);
                        startActivityForResult(i, PICK_IMAGE_MULTIPLE);
                    }
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled camera or gallery results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_IMAGE_MULTIPLE) {
                imagesPathList = new ArrayList<>();
                // The gallery returns every chosen path in one "data" extra separated by "|", so
                // "a.jpg|b.jpg" gives two entries; split needs the escaped pattern because "|" is
                // a regex metacharacter.
                imagesPath = data.getStringExtra("data").split("\\|");
                try {
                    mybitmap = new ArrayList<>();
                    for (int i = 0; i < imagesPath.length; i++) {
                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(250, 220);
                        lp.setMargins(10, 0, 10, 0);
                        imageView.setLayoutParams(lp);
                        imagesPathList.add(imagesPath[i]);
                        // Scaled so the longer side is reduced by an integer factor towards 1000
                        // px; getThumbnailBitmap returns null if decoding throws.
                        Bitmap tempbitmap = getThumbnailBitmap(imagesPath[i], 1000);
                        imageView.setImageBitmap(tempbitmap);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        lnrImages.addView(imageView);
                        imglist.add(imageView);
                        mybitmap.add(tempbitmap);

                        // Runs on every pass, so after the loop lnrImages_new holds all of
                        // imglist, this batch included, and second_ll is showing.
                        lnrImages.removeAllViews();
                        lnrImages_new.removeAllViews();
                        first_ll.setVisibility(View.GONE);
                        second_ll.setVisibility(View.VISIBLE);

                        for (int x = 0; x < imglist.size(); x++) {
                            lnrImages_new.addView(imglist.get(x));
                        }

                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // pictureCount counts images added and is reset to 0 whenever the images are
                // cleared; each image goes under its own key, store_picture1, store_picture2 and
                // so on.
                if (imagesPath != null) {
                    // Keys continue from pictureCount instead of restarting, so with one image
                    // already present, a batch of two becomes store_picture2 and store_picture3.
                    for (int i = 0; i < imagesPath.length; i++) {
                        this.pictureCount = pictureCount + 1;
                        imagesMap.put("store_picture" + pictureCount, getStringImage(mybitmap.get(i)));
                    }
                }
            } else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                try {
                    ImageView imageView = new ImageView(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(250, 220);
                    lp.setMargins(10, 0, 10, 0);
                    imageView.setLayoutParams(lp);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 8 decodes one eighth of each dimension, so a 4000x3000
                    // photo becomes 500x375, keeping the Base64 payload and memory small.
                    options.inSampleSize = 8;
                    Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);
                    mBitmap = bitmap;
                    // The count is raised before the map entry so this shot takes the next free
                    // key.
                    this.pictureCount = pictureCount + 1;

                    imagesMap.put("store_picture" + pictureCount, getStringImage(mBitmap));

                    ByteArrayOutputStream bao = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);

                    imageView.setImageBitmap(mBitmap);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);


                    lnrImages.addView(imageView);
                    imglist.add(imageView);
                    mybitmap.add(mBitmap);

                    lnrImages.removeAllViews();
                    lnrImages_new.removeAllViews();
                    first_ll.setVisibility(View.GONE);
                    second_ll.setVisibility(View.VISIBLE);

                    for (int y = 0; y < imglist.size(); y++) {
                        lnrImages_new.addView(imglist.get(y));
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    lnrImages.removeAllViews();
                    lnrImages_new.removeAllViews();
                    first_ll.setVisibility(View.GONE);
                    second_ll.setVisibility(View.VISIBLE);

                    for (int y = 0; y < imglist.size(); y++) {
                        lnrImages_new.addView(imglist.get(y));
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces the static sdcardImagePaths with a fresh list of absolute paths under FBM/Order
     * plus shipmentId on external storage. A missing directory leaves sdcardImagePaths empty.
     */
    public static void getFromSdcard() {
        sdcardImagePaths = new ArrayList<String>();
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "FBM/Order" + shipmentId);
        if (file.isDirectory()) {
            listFile = file.listFiles();
            // listFiles fills the static listFile array as well, and the paths are added in that
            // array's order.
            for (int i = 0; i < listFile.length; i++) {
                sdcardImagePaths.add(listFile[i].getAbsolutePath());
            }
        }
    }

    /**
     * getOutputMediaFile returns null when the directory can be neither found nor made, or when
     * type is not MEDIA_TYPE_IMAGE.
     */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Encodes at JPEG quality 100; Base64.DEFAULT breaks the output into lines, so the string
     * holds newlines.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * The first decode reads only the size, and the sample size is the longer side divided by
     * thumbnailSize with integer division. A 4032x3024 file with 1000 gives 4; a file under 1000
     * px gives 0, which BitmapFactory treats as 1.
     */
    private Bitmap getThumbnailBitmap(String path, int thumbnailSize) {

        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);

            int originalSize = (bounds.outHeight > bounds.outWidth) ? bounds.outHeight
                    : bounds.outWidth;

            BitmapFactory.Options opts = new BitmapFactory.Options();

            opts.inSampleSize = originalSize / thumbnailSize;
            return BitmapFactory.decodeFile(path, opts);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates the FBM/Order plus shipmentId directory if needed, then names the file
     * "shippment_item" plus a yyyyMMdd_HHmmss timestamp plus ".jpg"; two captures within the same
     * second get the same name.
     */
    private static File getOutputMediaFile(int type) {

        File mediaFile = null;

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/FBM/Order" + shipmentId);

        if (myDir.exists() || myDir.mkdirs()) {

            String timeStamp = new SimpleDateFormat(
                    "yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            if (type == MEDIA_TYPE_IMAGE) {
                mediaFile = new File(myDir.getPath() + File.separator + "shippment_item"
                        + timeStamp + ".jpg");
            }
        }
        return mediaFile;

    }

    @Override
    public void onBackPressed() {
        // From first_ll, back leaves for the store list with beatID; from second_ll it drops all
        // picked images and returns to first_ll instead of leaving.
        if (first_ll.getVisibility() == View.VISIBLE) {
            pictureCount = 0;
            imagesMap.clear();
            imglist.clear();
            intent = new Intent(getApplicationContext(), ViewBeatAllStoresActivity.class);
            intent.putExtra("finalbeatId", beatID);
            startActivity(intent);
            finish();
        } else {
            pictureCount = 0;
            imagesMap.clear();
            imglist.clear();
            first_ll.setVisibility(View.VISIBLE);
            second_ll.setVisibility(View.GONE);
        }
    }

    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void afterTextChanged(Editable editable) {
            view.getId();
        }
    }

    /**
     * Each validator follows the same rule: empty after trimming sets the error, moves focus there
     * and returns false; any other text clears the error and returns true.
     */
    private boolean validateCategory() {
        if (input_category.getText().toString().trim().isEmpty()) {
            input_layout_category.setError(getString(R.string.err_msg_selectcategory));
            requestFocus(input_category);
            return false;
        } else {
            input_layout_category.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateRetailAddress() {
        if (input_retailer_address.getText().toString().trim().isEmpty()) {
            input_layout_retailer_address.setError(getString(R.string.err_msg_selectaddress));
            requestFocus(input_retailer_address);
            return false;
        } else {
            input_layout_retailer_address.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateRetailCity() {
        if (input_retailer_city.getText().toString().trim().isEmpty()) {
            input_layout_retailer_city.setError(getString(R.string.err_msg_retailercity));
            requestFocus(input_retailer_city);
            return false;
        } else {
            input_layout_retailer_city.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateRetailDistrict() {
        if (input_retailer_district.getText().toString().trim().isEmpty()) {
            input_layout_retailer_district.setError(getString(R.string.err_msg_retailerdistrict));
            requestFocus(input_retailer_district);
            return false;
        } else {
            input_layout_retailer_district.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateRetailState() {
        if (input_retailer_state.getText().toString().trim().isEmpty()) {
            input_layout_retailer_state.setError(getString(R.string.err_msg_retailerstate));
            requestFocus(input_retailer_state);
            return false;
        } else {
            input_layout_retailer_state.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Checks only for emptiness, so any non-blank text passes, whatever its length or characters.
     */
    private boolean validateRetailZipCode() {
        if (input_retailer_zipcode.getText().toString().trim().isEmpty()) {
            input_layout_retailer_zipcode.setError(getString(R.string.err_msg_retailerzipcode));
            requestFocus(input_retailer_zipcode);
            return false;
        } else {
            input_layout_retailer_zipcode.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Fails when the trimmed text has fewer than 10 characters, so "98765" fails while any 10 or
     * more characters pass, digits or not.
     */
    private boolean validateRetailerContact() {
        String mobileNo = input_ratailercontact.getText().toString().trim();

        if (input_ratailercontact.getText().toString().trim().isEmpty() || (mobileNo.length() < 10)) {
            input_layout_ratailercontact.setError(getString(R.string.err_msg_mobile_no));
            requestFocus(input_ratailercontact);
            return false;
        } else {
            input_layout_ratailercontact.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateRetailerName() {
        if (input_ratailername.getText().toString().trim().isEmpty()) {
            input_layout_ratailername.setError(getString(R.string.err_msg_retailername));
            requestFocus(input_ratailername);
            return false;
        } else {
            input_layout_ratailername.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * The keyboard is forced visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    //============================================= [ WEB SERVICE CALL ] =================================
    private boolean serviceCall() {

        store_name = input_ratailername.getText().toString();
        contact = input_ratailercontact.getText().toString();
        store_value = "11";
        address = input_retailer_address.getText().toString();
        city = input_retailer_city.getText().toString();
        state = input_retailer_state.getText().toString();
        zipcode = input_retailer_zipcode.getText().toString();

        ConnectionDetector connectionDetector = new ConnectionDetector(this);
        if (connectionDetector.isConnectingToInternet()) {

            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isGPSEnabled) {
                boolean result = UtilityMarshmallow.checkPermission(AddRetailActivity.this);
                if (result) {
                    GPSTracker gps = new GPSTracker(this);

                    if (gps.canGetLocation()) {
                        lat = gps.getLatitude();
                        longi = gps.getLongitude();

                        latitude = Double.toString(lat);
                        longitude = Double.toString(longi);
                    }
                    new TaskAddRetailData().execute();
                }
            } else {
                showGPSDisabledAlertToUser();
            }
        } else {
            // Offline, a snackbar is shown on the linear layout with a RETRY action whose handler
            // does nothing, so the user must tap submit again.
            Snackbar snackbar = Snackbar.make(linear, "No internet connection!", Snackbar.LENGTH_LONG)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

            // Changing action button text color
            snackbar.setActionTextColor(Color.RED);

            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);

            snackbar.show();
        }
        return true;
    }

    /**
     * The dialog can't be dismissed by tapping outside; Ok opens location settings and Cancel just
     * closes it. Either way nothing is submitted until submit is tapped again.
     */
    private void showGPSDisabledAlertToUser() {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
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

    //============================================= [ TASK ADD STORE DATA ] ==============================
    public class TaskAddRetailData extends AsyncTask<String, Void, Void> {
        String responseString = "", s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog = initProgressDialog();
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                // Runs on the background thread but reads fields such as imagesMap and city_id
                // straight from the activity, so they must not change while the upload runs.
                responseString = new AllPackageManager(AddRetailActivity.this).SubmitAddRetailData("addStore",
                        beat_id, store_category, store_name, contact,
                        store_value, address, state_id, district_id, city_id, zipcode,
                        longitude, latitude, imagesMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (responseString.equals("100")) {
                if (getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) AddRetailActivity.this
                            .getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                new TaskgetEmployeeBeatData().execute();
            } else {
                progressDialog.dismiss();
                Snackbar snackbar = Snackbar.make(linear, "" + responseString, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        }
    }

    //============================================= [ TASK GET BEAT DATA ] ===============================
    public class TaskgetEmployeeBeatData extends AsyncTask<String, Void, Void> {
        String responseString = "", s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                responseString = new AllPackageManager(AddRetailActivity.this).getEmployeeBeat
                        ("getEmployeeBeat", beat_date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                progressDialog.dismiss();

                // Connectivity is checked again before confirming; if it dropped during the
                // refresh the user stays here with a toast, although the store was already sent.
                if (responseString.equals("100")) {
                    ConnectionDetector connectionDetector = new ConnectionDetector(AddRetailActivity.this);
                    if (connectionDetector.isConnectingToInternet()) {
                        Toast.makeText(getApplicationContext(), "Store Has Been Added Successfully!", Toast.LENGTH_LONG).show();
                        intent = new Intent(getApplicationContext(), ViewBeatAllStoresActivity.class);
                        intent.putExtra("finalbeatId", beatID);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please check your Internet Connection", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar snackbar = Snackbar.make(linear, "" + responseString, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a non-cancelable dialog that fills the window with a transparent background and a
     * message in black at 1.3 times the normal size; it uses mContext, so it can only be shown
     * while the activity is alive.
     */
    public ProgressDialog initProgressDialog() {
        String s = "Please wait...";
        SpannableString ss2 = new SpannableString(s);
        ss2.setSpan(new RelativeSizeSpan(1.3f), 0, ss2.length(), 0);
        ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, ss2.length(), 0);

        ProgressDialog progressDialog = new ProgressDialog(mContext, android.R.style.Theme_DeviceDefault_Light_Dialog);

        Window window = progressDialog.getWindow();
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setMessage(ss2);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        return progressDialog;
    }

    /**
     * When online with a location fix, this starts a reverse-geocode lookup that pre-fills the
     * address and zipcode fields. Returns false when no network is up.
     */
    public final boolean isInternetOn() {
        boolean isCheck = false;

        ConnectivityManager connec = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // The active network, whichever type it is, counts as online when connected or connecting;
        // a device may have no mobile or no wifi radio.
        NetworkInfo active = connec.getActiveNetworkInfo();
        if (active != null && active.isConnectedOrConnecting()) {
            // This GPS block repeats the one in onCreate, so updates are requested again with the
            // same listener, which onDestroy removes.
            GPSTracker gps = new GPSTracker(this);
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Criteria criteria = new Criteria();
                String bestProvider = locationManager.getBestProvider(criteria, true);
                location = locationManager.getLastKnownLocation(bestProvider);
                if (location != null) {
                    onLocationChanged(location);
                }
                locationManager.requestLocationUpdates(bestProvider, 20000, 0, this);
            } else {
                Toast.makeText(getApplicationContext(), "Please Turn On GPS", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }

            // The lookup starts only when the network is still up and canGetLocation returns true;
            // otherwise the fields are left for the user to fill.
            active = connec.getActiveNetworkInfo();
            if (active != null && active.isConnectedOrConnecting()) {
                if (gps.canGetLocation()) {
                    geocodeLatitude = gps.getLatitude();
                    geocodeLongitude = gps.getLongitude();

                    geocoder = new Geocoder(this, Locale.getDefault());
                    new TaskgetAddress().execute();
                }
            }
            // True whenever the active network was connected or connecting, even if no geocode
            // lookup was started.
            isCheck = true;
        } else if (active == null || active.getState() == NetworkInfo.State.DISCONNECTED) {
            isCheck = false;
        }
        return isCheck;
    }

    /**
     * Reverse-geocodes geocodeLatitude,geocodeLongitude over HTTP under a full-screen progress dialog. The
     * response lines are concatenated without separators. An IO failure returns whatever was read
     * so far, often "", and parsing then fills nothing.
     */
    public class TaskgetAddress extends AsyncTask<String, Void, String> {

        String response = "";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                progressDialog = initProgressDialog();
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // For example, 12.5 and 77.25 produce
                // "?latlng=12.5,77.25&output=json&sensor=false" after Constant.GEOCODEURL.
                String geocodeUrl = Constant.GEOCODEURL + "?latlng=" + geocodeLatitude + "," + geocodeLongitude + "&output=json&sensor=false";
                HttpClient client = new DefaultHttpClient();
                HttpResponse hr = null;
                try {
                    hr = client.execute(new HttpGet(geocodeUrl));

                    HttpEntity entity = hr.getEntity();
                    BufferedReader br = new BufferedReader(new InputStreamReader(entity.getContent()));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        response += buff;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // The dialog is dismissed before parsing, so a parse failure still clears it.
                progressDialog.dismiss();
                Log.i("response_address2", "" + result);
                parseGoogleMapAPIData(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Reads only the first result and fills two fields: address from the first three components'
     * long_name values joined by spaces, and zipcode from the component typed exactly postal_code.
     * For example, components "12", "Main Road", "Town" give "12 Main Road Town". Its latitude and
     * longitude locals shadow the fields, so the submitted coordinates are not changed here.
     */
    public void parseGoogleMapAPIData(String json_str) {

        String street_number = "";
        String addressPart0 = "";
        String addressPart1 = "";
        String addressPart2 = "";
        String route = "";
        List<String> sublocality = new ArrayList<String>();
        String locality = "";
        String sublocalityStr = "";
        String administrative_area_level_2 = "";
        String administrative_area_level_1 = "";
        String postal_code = "";
        String country = "";
        String formatted_address = "";
        String latitude = "";
        String longitude = "";
        String[] result = {"", ""};
        try {
            // nextValue shows the top-level JSON type first, so an array, a bare string or an
            // empty response reaches the ZERO_RESULT branch instead of the JSONObject parse.
            Object json = new JSONTokener(json_str).nextValue();
            if (json instanceof JSONObject) {
                JSONObject obj = new JSONObject(json_str);

                if (obj != null) {

                    if (obj.has("results")) {
                        JSONArray jArray = obj.getJSONArray("results");

                        // An empty results array takes the else branch, which reads status and
                        // leaves both fields as they were.
                        if (jArray != null && jArray.length() > 0) {

                            JSONObject mainObj = jArray.getJSONObject(0);

                            if (mainObj != null) {

                                if (mainObj.has("formatted_address")) {
                                    formatted_address = mainObj.getString("formatted_address");
                                    result[0] = formatted_address;

                                }

                                if (mainObj.has("geometry")) {
                                    JSONObject geometryObj = mainObj.getJSONObject("geometry");


                                    if (geometryObj != null && geometryObj.has("location")) {

                                        JSONObject locObj = geometryObj.getJSONObject("location");

                                        latitude = locObj.getString("lat");
                                        longitude = locObj.getString("lng");
                                    }
                                }

                                if (mainObj.has("address_components")) {
                                    JSONArray addressArray = mainObj.getJSONArray("address_components");
                                    if (addressArray != null && addressArray.length() > 0) {

                                        for (int j = 0; j < addressArray.length(); j++) {
                                            // the first three components make up the displayed address
                                            JSONObject obj0 = addressArray.getJSONObject(0);
                                            addressPart0 = obj0.getString("long_name");

                                            JSONObject obj1 = addressArray.getJSONObject(1);
                                            addressPart1 = obj1.getString("long_name");

                                            JSONObject obj2 = addressArray.getJSONObject(2);
                                            addressPart2 = obj2.getString("long_name");
                                            JSONObject itemObj = addressArray.getJSONObject(j);


                                            if (itemObj != null && itemObj.has("types")) {
                                                JSONArray typesArray = itemObj.getJSONArray("types");
                                                // Each type test needs an exact array length:
                                                // ["postal_code"] matches, but ["postal_code","x"]
                                                // does not. Country must have exactly two types with
                                                // "country" first, such as ["country","political"].
                                                if (typesArray != null && (typesArray.length() == 1)
                                                        && (typesArray.get(0).equals("street_number"))) {
                                                    if (itemObj.has("long_name")) {
                                                        street_number = itemObj.getString("long_name");
                                                    }
                                                }

                                                if (typesArray != null && (typesArray.length() == 1)
                                                        && (typesArray.get(0).equals("route"))) {
                                                    if (itemObj.has("long_name")) {
                                                        route = itemObj.getString("long_name");
                                                    }
                                                }

                                                if (typesArray != null && (typesArray.length() == 1)
                                                        && (typesArray.get(0).equals("postal_code"))) {
                                                    if (itemObj.has("long_name")) {
                                                        postal_code = itemObj.getString("long_name");
                                                    }
                                                }

                                                if (typesArray != null && (typesArray.length() == 2)
                                                        && (typesArray.get(0).equals("country"))) {
                                                    if (itemObj.has("long_name")) {
                                                        country = itemObj.getString("long_name");
                                                    }
                                                }
                                            }
                                        }

                                        // Several of the logged values, such as locality and both
                                        // administrative areas, are never filled, so they always
                                        // log as empty.
                                        Log.i("respo_street_number", "" + addressPart0 + " " + addressPart1 + " " + addressPart2);
                                        Log.i("respo_route", "" + route);
                                        Log.i("respo_sublocality", "" + sublocality);
                                        Log.i("respo_locality", "" + locality);
                                        Log.i("respo_admin_area2", "" + administrative_area_level_2);
                                        Log.i("respo_admin_area1", "" + administrative_area_level_1);
                                        Log.i("respo_postal_code", "" + postal_code);
                                        Log.i("respo_country", "" + country);
                                        Log.i("respo_formatted_address", "" + formatted_address);
                                        Log.i("respo_sublocalityStr", "" + sublocalityStr);
                                        Log.i("respo_lat", "" + latitude);
                                        Log.i("respo_lng", "" + longitude);
                                        Log.i("respo_street", "" + street_number);

                                        try {
                                            input_retailer_address.setText("" + addressPart0 + " " + addressPart1 + " " + addressPart2);
                                            input_retailer_zipcode.setText(postal_code);
                                            // Drops the last two space-separated words of
                                            // formatted_address, so "A B C D" becomes "A B". With
                                            // fewer than two spaces, lastIndexOf returns -1 and
                                            // substring throws into the empty catch, after the
                                            // fields above were filled.
                                            int index = formatted_address.lastIndexOf(" ");
                                            finaladdress = formatted_address.substring(0, index);
                                            int index1 = finaladdress.lastIndexOf(" ");
                                            finaladdress = finaladdress.substring(0, index1);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        } else {
                            // The status is read but not used; ZERO_RESULT goes into the local
                            // result array only, so the user sees no message.
                            obj.getString("status");
                            result[0] = ZERO_RESULT;
                        }
                    }

                }
            } else {
                result[0] = ZERO_RESULT;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
