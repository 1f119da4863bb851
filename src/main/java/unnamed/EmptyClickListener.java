/*
 * Dialog button handler for JDZKhfwXiNan2 whose click body is empty, so the button triggers no
 * action of its own here.
 */
package unnamed;

import android.content.DialogInterface;

import com.hexin.android.component.xinan.JDZKhfwXiNan2;

/**
 * 为JDZKhfwXiNan2中的Dialog消息空点击监听
 */
public class EmptyClickListener implements DialogInterface.OnClickListener
{

    /** 所属组件 */
    final JDZKhfwXiNan2 activity;

    /**
     * @param activity 所属组件
     */
    public EmptyClickListener(final JDZKhfwXiNan2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }

}
