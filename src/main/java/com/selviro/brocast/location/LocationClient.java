/*
 * Wraps Android's LocationManager behind a Builder-configured client. start() subscribes one
 * shared system listener to whichever of the network and GPS providers the device has, with
 * callbacks on the main looper; stop() removes that listener from all providers at once. Setup
 * failures (no location service, no provider, missing permission) reach listeners through
 * onLocationError. The started flag links the two calls: start sets it, and stop does nothing
 * unless it is set.
 */
package com.selviro.brocast.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Location client used by HomeActivity, written over the system LocationManager (stand-in for the
 * location SDK the app was built with). start asks the network and GPS providers for fixes, each
 * fix goes to every registered listener, with the address filled in by Geocoder when needAddress is
 * set. A scan interval of 0 means a single fix per start.
 */
public class LocationClient {

    /**
     * onLocationError receives both the client's own IllegalStateException and any
     * SecurityException from the platform.
     */
    public interface LocationListener {
        void onLocationChanged(LocationInfo location);

        void onLocationError(Throwable error);
    }

    /**
     * One fix: coordinates and, when asked for and known, the address parts.
     */
    public static class LocationInfo {
        private final double latitude;
        private final double longitude;
        /**
         * Address parts start empty and stay so when needAddress is off, the Geocoder is absent or
         * the lookup fails; city, district and street are never null.
         */
        private String city = "";
        private String district = "";
        private String street = "";
        private String address = "";

        public LocationInfo(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to 0 and is passed as the minimum time in milliseconds between system updates;
         * e.g. 5000 requests updates with a five-second minimum interval.
         */
        private int scanInterval;
        private boolean needAddress;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setScanInterval(int scanInterval) {
            this.scanInterval = scanInterval;
            return this;
        }

        public Builder setNeedAddress(boolean needAddress) {
            this.needAddress = needAddress;
            return this;
        }

        public LocationClient build() {
            return new LocationClient(this);
        }
    }

    private final Context context;
    private final int scanInterval;
    private final boolean needAddress;
    private final List<LocationListener> listeners = new ArrayList<>();
    private boolean started;

    private final android.location.LocationListener systemListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Runs before dispatch, so the first fix from either provider ends both subscriptions;
            // a negative interval counts as 0 here and in start().
            if (scanInterval <= 0) {
                stop();
            }
            dispatch(toInfo(location));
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
    };

    private LocationClient(Builder builder) {
        // Keeps the application context when there is one, so a client built from an Activity does
        // not hold that Activity.
        this.context = builder.context.getApplicationContext() != null ? builder.context.getApplicationContext() : builder.context;
        this.scanInterval = builder.scanInterval;
        this.needAddress = builder.needAddress;
    }

    public void registerListener(LocationListener listener) {
        // Ignores null and any listener already present by equals, so registering twice still
        // delivers each fix once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(LocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            dispatchError(new IllegalStateException("no location service"));
            return;
        }
        try {
            // Network comes first, then GPS; both share systemListener, so fixes from either
            // arrive in the same callback.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (manager.getAllProviders().contains(provider)) {
                    // Math.max turns a negative interval into 0 ms; a minimum distance of 0 means
                    // updates are not filtered by how far the device has moved.
                    manager.requestLocationUpdates(provider, Math.max(scanInterval, 0), 0, systemListener, Looper.getMainLooper());
                    started = true;
                }
            }
            // started stays false when the device lists neither provider, and that is reported as
            // an error rather than waiting silently.
            if (!started) {
                dispatchError(new IllegalStateException("no location provider"));
            }
        } catch (SecurityException e) {
            // Without location permission requestLocationUpdates throws SecurityException; it goes
            // to listeners instead of to the caller.
            dispatchError(e);
        }
    }

    public void stop() {
        // Makes repeated stop() calls harmless, such as a manual stop after a single-fix callback.
        if (!started) {
            return;
        }
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(systemListener);
        }
    }

    private LocationInfo toInfo(Location location) {
        LocationInfo info = new LocationInfo(location.getLatitude(), location.getLongitude());
        if (needAddress && Geocoder.isPresent()) {
            try {
                // Runs synchronously on the calling thread, the main thread for system fixes;
                // Locale.CHINA sets the language of the names, and 1 asks for at most one match.
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    info.city = a.getLocality() != null ? a.getLocality() : "";
                    info.district = a.getSubLocality() != null ? a.getSubLocality() : "";
                    info.street = a.getThoroughfare() != null ? a.getThoroughfare() : "";
                    // Only the first address line is used; a negative max index means the Address
                    // has no lines.
                    info.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
                }
            } catch (Exception e) {
                // Any failure leaves the address fields empty; the coordinates are still returned.
                e.printStackTrace();
            }
        }
        return info;
    }

    private void dispatch(LocationInfo info) {
        // Iterates a copy, so a listener may register or unregister during the callback without a
        // ConcurrentModificationException.
        for (LocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(info);
        }
    }

    private void dispatchError(Throwable error) {
        for (LocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationError(error);
        }
    }
}
