/*
 * Dialog button handler for JDZTysqXinan that only dismisses the dialog it is attached to. A click
 * causes no navigation or other side effect.
 */
package unnamed;

import android.content.DialogInterface;

import com.hexin.android.component.xinan.JDZTysqXinan;

/**
 * 为JDZTysqXinan中的Dialog消息点击监听器
 */
public class DismissListener implements DialogInterface.OnClickListener
{

    /** 所属组件 */
    final JDZTysqXinan activity;

    /**
     * @param activity 所属组件
     */
    public DismissListener(final JDZTysqXinan activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

}
