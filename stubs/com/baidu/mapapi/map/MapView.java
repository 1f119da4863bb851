// Stand-in for the map SDK (a renderer, not served by any registry): a plain view that places the
// map's markers, popup and location dot at their projected points; no map tiles are drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.HashMap;
import java.util.Map;

public class MapView extends FrameLayout
{
    private final BaiduMap map = new BaiduMap(this);
    /** where each child stands on the map */
    final Map<View, LatLng> places = new HashMap<View, LatLng>();

    public MapView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setBackgroundColor(0xFFE8F0E0);
    }

    public BaiduMap getMap()
    {
        return map;
    }

    void place(View child, LatLng position)
    {
        places.put(child, position);
        addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void remove(View child)
    {
        places.remove(child);
        removeView(child);
    }

    /** each child is centred above its point */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<View, LatLng> e : places.entrySet())
        {
            View v = e.getKey();
            android.graphics.Point p = map.getProjection().toScreenLocation(e.getValue());
            int w = v.getMeasuredWidth();
            v.layout(p.x - w / 2, p.y - v.getMeasuredHeight(), p.x - w / 2 + w, p.y);
        }
    }
}
