// Stand-in for Baidu's com.baidu.location.LocationClient (a device plus Baidu's servers): each fix is the
// device's last known location from android.location.LocationManager (GPS, then network), reverse-geocoded
// with android.location.Geocoder, delivered on the main looper. locType 61 = GPS fix, 161 = network fix,
// 62 = no fix (no location, or no address when one is asked for). From android.location.Address:
// province=adminArea, city=locality, district=subLocality, town=premises, street=thoroughfare,
// locationDescribe=featureName, adCode=postalCode, countryCode=countryCode.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
  public interface Notify { void onReceiveLocation(BDLocation location); }

  private final Context context;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final List<Notify> listeners = new ArrayList<>();
  private LocationClientOption option = new LocationClientOption();
  private boolean started;
  private final Runnable fix = this::requestFix;
  private static Geocoder geocoder;
  private static Context geocoderApp;

  /** The one Geocoder all clients ask (a test gives it addresses through ShadowGeocoder). */
  public static synchronized Geocoder getGeocoder(Context context) {
    if (geocoderApp != context.getApplicationContext()) {
      geocoderApp = context.getApplicationContext();
      geocoder = new Geocoder(geocoderApp);
    }
    return geocoder;
  }

  public LocationClient(Context context) { this.context = context.getApplicationContext(); }

  public LocationClient(Context context, LocationClientOption option) {
    this(context);
    setLocOption(option);
  }

  public void setLocOption(LocationClientOption option) { this.option = option; }
  public void registerNotifyLocationListener(Notify listener) { listeners.add(listener); }
  public void registerLocationListener(BDAbstractLocationListener listener) { listeners.add(listener); }
  public void unRegisterLocationListener(BDAbstractLocationListener listener) { listeners.remove(listener); }
  public boolean isStarted() { return started; }

  public void start() {
    if (started) return;
    started = true;
    requestFix();
  }

  public void stop() {
    started = false;
    main.removeCallbacks(fix);
  }

  private void requestFix() {
    LocationClientOption o = option;
    new Thread(() -> {
      BDLocation result = locate(o);
      main.post(() -> deliver(result, o));
    }).start();
  }

  private void deliver(BDLocation result, LocationClientOption o) {
    if (!started) return;
    for (Notify listener : new ArrayList<>(listeners)) listener.onReceiveLocation(result);
    int next = o.locationNotify && result.locType == 61 ? 1000 : o.getScanSpan();
    if (started && next > 0) main.postDelayed(fix, next);
  }

  private BDLocation locate(LocationClientOption o) {
    BDLocation result = new BDLocation();
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    Location location = null;
    int type = 61;
    try {
      if (o.openGps && o.mode != LocationClientOption.LocationMode.Battery_Saving)
        location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      if (location == null && o.mode != LocationClientOption.LocationMode.Device_Sensors) {
        type = 161;
        location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
      }
    } catch (SecurityException e) {
      return result; // no location permission
    }
    if (location == null) return result;
    result.latitude = location.getLatitude();
    result.longitude = location.getLongitude();
    if (!o.needAddress) {
      result.locType = type;
      return result;
    }
    try {
      List<Address> found = getGeocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
      if (found == null || found.isEmpty()) return result;
      Address a = found.get(0);
      result.province = text(a.getAdminArea());
      result.city = text(a.getLocality());
      result.district = text(a.getSubLocality());
      result.town = text(a.getPremises());
      result.street = text(a.getThoroughfare());
      result.adCode = text(a.getPostalCode());
      result.countryCode = text(a.getCountryCode());
      if (o.needLocationDescribe) result.locationDescribe = text(a.getFeatureName());
      result.locType = type;
    } catch (Exception e) {
      // the geocoder's service failed: no address, so no fix
    }
    return result;
  }

  private static String text(String s) { return s == null ? "" : s; }
}
