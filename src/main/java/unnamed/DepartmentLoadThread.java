/*
 * Background thread that parses the saved branch file and stores the branch and region-city lists
 * on the department list component. It then posts what 1 so the UI refresh runs on the handler's
 * thread.
 */
package unnamed;

import android.os.Message;

import com.hexin.android.component.qs.guojin.GuoJinMoreDepartmentList;

public class DepartmentLoadThread extends Thread
{

	final GuoJinMoreDepartmentList list;

	public DepartmentLoadThread(GuoJinMoreDepartmentList list)
	{
		this.list = list;
	}

	public synchronized void run()
	{
		GuoJinDepartmentInfo department = new GuoJinDepartmentInfo();
		department.loadFromFile(list.getContext());
		GuoJinMoreDepartmentList.setBranches(list, department.getBranches());
		GuoJinMoreDepartmentList.setRegionCities(list, department.getRegionCities());

		// No message is sent when the file is missing or holds no entries, because
		// GuoJinDepartmentInfo leaves both lists null then.
		if(GuoJinMoreDepartmentList.getBranches(list) != null && GuoJinMoreDepartmentList.getRegionCities(list) != null){
			
			Message msg = new Message();
			msg.what = 1;
			
			if(GuoJinMoreDepartmentList.getHandler(list) != null)
			{
				GuoJinMoreDepartmentList.getHandler(list).sendMessage(msg);
			}
		}
	}
}
