/*
 * Opens an info window above a tapped branch marker. The window is a popup-styled button showing
 * the city, address and phone from the marker's extra Bundle, and tapping it closes it through
 * InfoWindowClickListener.
 */
package unnamed;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.hexin.android.component.qs.guojin.GuoJinMoreDepartmentBaiduMapActivity;

public class MarkerClickListener
  implements BaiduMap.OnMarkerClickListener
{

	final GuoJinMoreDepartmentBaiduMapActivity activity;

	public MarkerClickListener(GuoJinMoreDepartmentBaiduMapActivity activity)
	{
		this.activity = activity;
	}

	public boolean onMarkerClick(Marker marker)
	{
		Bundle info = marker.getExtraInfo();
		
		Button button = new Button(activity.getApplicationContext());
		button.setBackgroundResource(R.drawable.popup);
		
		// The Bundle should carry the keys city, address and phoneNumber; a missing key makes its
		// line read null.
		String city = info.getString("city") + "\n";
		String address = info.getString("address") + "\n";
		String phone = info.getString("phoneNumber") + "\n";
		

		button.setText(city + address + phone);

		LatLng ll = marker.getPosition();
		button.setTextColor(activity.getResources().getColor(R.color.gj_more_department_popup_color));
		button.setGravity(Gravity.LEFT);
		
		// The marker position is projected to screen pixels, moved up 47 pixels and projected
		// back, so the window sits that far above the marker's point.
		Point p = GuoJinMoreDepartmentBaiduMapActivity.getBaiduMap(activity).getProjection().toScreenLocation(ll);
		p.y -= 47;
		LatLng llInfo = GuoJinMoreDepartmentBaiduMapActivity.getBaiduMap(activity).getProjection().fromScreenLocation(p);
		
		InfoWindowClickListener listener = new InfoWindowClickListener(this);
		
		GuoJinMoreDepartmentBaiduMapActivity.setInfoWindow(activity, new InfoWindow(button, llInfo, listener));
		GuoJinMoreDepartmentBaiduMapActivity.getBaiduMap(activity).showInfoWindow(GuoJinMoreDepartmentBaiduMapActivity.getInfoWindow(activity));
		// Returning true marks the click as consumed.
		return true;
	}
}
