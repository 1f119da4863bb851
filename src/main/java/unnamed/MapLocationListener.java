package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.hexin.android.component.qs.guojin.GuoJinMoreDepartmentBaiduMapActivity;

/**
 * Receives location fixes from the Baidu location client, stores each one as MyLocationData on the
 * activity and shows it on the map. While firstLocation is set, a fix also pans the map to that
 * point; later fixes only move the location marker.
 */
public class MapLocationListener
  implements BDLocationListener
{

	final GuoJinMoreDepartmentBaiduMapActivity activity;

	public MapLocationListener(GuoJinMoreDepartmentBaiduMapActivity activity)
	{
		this.activity = activity;
	}

	public void onReceiveLocation(BDLocation location)
	{
		// Fixes that arrive before the map exists are dropped, not queued.
		if(location == null || GuoJinMoreDepartmentBaiduMapActivity.getBaiduMap(activity) == null){
			return;
		}
		
		MyLocationData data = new MyLocationData.Builder()
		.accuracy(location.getRadius())
		.direction(100)
		.latitude(location.getLatitude())
		.longitude(location.getLongitude())
		.build();
		
		GuoJinMoreDepartmentBaiduMapActivity.setLocationData(activity, data);
		
		GuoJinMoreDepartmentBaiduMapActivity.getBaiduMap(activity).setMyLocationData(GuoJinMoreDepartmentBaiduMapActivity.getLocationData(activity));
		
		if(activity.firstLocation)
		{
			// The flag is cleared before animating, so only one recentre happens each time it is
			// set.
			activity.firstLocation = false;
			
			MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
			GuoJinMoreDepartmentBaiduMapActivity.getBaiduMap(activity).animateMapStatus(mapStatus);
			
		}
	}
}
