// Stand-in for the map SDK's location service (a device, not served by any registry).
package com.baidu.location;

public interface BDLocationListener
{
    void onReceiveLocation(BDLocation location);
}
