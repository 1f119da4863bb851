/*
 * Runnable that shows JDZKhfwXiNan's shared dialog message through the owning component's
 * showMsgDialog, passing false as the second argument.
 */
package unnamed;

import com.hexin.android.component.xinan.JDZKhfwXiNan;

/**
 * 为JDZKhfwXiNan中的显示Dialog消息任务
 */
public class ShowMessageTask implements Runnable
{

    /** 所属组件 */
    final JDZKhfwXiNan activity;

    /**
     * @param activity 所属组件
     */
    public ShowMessageTask(final JDZKhfwXiNan activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.showMsgDialog(JDZKhfwXiNan.getDialogMessage(), false);
    }

}
