/*
 * Handler for JDZKhfwXiNan2 whose handleMessage has only a default branch, so every message it
 * receives passes through without any effect.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hexin.android.component.xinan.JDZKhfwXiNan2;

/**
 * 为JDZKhfwXiNan2中的消息Handler
 */
public class Xinan2MessageHandler extends Handler
{

    /** 所属组件 */
    final JDZKhfwXiNan2 activity;

    /**
     * @param activity 所属组件
     */
    public Xinan2MessageHandler(final JDZKhfwXiNan2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {

            default:
                break;
        }
    }

}
