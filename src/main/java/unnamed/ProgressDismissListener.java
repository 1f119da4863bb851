/*
 * Dialog button handler for JDZMoneyManagementXiNan. Its click only hides the progress indicator
 * held by the UserManager singleton and makes no dismiss call on the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.hexin.android.component.xinan.JDZMoneyManagementXiNan;

/**
 * 为JDZMoneyManagementXiNan中的Dialog点击监听器，点击后关闭进度框
 */
public class ProgressDismissListener implements
        DialogInterface.OnClickListener
{

    /** 所属组件 */
    final JDZMoneyManagementXiNan activity;

    /**
     * @param activity 所属组件
     */
    public ProgressDismissListener(final JDZMoneyManagementXiNan activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        UserManager.getInstance().dismissProgress();
    }

}
