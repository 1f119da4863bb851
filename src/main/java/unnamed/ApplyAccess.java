/*
 * Reacts to a failed submission on the JDZFxntyksqXiNan page: message code 0 closes the shared
 * progress dialog and shows the static errorMessage, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hexin.android.component.xinan.JDZFxntyksqXiNan;

/**
 * 为JDZFxntyksqXiNan中提交申请的Handler：0表示提交出错，展示errorMessage
 */
public class ApplyAccess extends Handler
{

    /** 所属组件 */
    final JDZFxntyksqXiNan activity;

    public ApplyAccess(final JDZFxntyksqXiNan activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == 0)
        {
            UserManager.getInstance().dismissProgress();
            this.activity.showMsgDialog(JDZFxntyksqXiNan.errorMessage, false);
        }
    }

}
