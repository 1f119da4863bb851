/*
 * Main-thread handler for request results of JDZTysqXinan. what 1 and what 0 both hide progress
 * first, then call onRequestSucceeded or onRequestFailed in turn. Other values are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hexin.android.component.xinan.JDZTysqXinan;

/**
 * 为JDZTysqXinan中的Dialog消息的Handler
 */
public class TysqMessageHandler extends Handler
{

    /** 所属组件 */
    final JDZTysqXinan activity;

    /**
     * @param activity 所属组件
     */
    public TysqMessageHandler(final JDZTysqXinan activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                UserManager.getInstance().dismissProgress();
                JDZTysqXinan.onRequestSucceeded(this.activity);
                break;
            case 0:
                UserManager.getInstance().dismissProgress();
                this.activity.onRequestFailed();
                break;
            default:
                break;
        }
    }

}
