/*
 * Builds a list whose rows come from two parallel resource arrays, titles and page numbers, once
 * the layout has been inflated. A single listener object is handed to the adapter and also set as
 * the row click listener, and other code reads the rows through the static getItemList accessor.
 */
package com.hexin.android.component.qs.guojin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuoJinMoreItem;
import unnamed.GuoJinMoreListAdapter;
import unnamed.GuoJinMoreListener;
import unnamed.R;

/**
 * 首页：程序的页面列表，文字和页面编号取自资源
 */
public class GuoJinMore extends ListView
{

	/**
	 * Null until onFinishInflate runs, so getItemList returns null before inflation ends.
	 */
	private List itemList;

	public GuoJinMore(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public static List getItemList(GuoJinMore guoJinMore)
	{
		return guoJinMore.itemList;
	}

	protected void onFinishInflate()
	{
		super.onFinishInflate();
		String[] titles = getResources().getStringArray(R.array.guojin_more_titles);
		// pages is read at the same index as titles, so the page array needs at least as many
		// entries as the title array.
		int[] pages = getResources().getIntArray(R.array.guojin_more_pages);
		itemList = new ArrayList();
		for (int i = 0; i < titles.length; i++)
		{
			itemList.add(new GuoJinMoreItem(this, titles[i], pages[i]));
		}
		// The same listener instance is shared by the adapter and by row clicks.
		GuoJinMoreListener listener = new GuoJinMoreListener(this);
		setAdapter(new GuoJinMoreListAdapter(this, listener));
		setOnItemClickListener(listener);
	}
}
