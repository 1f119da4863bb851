// Stand-in for the map SDK (a renderer, not served by any registry): what a marker is made from.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions
{
    LatLng position;
    String title;
    Bundle extraInfo;

    public MarkerOptions position(LatLng position)
    {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title)
    {
        this.title = title;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo)
    {
        this.extraInfo = extraInfo;
        return this;
    }
}
