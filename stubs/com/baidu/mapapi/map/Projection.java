// Stand-in for the map SDK (a renderer, not served by any registry): a plain linear projection,
// a fixed number of pixels a degree around the map's centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection
{
    static final double PIXELS_PER_DEGREE = 8;

    private final BaiduMap map;

    Projection(BaiduMap map)
    {
        this.map = map;
    }

    private LatLng center()
    {
        return map.center != null ? map.center : new LatLng(0, 0);
    }

    public Point toScreenLocation(LatLng ll)
    {
        return new Point(
                (int) Math.round(map.view.getWidth() / 2 + (ll.longitude - center().longitude) * PIXELS_PER_DEGREE),
                (int) Math.round(map.view.getHeight() / 2 - (ll.latitude - center().latitude) * PIXELS_PER_DEGREE));
    }

    public LatLng fromScreenLocation(Point p)
    {
        return new LatLng(center().latitude - (p.y - map.view.getHeight() / 2) / PIXELS_PER_DEGREE,
                center().longitude + (p.x - map.view.getWidth() / 2) / PIXELS_PER_DEGREE);
    }
}
