/*
 * Lists customer service contacts loaded from the server. onForeground shows a progress dialog and
 * runs LoadContactsTask on a new thread. onContactsLoaded hands the public contacts list to the
 * adapter. On failure, onLoadFailed closes the progress dialog and posts a task that shows the
 * stored message.
 */
package com.hexin.android.component.xinan;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ContactAdapter;
import unnamed.DialogMessageHandler;
import unnamed.DismissClickListener;
import unnamed.DismissOkListener;
import unnamed.LoadContactsTask;
import unnamed.RuntimeParam;
import unnamed.RuntimeParamView;
import unnamed.ShowMessageTask;
import unnamed.UserManager;

/**
 * 客服联系方式：从服务器加载联系人，失败时提示
 */
public class JDZKhfwXiNan extends ListView implements RuntimeParamView
{
    /** 联系人列表 */
    public ArrayList contacts = new ArrayList();

    /** 对话框消息 */
    private static String dialogMessage;

    /**
     * Shared with the adapter, which receives it in its constructor.
     */
    private final DialogMessageHandler messageHandler;

    private final ContactAdapter adapter;

    public JDZKhfwXiNan(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        messageHandler = new DialogMessageHandler(this);
        adapter = new ContactAdapter(this, messageHandler);
        setAdapter(adapter);
    }

    public static DialogMessageHandler getMessageHandler(JDZKhfwXiNan activity)
    {
        return activity.messageHandler;
    }

    public static String getDialogMessage()
    {
        return dialogMessage;
    }

    public static void onContactsLoaded(JDZKhfwXiNan activity)
    {
        activity.adapter.setContacts(activity.contacts);
    }

    /**
     * 加载失败：关闭进度框并提示
     */
    public void onLoadFailed()
    {
        UserManager.getInstance().dismissProgress();
        dialogMessage = "加载客服联系方式失败，请稍后再试";
        // The dialog step is posted to the view's message queue, so it runs on the UI thread.
        post(new ShowMessageTask(this));
    }

    public void showMsgDialog(String msg, boolean flag)
    {
        // flag only picks which listener handles the button; the message and button text are the
        // same either way.
        new AlertDialog.Builder(getContext()).setMessage(msg).setPositiveButton("确定",
                flag ? new DismissOkListener(this) : new DismissClickListener(this)).show();
    }

    @Override
    public void parseRuntimeParam(RuntimeParam param)
    {
    }

    @Override
    public void onForeground()
    {
        UserManager.getInstance().showProgress(getContext());
        new Thread(new LoadContactsTask(this, null)).start();
    }
}
