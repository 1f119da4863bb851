// Stand-in for the map SDK's location service (a device, not served by any registry): one fix.
package com.baidu.location;

public class BDLocation
{
    private final double latitude;
    private final double longitude;
    private final float radius;

    public BDLocation(double latitude, double longitude, float radius)
    {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public float getRadius()
    {
        return radius;
    }
}
