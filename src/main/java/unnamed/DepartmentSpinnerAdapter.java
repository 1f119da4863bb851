/*
 * Spinner adapter over the department list's region-city list, where each element is a
 * single-entry map from region code to city name, as built by GuoJinDepartmentInfo. Both the
 * closed view and the drop-down rows show that city name, and each row caches its TextView as the
 * row's tag. The closed view also sets a text colour from resources. A null or empty list yields
 * zero rows and null views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hexin.android.component.qs.guojin.GuoJinMoreDepartmentList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DepartmentSpinnerAdapter extends BaseAdapter
{

	final GuoJinMoreDepartmentList list;

	public DepartmentSpinnerAdapter(GuoJinMoreDepartmentList list)
	{
		this.list = list;
	}

	public int getCount()
	{
		return GuoJinMoreDepartmentList.getRegionCities(list) == null ? 0 : GuoJinMoreDepartmentList.getRegionCities(list).size();
	}

	public Object getItem(int i)
	{
		return GuoJinMoreDepartmentList.getRegionCities(list) == null ? null : GuoJinMoreDepartmentList.getRegionCities(list).get(i);
	}

	public long getItemId(int i)
	{
		return GuoJinMoreDepartmentList.getRegionCities(list) == null ? 0L : i;
	}

	public View getView(int position, View view, ViewGroup viewgroup)
	{
		if(GuoJinMoreDepartmentList.getRegionCities(list) == null ||
				GuoJinMoreDepartmentList.getRegionCities(list).size() <= 0){
			return null;
		}
		
		TextView tv = null;
		View v = null;
		
		if(view == null){
			v = LayoutInflater.from(list.getContext()).inflate(R.layout.gj_spinner_item, viewgroup, false);
			tv = (TextView) v.findViewById(android.R.id.text1);
			v.setTag(tv);
		}else{
			v = view;
			tv = (TextView) v.getTag();
		}
		
		// it.next() needs the map to be non-empty, which holds for maps built by parseResponse.
		HashMap<Integer, String> regionCity = 
				(HashMap<Integer, String>) GuoJinMoreDepartmentList.getRegionCities(list).get(position);
		Iterator<Map.Entry<Integer, String>> it = regionCity.entrySet().iterator();
		
		// each entry maps one region code to its city name
		String city = it.next().getValue();
		
		// A null or empty city leaves a recycled TextView showing its earlier text.
		if( (city != null) && (!"".equals(city)) ){
			tv.setText(city);
			tv.setTextColor(list.getResources().getColor(R.color.gj_more_department_popup_color));
		}
		
		return v;
	}
	
	/**
	 * Builds each drop-down row from its own layout; unlike getView, it keeps that layout's text
	 * colour.
	 */
	public View getDropDownView(int position, View view, ViewGroup viewgroup){
		
		if(GuoJinMoreDepartmentList.getRegionCities(list) == null ||
				GuoJinMoreDepartmentList.getRegionCities(list).size() <= 0){
			return null;
		}
		
		TextView tv = null;
		View v = null;
		
		if(view == null){
			v = LayoutInflater.from(list.getContext()).inflate(R.layout.gj_spinner_dropdown, viewgroup, false);
			tv = (TextView) v.findViewById(android.R.id.text1);
			v.setTag(tv);
		}else{
			v = view;
			tv = (TextView) v.getTag();
		}
		
		HashMap<Integer, String> regionCity = 
				(HashMap<Integer, String>) GuoJinMoreDepartmentList.getRegionCities(list).get(position);
		Iterator<Map.Entry<Integer, String>> it = regionCity.entrySet().iterator();
		
		String city = it.next().getValue();
		
		if( (city != null) && (!"".equals(city)) ){
			tv.setText(city);
		}
		return v;
	}
	
	
	
}
