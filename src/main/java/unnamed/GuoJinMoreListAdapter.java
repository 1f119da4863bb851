/*
 * List adapter over the item list of a GuoJinMore component, fetched through
 * GuoJinMore.getItemList on each call. A null list gives zero rows, null items and null views.
 * Each row shows the item's text, and its TextView is kept as the row's tag so recycled rows reuse
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hexin.android.component.qs.guojin.GuoJinMore;

public class GuoJinMoreListAdapter extends BaseAdapter
{

	final GuoJinMore guoJinMore;

	private GuoJinMoreListAdapter(GuoJinMore guoJinMore)
	{
		this.guoJinMore = guoJinMore;
	}

	/**
	 * The listener argument is not stored.
	 */
	public GuoJinMoreListAdapter(GuoJinMore guoJinMore, GuoJinMoreListener listener)
	{
		this(guoJinMore);
	}

	public int getCount()
	{
		return GuoJinMore.getItemList(guoJinMore) == null ? 0 : GuoJinMore.getItemList(guoJinMore).size();
	}

	public Object getItem(int i)
	{
		return GuoJinMore.getItemList(guoJinMore) == null ? null : GuoJinMore.getItemList(guoJinMore).get(i);
	}

	public long getItemId(int i)
	{
		return GuoJinMore.getItemList(guoJinMore) == null ? 0L : i;
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		if(GuoJinMore.getItemList(guoJinMore) == null){
			return null;
		}
		
		View v = null;
		TextView textView = null;
		
		if(view == null){
			v = LayoutInflater.from(guoJinMore.getContext()).inflate(R.layout.guojin_more_item, null);
			textView = (TextView) v.findViewById(R.id.item_text);
			v.setTag(textView);
		} else {
			v = view;
			textView = (TextView) v.getTag();
		}
		
		// Items must be GuoJinMoreItem instances, or this cast throws.
		GuoJinMoreItem item = (GuoJinMoreItem) GuoJinMore.getItemList(guoJinMore).get(i);
		textView.setText(item.text);
		return v;
	}
}
