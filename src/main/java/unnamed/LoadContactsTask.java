/*
 * Background job that fetches the contact list over HTTP and parses the JSON reply. It appends one
 * ContactItem per entry to the owning component's contacts list. It then signals the component's
 * message handler: what 1 on success, or what 0 for a null response or any exception.
 */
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
        Message msg = new Message();
        // Empty parameter list: the request carries no form fields.
        ArrayList params = new ArrayList();
        try
        {
            String jsonStr = HttpHelper
                    .request(ServerConfig.contactsUrl, params, 1);
            String resultStr = null;
            if (jsonStr != null)
            {
                // The reply is parsed twice. The outer object is read as a map, and its result
                // field is itself a JSON string that is parsed again into a list of maps with name
                // and telphone keys.
                Map resultMap = JsonHelper
                        .toMap(jsonStr);
                resultStr = (String) resultMap.get("result");
                List contactList = JsonHelper
                        .toList(resultStr);
                for (int i = 0; i < contactList.size(); i++)
                {
                    Map contactMap = (Map) contactList.get(i);
                    ContactItem contact = new ContactItem(
                        this.activity, (String) contactMap.get("name"),
                        (String) contactMap.get("telphone"));
                    // Entries are appended to whatever the component's list already holds. The
                    // list has to be emptied before a reload, or earlier contacts appear twice.
                    this.activity.contacts.add(contact);
                }
                msg.what = 1;
                // The success message is sent only after every entry has been added, so the
                // handler sees the complete list.
                JDZKhfwXiNan.getMessageHandler(this.activity).sendMessage(msg);
            }
            else
            {
                JDZKhfwXiNan.getMessageHandler(this.activity).sendEmptyMessage(0);
            }

        }
        catch (Exception e)
        {
            // Any failure, including a malformed entry partway through, sends what 0. Entries
            // added before the failure stay in the list.
            msg.what = 0;
            JDZKhfwXiNan.getMessageHandler(this.activity).sendMessage(msg);
            e.printStackTrace();
        }
    }
}
