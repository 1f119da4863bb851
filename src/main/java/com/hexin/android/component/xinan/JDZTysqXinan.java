/*
 * Submits a trial application to the server when the submit button is pressed, first showing a
 * progress dialog and then working on a new thread. request reads the code field of the JSON
 * result object. A positive code sends message 1 to TysqMessageHandler; otherwise a message is
 * stored and 0 is sent. The dialog methods below display the outcome.
 */
package com.hexin.android.component.xinan;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfirmDismissListener;
import unnamed.DismissListener;
import unnamed.HttpHelper;
import unnamed.R;
import unnamed.ServerConfig;
import unnamed.ShowTysqMessageTask;
import unnamed.TysqMessageHandler;
import unnamed.UserManager;

/**
 * 体验申请：成功后可转到体验卡申请（5011），失败时提示
 */
public class JDZTysqXinan extends LinearLayout
{
    /** 对话框消息 */
    private static String dialogMessage;

    private TysqMessageHandler messageHandler;

    public JDZTysqXinan(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        messageHandler = new TysqMessageHandler(this);
        findViewById(R.id.tysq_submit).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                UserManager.getInstance().showProgress(getContext());
                new Thread()
                {
                    @Override
                    public void run()
                    {
                        request();
                    }
                }.start();
            }
        });
    }

    /**
     * 发送体验申请：code大于0为成功，否则以应答信息或出错信息提示
     */
    private void request()
    {
        try
        {
            List params = new ArrayList();
            params.add(ServerConfig.commonParam());
            // Expects a top-level object with a result member; a reply that is not JSON or lacks
            // the member throws and is handled as an error below.
            JSONObject result = new JSONObject(HttpHelper.request(ServerConfig.trialUrl, params, 1))
                    .getJSONObject("result");
            // Code 1 counts as success, while 0 or -1 falls through to the failure path with the
            // server's message.
            if (result.getInt("code") > 0)
            {
                messageHandler.sendEmptyMessage(1);
                // Returning here skips the failure message sent at the end.
                return;
            }
            dialogMessage = result.optString("message");
        }
        catch (Exception e)
        {
            dialogMessage = "体验申请出错！";
            e.printStackTrace();
        }
        // Reached from a non-positive code and from any exception, so dialogMessage is set on both
        // paths before message 0 goes out.
        messageHandler.sendEmptyMessage(0);
    }

    public static String getDialogMessage()
    {
        return dialogMessage;
    }

    public static void onRequestSucceeded(JDZTysqXinan activity)
    {
        new AlertDialog.Builder(activity.getContext()).setMessage("体验申请已受理，请填写体验卡申请")
                .setPositiveButton("确定", new ConfirmDismissListener(activity)).show();
    }

    public void onRequestFailed()
    {
        // Posted so the dialog is built from this view's UI message queue.
        post(new ShowTysqMessageTask(this));
    }

    public void showMsgDialog(String msg, boolean flag)
    {
        new AlertDialog.Builder(getContext()).setMessage(msg)
                .setPositiveButton("确定", new DismissListener(this)).show();
    }
}
