// Stand-in for the map SDK (a renderer, not served by any registry): a new centre for the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate
{
    final LatLng target;

    MapStatusUpdate(LatLng target)
    {
        this.target = target;
    }
}
