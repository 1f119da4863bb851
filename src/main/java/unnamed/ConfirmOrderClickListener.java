/*
 * Dialog button handler for JDZMoneyManagementXiNan that hides the shared progress indicator.
 * Unless its code is 3061 or 0, it then navigates to the page with that code.
 */
package unnamed;

import android.content.DialogInterface;

import com.hexin.android.component.xinan.JDZMoneyManagementXiNan;

/**
 * 为JDZMoneyManagementXiNan中的Dialog消息点击监听器
 */
public class ConfirmOrderClickListener implements DialogInterface.OnClickListener
{

    /**
     * 点击后跳转的页面编号，为3061或0时不跳转
     */
    final int code;

    /** 所属组件 */
    final JDZMoneyManagementXiNan activity;

    /**
     * @param activity 所属组件
     */
    public ConfirmOrderClickListener(final JDZMoneyManagementXiNan activity,final int code)
    {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        UserManager.getInstance().dismissProgress();
        // For example, a code of 5001 hides progress and then opens page 5001, while 3061 or 0
        // only hides progress.
        if (code != 3061
                && code != 0)
        {
            // 跳转到对应页面
            PageNavigator.navigate(new PageAction(0, code));
        }
    }

}
