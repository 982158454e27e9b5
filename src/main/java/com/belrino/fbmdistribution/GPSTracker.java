package com.belrino.fbmdistribution;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.android.db.DaoSession;
import com.android.db.UserLocationDetail;
import com.manager.BaseManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the device location from the network and GPS providers. It starts from each enabled
 * provider's last known fix (GPS wins over network) and keeps listening for new fixes, which
 * replace the stored latitude and longitude. Latitude and longitude stay 0.0 until a fix is known.
 * Each fix is also kept as a UserLocationDetail row until it is sent to the server, once: every
 * tracker hears each new fix, and each new tracker reads the last known fix again.
 */
public class GPSTracker implements LocationListener {

    // At most one update per minute, and only after moving 10 metres.
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    // The fix each provider reported last, once kept.
    private static final Map<String, Location> keptFixes = new HashMap<>();

    private final Context mContext;
    boolean canGetLocation = false;
    double latitude, longitude;

    public GPSTracker(Context context) {
        this.mContext = context;
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        try {
            for (String provider : providers) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    canGetLocation = true;
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                    }
                }
            }
        } catch (SecurityException e) {
            // Location permission not granted yet: no fix, and no updates.
            e.printStackTrace();
        }
    }

    /**
     * True when the network or the GPS provider is enabled and location permission was granted.
     */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        if (location.equals(keptFixes.put(location.getProvider(), new Location(location)))) {
            return;
        }
        DaoSession daoSession = BaseManager.getDBSessoin(mContext);
        daoSession.getUserLocationDetailDao().insert(new UserLocationDetail(String.valueOf(latitude), String.valueOf(longitude),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())));
        daoSession.getDatabase().close();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
