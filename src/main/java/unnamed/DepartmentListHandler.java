/*
 * On what 1, which is sent once branch data is loaded, refreshes the department adapter and moves
 * the region spinner to the current region; other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hexin.android.component.qs.guojin.GuoJinMoreDepartmentList;

public class DepartmentListHandler extends Handler
{

	final GuoJinMoreDepartmentList list;

	public DepartmentListHandler(GuoJinMoreDepartmentList list)
	{
		this.list = list;
	}

	public void handleMessage(Message msg)
	{
		switch (msg.what){

		case 1: 
			if(GuoJinMoreDepartmentList.getAdapter(list) != null)
			{
				GuoJinMoreDepartmentList.getAdapter(list).notifyDataSetChanged();
			}
			
			// The region value is turned into a spinner position by getRegionPosition before it is
			// selected.
			int region = GuoJinMoreDepartmentList.getCurrentRegion(list);
			
			int regionPosition = GuoJinMoreDepartmentList.getRegionPosition(list, region);
			
			if(GuoJinMoreDepartmentList.getRegionSpinner(list) != null){
				GuoJinMoreDepartmentList.getRegionSpinner(list).setSelection(regionPosition);
			}
			break;

		default:
			break;
		}
	}
}
