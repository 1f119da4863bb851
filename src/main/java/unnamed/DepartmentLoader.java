/*
 * Runnable that loads the saved branch file into the map activity's branch list and then sends
 * what 1 to the activity's handler.
 */
package unnamed;

import android.os.Message;

import com.hexin.android.component.qs.guojin.GuoJinMoreDepartmentBaiduMapActivity;

public class DepartmentLoader
  implements Runnable
{

	final GuoJinMoreDepartmentBaiduMapActivity activity;

	public DepartmentLoader(GuoJinMoreDepartmentBaiduMapActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		GuoJinDepartmentInfo department = new GuoJinDepartmentInfo();
		department.loadFromFile(activity.getApplicationContext());
		
		GuoJinMoreDepartmentBaiduMapActivity.setBranches(activity, department.getBranches());
		
		// Unlike DepartmentLoadThread, this message is sent even when the branch list came back
		// null.
		Message msg = new Message();
		msg.what = 1;
		if(GuoJinMoreDepartmentBaiduMapActivity.getHandler(activity) != null){
			GuoJinMoreDepartmentBaiduMapActivity.getHandler(activity).sendMessage(msg);
		}
		
	}
}
