/*
 * Runnable that shows JDZTysqXinan's shared dialog message through the owning component's
 * showMsgDialog, passing false as the second argument.
 */
package unnamed;

import com.hexin.android.component.xinan.JDZTysqXinan;

/**
 * 为JDZTysqXinan中的显示Dialog消息任务
 */
public class ShowTysqMessageTask implements Runnable
{

    /** 所属组件 */
    final JDZTysqXinan activity;

    /**
     * @param activity 所属组件
     */
    public ShowTysqMessageTask(final JDZTysqXinan activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.showMsgDialog(JDZTysqXinan.getDialogMessage(), false);
    }

}
