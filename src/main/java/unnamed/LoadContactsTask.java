package unnamed;

import android.os.Message;

import com.hexin.android.component.xinan.JDZKhfwXiNan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 为JDZKhfwXiNan中的加载联系人任务
 */
public class LoadContactsTask implements Runnable
{

    /** 所属组件 */
    final JDZKhfwXiNan activity;

    /**
     * @param activity 所属组件
     */
    private LoadContactsTask(final JDZKhfwXiNan activity)
    {
        this.activity = activity;
    }

    public LoadContactsTask(final JDZKhfwXiNan activity, DialogMessageHandler handler)
    {
        this(activity);
    }

    @Override
    public void run()
    {
        // A single Message is used, and each path sends exactly one result.
        Message msg = new Message();
        ArrayList params = new ArrayList();
        try
        {
            String jsonStr = HttpHelper
                    .request(ServerConfig.contactsUrl, params, 1);
            String resultStr = null;
            // A null response goes straight to failure code 0.
            if (jsonStr != null)
            {
                // "result" must be a string holding a JSON array. Any other type fails the cast
                // and goes to the catch.
                Map resultMap = JsonHelper
                        .toMap(jsonStr);
                resultStr = (String) resultMap.get("result");
                List lcp = JsonHelper
                        .toList(resultStr);
                Map tempMaps = null;
                // An empty array still reports success and adds nothing.
                for (int i = 0; i < lcp.size(); i++)
                {
                    tempMaps = (Map) lcp.get(i);
                    ContactItem tempItem = new ContactItem(
                        this.activity, (String) tempMaps.get("name"),
                        (String) tempMaps.get("telphone"));
                    // Entries are appended, not replaced, so running the task twice lists each
                    // contact twice.
                    this.activity.contacts.add(tempItem);
                }
                msg.what = 1;
                JDZKhfwXiNan.getMessageHandler(this.activity).sendMessage(msg);
            }
            else
            {
                JDZKhfwXiNan.getMessageHandler(this.activity).sendEmptyMessage(0);
            }

        }
        catch (Exception e)
        {
            // A failure partway through reports 0, but the entries added before it stay in the
            // list.
            msg.what = 0;
            JDZKhfwXiNan.getMessageHandler(this.activity).sendMessage(msg);
            e.printStackTrace();
        }
    }
}
