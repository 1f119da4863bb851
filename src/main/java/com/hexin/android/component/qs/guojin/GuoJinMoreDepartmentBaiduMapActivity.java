/*
 * Shows branch locations as map markers, tracks the device position, and stacks extra pages over
 * the map inside the same activity. onCreate inflates the map page, wires marker clicks and the
 * list button to helper objects, and starts the location client. It then downloads branch data and
 * runs a loader on a background thread. Helpers reach private state through the static accessors;
 * setBranches must come before showDepartments for any markers to be drawn. Back navigation pops
 * the view stack and leaves the activity only once the stack is empty.
 */
package com.hexin.android.component.qs.guojin;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.Stack;

import unnamed.DepartmentLoader;
import unnamed.GuoJinDepartmentInfo;
import unnamed.MapActivityHandler;
import unnamed.MapLocationListener;
import unnamed.MarkerClickListener;
import unnamed.R;

/**
 * 网点地图：每个网点一个标注，点击标注显示城市、地址和电话；可在本页打开网点列表
 */
public class GuoJinMoreDepartmentBaiduMapActivity extends Activity
{

	/** 第一次定位时移动地图中心 */
	public boolean firstLocation = true;

	private BaiduMap baiduMap;
	/**
	 * Each entry must be a GuoJinDepartmentInfo, since showDepartments casts every element to that
	 * type.
	 */
	private List branches;
	private MapActivityHandler handler;
	private LayoutInflater inflater;
	/** 在本页打开的页面 */
	private final Stack<View> viewStack = new Stack<View>();
	private MyLocationData locationData;
	private InfoWindow infoWindow;
	private LocationClient locationClient;
	/**
	 * The root map layout, kept so onBackPressed can restore it once the view stack empties.
	 */
	private View mapPage;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inflater = getLayoutInflater();
		mapPage = inflater.inflate(R.layout.gj_more_department_map, null);
		setContentView(mapPage);
		baiduMap = ((MapView) findViewById(R.id.gj_map_view)).getMap();
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		handler = new MapActivityHandler(this);
		findViewById(R.id.gj_map_list_button).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Passes the list layout id to the handler as arg1 of message 2 instead of
				// inflating it here.
				handler.obtainMessage(2, R.layout.page_2802, 0).sendToTarget();
			}
		});
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new MapLocationListener(this));
		locationClient.start();
		// Download and load both run off the main thread; DepartmentLoader.run is called directly,
		// so it runs on this same background thread.
		new Thread()
		{
			public void run()
			{
				GuoJinDepartmentInfo.download(getApplicationContext());
				new DepartmentLoader(GuoJinMoreDepartmentBaiduMapActivity.this).run();
			}
		}.start();
	}

	protected void onDestroy()
	{
		// Stops the client started in onCreate so location callbacks end with the activity.
		locationClient.stop();
		super.onDestroy();
	}

	public void onBackPressed()
	{
		// With two pages stacked, the first back shows the first page, the second shows mapPage,
		// and the third reaches super and closes the activity.
		if (viewStack.isEmpty())
		{
			super.onBackPressed();
			return;
		}
		viewStack.pop();
		setContentView(viewStack.isEmpty() ? mapPage : viewStack.peek());
	}

	/**
	 * 每个网点一个标注，附带城市、地址和电话
	 */
	public void showDepartments()
	{
		// A null branches list draws nothing, and each call adds one marker per branch without
		// clearing the map first.
		for (int i = 0; branches != null && i < branches.size(); i++)
		{
			GuoJinDepartmentInfo info = (GuoJinDepartmentInfo) branches.get(i);
			// The extras travel with the marker, so a click handler can read the city, address and
			// phoneNumber keys without looking the branch up again.
			Bundle extra = new Bundle();
			extra.putString("city", info.getCity());
			extra.putString("address", info.getAddress());
			extra.putString("phoneNumber", info.getServicePhone());
			baiduMap.addOverlay(new MarkerOptions().title(info.getBranchName()).extraInfo(extra)
					.position(new LatLng(info.getLatitude(), info.getLongitude())));
		}
	}

	public static BaiduMap getBaiduMap(GuoJinMoreDepartmentBaiduMapActivity a)
	{
		return a.baiduMap;
	}

	public static void setBranches(GuoJinMoreDepartmentBaiduMapActivity a, List branches)
	{
		a.branches = branches;
	}

	public static MapActivityHandler getHandler(GuoJinMoreDepartmentBaiduMapActivity a)
	{
		return a.handler;
	}

	public static LayoutInflater getInflater(GuoJinMoreDepartmentBaiduMapActivity a)
	{
		return a.inflater;
	}

	public static Stack<View> getViewStack(GuoJinMoreDepartmentBaiduMapActivity a)
	{
		return a.viewStack;
	}

	public static MyLocationData getLocationData(GuoJinMoreDepartmentBaiduMapActivity a)
	{
		return a.locationData;
	}

	public static void setLocationData(GuoJinMoreDepartmentBaiduMapActivity a, MyLocationData data)
	{
		a.locationData = data;
	}

	public static InfoWindow getInfoWindow(GuoJinMoreDepartmentBaiduMapActivity a)
	{
		return a.infoWindow;
	}

	public static void setInfoWindow(GuoJinMoreDepartmentBaiduMapActivity a, InfoWindow w)
	{
		a.infoWindow = w;
	}
}
