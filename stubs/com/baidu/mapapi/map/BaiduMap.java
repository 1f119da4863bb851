// Stand-in for the map SDK (a renderer, not served by any registry): keeps the markers, the popup
// and the location data, shows them on its MapView and calls the click listeners.
package com.baidu.mapapi.map;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap
{
    public interface OnMarkerClickListener
    {
        boolean onMarkerClick(Marker marker);
    }

    final MapView view;
    /** the point at the view's centre: the markers' mean until the map status moves it */
    LatLng center;
    private boolean centerSet;
    private int markers;
    private OnMarkerClickListener markerListener;
    private InfoWindow infoWindow;
    private View locationDot;

    BaiduMap(MapView view)
    {
        this.view = view;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener)
    {
        markerListener = listener;
    }

    public Marker addOverlay(MarkerOptions options)
    {
        final Marker marker = new Marker(options);
        TextView v = new TextView(view.getContext());
        v.setText(options.title);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFFD03030);
        v.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clicked)
            {
                if (markerListener != null)
                {
                    markerListener.onMarkerClick(marker);
                }
            }
        });
        // Unlike the SDK, which leaves the map where it is, adding a marker moves the centre to
        // the running mean of the markers until animateMapStatus sets it: at longitudes 10 then 20
        // the centre is 10, then 10 + (20 − 10) / 2 = 15.
        if (!centerSet)
        {
            LatLng c = center != null ? center : options.position;
            markers++;
            center = new LatLng(c.latitude + (options.position.latitude - c.latitude) / markers,
                    c.longitude + (options.position.longitude - c.longitude) / markers);
        }
        view.place(v, options.position);
        return marker;
    }

    public void showInfoWindow(final InfoWindow window)
    {
        hideInfoWindow();
        infoWindow = window;
        window.view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clicked)
            {
                window.listener.onInfoWindowClick();
            }
        });
        view.place(window.view, window.position);
    }

    public void hideInfoWindow()
    {
        if (infoWindow != null)
        {
            view.remove(infoWindow.view);
            infoWindow = null;
        }
    }

    public void setMyLocationData(MyLocationData data)
    {
        if (locationDot != null)
        {
            view.remove(locationDot);
        }
        locationDot = new TextView(view.getContext());
        ((TextView) locationDot).setText("●");
        ((TextView) locationDot).setTextColor(0xFF2060E0);
        view.place(locationDot, new LatLng(data.latitude, data.longitude));
    }

    /**
     * The SDK animates the move; here the centre jumps there at once.
     */
    public void animateMapStatus(MapStatusUpdate update)
    {
        center = update.target;
        centerSet = true;
        view.requestLayout();
    }

    public Projection getProjection()
    {
        return new Projection(this);
    }
}
