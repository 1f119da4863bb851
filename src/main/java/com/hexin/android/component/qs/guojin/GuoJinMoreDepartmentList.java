/*
 * Shows branch offices filtered by a region chosen in a spinner. onForeground downloads branch
 * data on a background thread and then starts a load thread. Helpers fill branches and
 * regionCities through the static setters, and currentRegion comes from the spinner selection or a
 * runtime parameter. The list adapter rebuilds its filtered copy only inside notifyDataSetChanged,
 * which this view calls from the spinner's selection callback.
 */
package com.hexin.android.component.qs.guojin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DepartmentListHandler;
import unnamed.DepartmentLoadThread;
import unnamed.DepartmentSpinnerAdapter;
import unnamed.GuoJinDepartmentInfo;
import unnamed.RuntimeParam;
import unnamed.RuntimeParamView;
import unnamed.R;

/**
 * 营业网点列表：按区域下拉框显示当前区域的网点（名称、地址、电话）
 */
public class GuoJinMoreDepartmentList extends LinearLayout implements RuntimeParamView
{

	private List branches;
	/**
	 * Each entry is a Map whose first key is a region number, and a spinner position indexes
	 * straight into this list.
	 */
	private List regionCities;
	/** 当前区域编号 */
	private int currentRegion;
	private final DepartmentListHandler handler = new DepartmentListHandler(this);
	private Spinner regionSpinner;
	private DepartmentSpinnerAdapter adapter;

	/** 当前区域的网点，只在刷新时更新 */
	private final BaseAdapter branchAdapter = new BaseAdapter()
	{
		// Starts empty, so the list shows no rows until the first notify.
		private List shown = new ArrayList();

		public void notifyDataSetChanged()
		{
			// A new list replaces the old one and only branches whose region equals currentRegion
			// are copied; with regions 1, 2, 1 and currentRegion 1, shown holds the first and
			// third branch.
			shown = new ArrayList();
			for (int i = 0; branches != null && i < branches.size(); i++)
			{
				GuoJinDepartmentInfo info = (GuoJinDepartmentInfo) branches.get(i);
				if (info.getRegion() == currentRegion)
				{
					shown.add(info);
				}
			}
			super.notifyDataSetChanged();
		}

		public int getCount()
		{
			return shown.size();
		}

		public Object getItem(int i)
		{
			return shown.get(i);
		}

		public long getItemId(int i)
		{
			// Ids are just positions within the filtered rows.
			return i;
		}

		public View getView(int i, View view, ViewGroup viewgroup)
		{
			// Recycled row views are reused; only missing ones are inflated from the platform
			// two-line layout.
			View v = view != null ? view : inflate(getContext(), android.R.layout.simple_list_item_2, null);
			GuoJinDepartmentInfo info = (GuoJinDepartmentInfo) shown.get(i);
			((TextView) v.findViewById(android.R.id.text1)).setText(info.getBranchName());
			((TextView) v.findViewById(android.R.id.text2)).setText(info.getAddress() + "  " + info.getServicePhone());
			return v;
		}
	};

	public GuoJinMoreDepartmentList(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	protected void onFinishInflate()
	{
		super.onFinishInflate();
		((ListView) findViewById(R.id.gj_branch_list)).setAdapter(branchAdapter);
		regionSpinner = (Spinner) findViewById(R.id.gj_region_spinner);
		adapter = new DepartmentSpinnerAdapter(this);
		regionSpinner.setAdapter(adapter);
		regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView parent, View view, int position, long id)
			{
				// Takes the first key of the selected Map as the region number, then rebuilds the
				// filtered rows.
				currentRegion = (Integer) ((Map) regionCities.get(position)).keySet().iterator().next();
				branchAdapter.notifyDataSetChanged();
			}

			public void onNothingSelected(AdapterView parent)
			{
			}
		});
	}

	public static DepartmentSpinnerAdapter getAdapter(GuoJinMoreDepartmentList l)
	{
		return l.adapter;
	}

	public static int getCurrentRegion(GuoJinMoreDepartmentList l)
	{
		return l.currentRegion;
	}

	/**
	 * @return 区域在区域列表中的位置，没有时为0
	 */
	public static int getRegionPosition(GuoJinMoreDepartmentList l, int region)
	{
		// Returns the first Map holding the region as a key; a null list gives 0 just like a
		// region found in the first entry, so 0 alone does not show whether a match was found.
		for (int i = 0; l.regionCities != null && i < l.regionCities.size(); i++)
		{
			if (((Map) l.regionCities.get(i)).containsKey(region))
			{
				return i;
			}
		}
		return 0;
	}

	public static Spinner getRegionSpinner(GuoJinMoreDepartmentList l)
	{
		return l.regionSpinner;
	}

	public static List getBranches(GuoJinMoreDepartmentList l)
	{
		return l.branches;
	}

	public static void setBranches(GuoJinMoreDepartmentList l, List branches)
	{
		l.branches = branches;
	}

	public static List getRegionCities(GuoJinMoreDepartmentList l)
	{
		return l.regionCities;
	}

	public static void setRegionCities(GuoJinMoreDepartmentList l, List regionCities)
	{
		l.regionCities = regionCities;
	}

	public static DepartmentListHandler getHandler(GuoJinMoreDepartmentList l)
	{
		return l.handler;
	}

	/**
	 * 参数为区域编号时，该区域成为当前区域
	 */
	public void parseRuntimeParam(RuntimeParam param)
	{
		// Any other value type is ignored, and setting the field here does not refresh the list by
		// itself.
		if (param.getValue() instanceof Integer)
		{
			currentRegion = (Integer) param.getValue();
		}
	}

	/**
	 * 下载网点信息到文件后读取
	 */
	public void onForeground()
	{
		// DepartmentLoadThread starts as a further thread only after the download call returns.
		new Thread()
		{
			public void run()
			{
				GuoJinDepartmentInfo.download(getContext());
				new DepartmentLoadThread(GuoJinMoreDepartmentList.this).start();
			}
		}.start();
	}
}
