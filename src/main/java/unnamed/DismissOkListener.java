/*
 * Dialog button handler for JDZKhfwXiNan whose click only dismisses the dialog it is attached to.
 * The owning component is held, but nothing else happens on click.
 */
package unnamed;

import android.content.DialogInterface;

import com.hexin.android.component.xinan.JDZKhfwXiNan;

/**
 * 为JDZKhfwXiNan中的Dialog消息点击监听器
 */
public class DismissOkListener implements DialogInterface.OnClickListener
{

    /** 所属组件 */
    final JDZKhfwXiNan activity;

    /**
     * @param activity 所属组件
     */
    public DismissOkListener(final JDZKhfwXiNan activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

}
