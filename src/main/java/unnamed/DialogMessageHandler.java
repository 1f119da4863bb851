/*
 * Main-thread handler for contact loading results for JDZKhfwXiNan. what 0 reports failure to the
 * component. what 1 hides progress and then hands over to JDZKhfwXiNan.onContactsLoaded.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hexin.android.component.xinan.JDZKhfwXiNan;

/**
 * 为JDZKhfwXiNan中加载联系人结果的Handler
 */
public class DialogMessageHandler extends Handler
{

    /** 所属组件 */
    final JDZKhfwXiNan activity;

    /**
     * @param activity 所属组件
     */
    public DialogMessageHandler(final JDZKhfwXiNan activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // LoadContactsTask sends 0 for a null response or an exception, and 1 once the contact
            // list is filled. Any other what value is ignored.
            case 0:
                this.activity.onLoadFailed();
                break;
            case 1:
                UserManager.getInstance().dismissProgress();
                JDZKhfwXiNan.onContactsLoaded(this.activity);
                break;
            default:
                break;
        }
    }

}
