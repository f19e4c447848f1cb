/*
 * Decides whether night mode should apply, either from the system power-save setting or from the
 * sun's position at the device's last known location. Variant 0 holds a PowerManager and listens
 * for power-save changes. Variant 1 holds an ObjectHolder of context, LocationManager and
 * CachedNightState, and listens for time, time-zone and minute-tick broadcasts. The location
 * variant reuses its cached answer until it expires, then recomputes it from network and GPS fixes
 * and stores the next sunrise or sunset as the new expiry.
 */
package app.twilight;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.text.format.DateUtils;
import android.util.Log;

import app.animation.MonitorBase;
import app.builder.ObjectHolder;
import app.state.CachedNightState;
import app.support.CompatUtils;

import java.util.Calendar;

public final class NightModeMonitor extends MonitorBase {
    public final Object source;
    public final NightModeHost owner;
    public final int variant;

    public NightModeMonitor(NightModeHost host, Context context) {
        super(host);
        this.variant = 0;
        this.owner = host;
        // The PowerManager is taken from the application context, so the monitor keeps no
        // reference to the passed context.
        this.source = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    public NightModeMonitor(NightModeHost host, ObjectHolder location) {
        super(host);
        this.variant = 1;
        this.owner = host;
        // The holder's primary, secondary and tertiary slots must hold the Context,
        // LocationManager and CachedNightState that computeNightState casts them to.
        this.source = location;
    }

    @Override
    public final IntentFilter createIntentFilter() {
        switch (this.variant) {
            case 0:
                IntentFilter powerSave = new IntentFilter();
                powerSave.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return powerSave;
            default:
                IntentFilter timeChanged = new IntentFilter();
                timeChanged.addAction("android.intent.action.TIME_SET");
                timeChanged.addAction("android.intent.action.TIMEZONE_CHANGED");
                // TIME_TICK arrives every minute, on top of clock and time-zone changes.
                timeChanged.addAction("android.intent.action.TIME_TICK");
                return timeChanged;
        }
    }

    // Returns 2 when night mode applies, 1 otherwise.
    @Override
    public final int computeNightState() {
        int i = 1;
        switch (this.variant) {
            case 0:
                return PowerUtils.isPowerSaveMode((PowerManager) this.source) ? 2 : 1;
            default:
                ObjectHolder holder = (ObjectHolder) this.source;
                CachedNightState cached = (CachedNightState) holder.tertiary;
                boolean isNight = false;
                long expiryTime;
                // A cache that has not expired answers directly, with no permission checks or
                // location lookups.
                if (cached.expiresAt > System.currentTimeMillis()) {
                    isNight = cached.isNight;
                } else {
                    LocationManager locationManager = (LocationManager) holder.secondary;
                    Context context = (Context) holder.primary;
                    int compatCar = CompatUtils.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                    Location lastKnownLocation;
                    if (PackageManager.PERMISSION_GRANTED == coarsePermission) {
                        try {
                            // A disabled provider, or a lookup that throws, leaves that fix null;
                            // the error is only logged.
                            if (locationManager.isProviderEnabled("network")) {
                                lastKnownLocation = locationManager.getLastKnownLocation("network");
                            } else {
                                lastKnownLocation = null;
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                            lastKnownLocation = null;
                        }
                    } else {
                        lastKnownLocation = null;
                    }
                    Location gpsLocation;
                    if (CompatUtils.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                gpsLocation = locationManager.getLastKnownLocation("gps");
                            } else {
                                gpsLocation = null;
                            }
                        } catch (Exception e) {
                            gpsLocation = null;
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                    } else {
                        gpsLocation = null;
                    }
                    // With both fixes, the one with the later time wins and a tie keeps the
                    // network fix; with only one, that one is used.
                    if (gpsLocation != null && lastKnownLocation != null) {
                        if (gpsLocation.getTime() > lastKnownLocation.getTime()) {
                            lastKnownLocation = gpsLocation;
                        }
                    } else {
                        if (gpsLocation != null) {
                            lastKnownLocation = gpsLocation;
                        }
                    }
                    if (lastKnownLocation != null) {
                        long timeInMillis = System.currentTimeMillis();
                        if (SunCalculator.instance == null) {
                            SunCalculator.instance = new SunCalculator();
                        }
                        SunCalculator sunCalc = SunCalculator.instance;
                        // The calculation for now runs last before the reads below, so state,
                        // sunrise and sunset reflect the current time, and a state of 1 marks
                        // night.
                        sunCalc.update(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), timeInMillis - DateUtils.DAY_IN_MILLIS);
                        sunCalc.update(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), timeInMillis);
                        if (sunCalc.state == 1) {
                            isNight = true;
                        }
                        // yesterdaySunset takes the sunrise and yesterdaySunrise takes the sunset
                        // from the calculation for now.
                        long yesterdaySunset = sunCalc.sunrise;
                        long yesterdaySunrise = sunCalc.sunset;
                        // The third calculation, one day ahead, supplies the sunrise used once the
                        // current sunset has passed.
                        sunCalc.update(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), timeInMillis + DateUtils.DAY_IN_MILLIS);
                        long tomorrowSunrise = sunCalc.sunrise;
                        // Example: with sunrise 06:00 and sunset 18:00, a time of 12:00 is after
                        // sunrise but not after sunset, so the cache expires at 18:01. At 05:00 it
                        // expires at 06:01, and at 20:00 it expires one minute after the next
                        // day's sunrise. A -1 for either time makes the cache last 12 hours
                        // instead.
                        if (yesterdaySunset != -1 && yesterdaySunrise != -1) {
                            if (timeInMillis <= yesterdaySunrise) {
                                if (timeInMillis <= yesterdaySunset) {
                                    expiryTime = yesterdaySunset;
                                } else {
                                    expiryTime = yesterdaySunrise;
                                }
                            } else {
                                expiryTime = tomorrowSunrise;
                            }
                            expiryTime += DateUtils.MINUTE_IN_MILLIS;
                        } else {
                            expiryTime = timeInMillis + 12 * DateUtils.HOUR_IN_MILLIS;
                        }
                        // Only this path stores a new cache entry.
                        cached.isNight = isNight;
                        cached.expiresAt = expiryTime;
                    } else {
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Without a location, the answer comes from the local hour, with night
                        // from 22:00 until before 06:00. Nothing is cached, so the next call tries
                        // the location again.
                        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                        isNight = hour < 6 || hour >= 22;
                    }
                }
                return isNight ? 2 : i;
        }
    }

    @Override
    public final void refresh() {
        // Both variants refresh the same way, asking the host to reapply day/night with both flags
        // true.
        switch (this.variant) {
            case 0:
                this.owner.applyDayNight(true, true);
                return;
            default:
                this.owner.applyDayNight(true, true);
                return;
        }
    }
}
