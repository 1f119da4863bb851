/*
 * Dialog button handler for JDZTysqXinan that closes its dialog and then asks PageNavigator to
 * open page target 5011.
 */
package unnamed;

import android.content.DialogInterface;

import com.hexin.android.component.xinan.JDZTysqXinan;

/**
 * 为JDZTysqXinan中的Dialog消息点击监听器
 */
public class ConfirmDismissListener implements DialogInterface.OnClickListener
{

    /** 所属组件 */
    final JDZTysqXinan activity;

    /**
     * @param activity 所属组件
     */
    public ConfirmDismissListener(final JDZTysqXinan activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The dialog is dismissed before the navigation request is made.
        dialog.dismiss();
        // 跳转页面
        PageAction request = new PageAction(0, 5011);
        PageNavigator.navigate(request);
    }

}
