// Stand-in for the map SDK's location service (a device, not served by any registry): hands the
// fixes of Android's LocationManager (GPS) to its listeners.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener
{
    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

    public LocationClient(Context context)
    {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener)
    {
        listeners.add(listener);
    }

    public void start()
    {
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
    }

    public void stop()
    {
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location)
    {
        for (BDLocationListener l : listeners)
        {
            l.onReceiveLocation(new BDLocation(location.getLatitude(), location.getLongitude(),
                    location.getAccuracy()));
        }
    }
}
