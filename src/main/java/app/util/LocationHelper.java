/*
 * Returns a readable address for the device's last known position, relying on a cached value
 * because the lookup is asynchronous. getCurrentAddress reloads the address saved under Location,
 * picks an enabled coarse, low-power provider, and checks location permission. If a last known fix
 * exists, it converts the fix and fires a reverse-geocoding GET, and GeocodeCallback later updates
 * lastAddress and the saved value. The result is an empty string when no manager, provider or
 * permission is available, and otherwise the address saved by an earlier lookup.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.zhy.http.okhttp.builder.GetBuilder;


public class LocationHelper {

    /**
     * Shared with GeocodeCallback, which writes the newest address here when the reply arrives.
     */
    public static String lastAddress = "";

    public static String getCurrentAddress() {
        // Reloaded on every call, so a reply saved by GeocodeCallback since the last call is what
        // this call returns.
        lastAddress = AppUtils.getString("Location", "");
        LocationManager locationManager = (LocationManager) MyApplication.mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return "";
        }
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // Passing true limits the choice to enabled providers. When no enabled provider matches,
        // this returns null.
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider == null) {
            return "";
        }
        // Either permission is enough. The last known fix is read only when at least one is
        // granted.
        if (ContextCompat.checkSelfPermission(MyApplication.mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(MyApplication.mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        Location location = locationManager.getLastKnownLocation(provider);
        if (null != location) {
            double x = location.getLongitude();
            double y = location.getLatitude();

            // flag is true when the fix lies outside the GeoConstants box. For example, a
            // longitude of 10.0 is below minLongitude 72.004, so the offset block is skipped and
            // only the final conversion applies.
            boolean flag = (x < GeoConstants.minLongitude || x > GeoConstants.maxLongitude || y < GeoConstants.minLatitude || y > GeoConstants.maxLatitude);

            // inside the bounding box: shift WGS-84 coordinates to GCJ-02
            if (!flag) {
                double xPi = 3.14159265358979324;
                double lng = x - 105.0;
                double lat = y - 35.0;
                double dy = -100.0 + 2.0 * lng + 3.0 * lat + 0.2 * lat * lat + 0.1 * lng * lat + 0.2 * Math.sqrt(Math.abs(lng));
                dy += (20.0 * Math.sin(2.0 * lng * xPi) + 20.0 * Math.sin(6.0 * lng * xPi)) * 2.0 / 3.0;
                dy += (40.0 * Math.sin(lat / 3.0 * xPi) + 20.0 * Math.sin(lat * xPi)) * 2.0 / 3.0;
                dy += (320 * Math.sin(lat * xPi / 30.0) + 160.0 * Math.sin(lat / 12.0 * xPi)) * 2.0 / 3.0;
                double dx = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng + 0.1 * lng * lat + 0.1 * Math.sqrt(Math.abs(lng));
                dx += (20.0 * Math.sin(2.0 * lng * xPi) + 20.0 * Math.sin(6.0 * lng * xPi)) * 2.0 / 3.0;
                dx += (40.0 * Math.sin(lng / 3.0 * xPi) + 20.0 * Math.sin(lng * xPi)) * 2.0 / 3.0;
                dx += (300.0 * Math.sin(lng / 30.0 * xPi) + 150.0 * Math.sin(lng / 12.0 * xPi)) * 2.0 / 3.0;
                // Latitude in radians. magic and sqrtmagic then hold 1 minus e² sin²(lat) and its
                // square root for the curvature terms.
                double radlat = y / 180.0 * xPi;
                double magic = Math.sin(radlat);
                magic = 1 - GeoConstants.eccentricitySquared * magic * magic;
                double sqrtmagic = Math.sqrt(magic);
                // Turns the two transforms into degrees. dy is divided by the meridian radius of
                // curvature, and dx by the radius of the parallel, each multiplied by 180 over pi.
                dy = (dy * 180.0) / ((1 - GeoConstants.eccentricitySquared) * GeoConstants.semiMajorAxis / (magic * sqrtmagic) * xPi);
                dx = (dx * 180.0) / (Math.cos(radlat) * (GeoConstants.semiMajorAxis / sqrtmagic) * xPi);
                // The offsets are added to the original fix, so x and y now hold the shifted
                // coordinates used by the next conversion.
                y += dy;
                x += dx;
            }
            // convert to BD-09 for the reverse geocoding request
            double mx = x, my = y;
            double mxPi = 3.14159265358979324;
            // Nudges the polar form of the point by a radius and angle term and then adds fixed
            // offsets. The request below sends latitude before longitude.
            double theta = Math.atan2(my, mx);
            double z = Math.sqrt(my * my + mx * mx) + 0.00002 * Math.sin(my * mxPi);
            double theta1 = theta + 0.000003 * Math.cos(mx * mxPi);
            double bd_lng = z * Math.cos(theta1) + 0.0065;
            double bd_lat = z * Math.sin(theta1) + 0.006;
            String bdLng = bd_lng + "";
            String bdLat = bd_lat + "";
            String s = "http://api.map.baidu.com/geocoder/v2/?location=" + bdLat + "," + bdLng + "";
            // Asynchronous GET. This method does not wait for it, and GeocodeCallback handles the
            // reply.
            new GetBuilder()
                    .url(s)
                    .build()
                    .execute(new GeocodeCallback());
        }
        // Returns the address loaded at the start of this call, not the result of the request just
        // sent.
        return lastAddress;
    }
}
