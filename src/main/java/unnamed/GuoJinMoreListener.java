/*
 * Click listener for the GuoJinMore list: the tapped row's GuoJinMoreItem supplies a page code,
 * and a new PageAction with that target goes through PageNavigator to the frame.
 */
package unnamed;

import android.widget.AdapterView;
import android.view.View;

import com.hexin.android.component.qs.guojin.GuoJinMore;

/**
 * 打开点击条目的页面
 */
public class GuoJinMoreListener implements AdapterView.OnItemClickListener
{

	final GuoJinMore guoJinMore;

	public GuoJinMoreListener(GuoJinMore guoJinMore)
	{
		this.guoJinMore = guoJinMore;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		GuoJinMoreItem item = (GuoJinMoreItem) parent.getItemAtPosition(position);
		PageNavigator.navigate(new PageAction(0, GuoJinMoreItem.getCode(item)));
	}
}
