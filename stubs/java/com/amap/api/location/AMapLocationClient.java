// Stand-in for Gaode's com.amap.api.location.AMapLocationClient (the device's location service).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Takes its fix from Android's LocationManager (the newest last known position of the enabled
 * providers) and the place names from Android's Geocoder. Answers reach the listener on the main
 * thread. As with the SDK, a client can only be made once the user's consent to the privacy terms
 * has been recorded through updatePrivacyShow / updatePrivacyAgree.
 */
public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locateTask = this::locate;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("the privacy terms have not been shown and agreed to");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Asks for an answer; one still waiting is not asked for twice. */
    public void startLocation() {
        handler.removeCallbacks(locateTask);
        handler.post(locateTask);
    }

    public void stopLocation() {
        handler.removeCallbacks(locateTask);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        AMapLocation answer;
        try {
            Location fix = lastKnownLocation();
            answer = fix == null ? new AMapLocation(13) : named(new AMapLocation(fix));
        } catch (SecurityException e) {
            answer = new AMapLocation(12);
        }
        if (!option.onceLocation) {
            handler.postDelayed(locateTask, AMapLocationClientOption.INTERVAL);
        }
        if (listener != null) {
            listener.onLocationChanged(answer);
        }
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    private AMapLocation named(AMapLocation location) {
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                location.city = address.getLocality();
                location.address = address.getAddressLine(0);
            }
        } catch (IOException e) {
            // No names to be had; the fix stands without them.
        }
        return location;
    }
}
