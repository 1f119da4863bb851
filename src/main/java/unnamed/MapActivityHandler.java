/*
 * Handles UI messages for the map activity: what 1 shows the departments. what 2 inflates the
 * layout id in arg1, pushes the view on the activity's view stack and makes it the content view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hexin.android.component.qs.guojin.GuoJinMoreDepartmentBaiduMapActivity;

public class MapActivityHandler extends Handler
{

	final GuoJinMoreDepartmentBaiduMapActivity activity;

	public MapActivityHandler(GuoJinMoreDepartmentBaiduMapActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1: 
			activity.showDepartments();
			break;

		case 2: 
			
			Object param = msg.obj;
			int layoutId = msg.arg1;
			
			View childView = GuoJinMoreDepartmentBaiduMapActivity.getInflater(activity).inflate(layoutId, null);
			// A non-null obj is handed to a RuntimeParamView wrapped in a RuntimeParam before the
			// view is shown; onForeground runs only after setContentView.
			if(param != null){
				if(childView instanceof RuntimeParamView){
					RuntimeParam rp = new RuntimeParam(26, param);
					((RuntimeParamView)childView).parseRuntimeParam(rp);
				}
			}
			GuoJinMoreDepartmentBaiduMapActivity.getViewStack(activity).push(childView);
			
			activity.setContentView(childView);
			
			if(childView instanceof RuntimeParamView){
				((RuntimeParamView)childView).onForeground();
			}
			break;

		default:
			break;
		}
	}
}
