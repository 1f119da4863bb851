/*
 * Closes the map's info window when it is tapped, reaching the map through the activity held by
 * the MarkerClickListener that created this listener.
 */
package unnamed;

import com.baidu.mapapi.map.InfoWindow;
import com.hexin.android.component.qs.guojin.GuoJinMoreDepartmentBaiduMapActivity;

class InfoWindowClickListener
  implements InfoWindow.OnInfoWindowClickListener
{

	final MarkerClickListener markerListener;

	InfoWindowClickListener(MarkerClickListener markerListener)
	{
		this.markerListener = markerListener;
	}

	public void onInfoWindowClick()
	{
		GuoJinMoreDepartmentBaiduMapActivity.getBaiduMap(markerListener.activity).hideInfoWindow();
	}
}
