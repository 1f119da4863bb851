/*
 * Each time the view comes to the foreground it shows a dialog with a fixed string resource and a
 * single button.
 */
package com.hexin.android.component.xinan;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.EmptyClickListener;
import unnamed.R;
import unnamed.RuntimeParam;
import unnamed.RuntimeParamView;
import unnamed.Xinan2MessageHandler;

/**
 * 客服中心：显示时弹出提示信息
 */
public class JDZKhfwXiNan2 extends FrameLayout implements RuntimeParamView
{
    private final Xinan2MessageHandler messageHandler = new Xinan2MessageHandler(this);

    public JDZKhfwXiNan2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void parseRuntimeParam(RuntimeParam param)
    {
    }

    @Override
    public void onForeground()
    {
        // The dialog is built in a Runnable posted to the handler, so it runs on the handler's
        // looper thread rather than directly inside onForeground.
        messageHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                new AlertDialog.Builder(getContext()).setMessage(R.string.khfw_xinan2_message)
                        .setPositiveButton("确定", new EmptyClickListener(JDZKhfwXiNan2.this)).show();
            }
        });
    }
}
