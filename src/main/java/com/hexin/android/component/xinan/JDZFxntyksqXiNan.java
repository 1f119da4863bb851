/*
 * Runs a trial card application form with name, phone and branch fields. onForeground fetches a
 * confirmation code on a background thread by requesting XML from the server and parsing it with a
 * SAX handler that receives this view. The submit button shows a progress dialog and runs
 * SubmitApplyTask on a new thread. Helpers read the inputs, branch list, spinner position and
 * message handler through static accessors, and store the code through setConfirmCode.
 */
package com.hexin.android.component.xinan;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import unnamed.ApplyAccess;
import unnamed.BranchItem;
import unnamed.ConfirmCodeXmlHandler;
import unnamed.HttpHelper;
import unnamed.R;
import unnamed.RuntimeParam;
import unnamed.RuntimeParamView;
import unnamed.ServerConfig;
import unnamed.SubmitApplyTask;
import unnamed.UserManager;

/**
 * 体验卡申请：姓名、手机号、营业部，提交后展示结果
 */
public class JDZFxntyksqXiNan extends LinearLayout implements RuntimeParamView
{
    /** 提交出错时的提示信息 */
    public static String errorMessage;

    /** 申请的等级 */
    private static int applyGrade = 1;

    private EditText nameInput;
    private EditText phoneInput;
    /** 第一行为提示，其后为营业部 */
    private Spinner branchSpinner;
    /**
     * Holds only real branches; the spinner also has a prompt at position 0, so spinner position p
     * matches branchList index p - 1.
     */
    private final List branchList = new ArrayList();
    private ApplyAccess messageHandler;
    /** 申请确认码 */
    private int confirmCode;

    public JDZFxntyksqXiNan(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        nameInput = (EditText) findViewById(R.id.fx_name);
        phoneInput = (EditText) findViewById(R.id.fx_phone);
        branchSpinner = (Spinner) findViewById(R.id.fx_branch);
        String[] codes = getResources().getStringArray(R.array.branch_codes);
        String[] names = getResources().getStringArray(R.array.branch_names);
        List rows = new ArrayList();
        rows.add("请选择营业部");
        // codes and names are read at the same index, so the names array needs at least as many
        // entries as the codes array.
        for (int i = 0; i < codes.length; i++)
        {
            branchList.add(new BranchItem(codes[i], names[i]));
        }
        // The prompt goes in first so it is the first row; ArrayAdapter shows each BranchItem
        // through its toString.
        rows.addAll(branchList);
        ArrayAdapter adapter = new ArrayAdapter(getContext(),
                android.R.layout.simple_spinner_item, rows);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        branchSpinner.setAdapter(adapter);
        messageHandler = new ApplyAccess(this);
        findViewById(R.id.fx_submit).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The progress dialog is shown on the UI thread before the network work starts on
                // a new thread.
                UserManager.getInstance().showProgress(getContext());
                new Thread(new SubmitApplyTask(JDZFxntyksqXiNan.this, null)).start();
            }
        });
    }

    public static EditText getNameInput(JDZFxntyksqXiNan activity)
    {
        return activity.nameInput;
    }

    public static EditText getPhoneInput(JDZFxntyksqXiNan activity)
    {
        return activity.phoneInput;
    }

    public static List getBranchList(JDZFxntyksqXiNan activity)
    {
        return activity.branchList;
    }

    /**
     * Returns the raw spinner position, where 0 is the prompt row rather than a branch.
     */
    public static int getSelectedBranch(JDZFxntyksqXiNan activity)
    {
        return activity.branchSpinner.getSelectedItemPosition();
    }

    public static int getApplyGrade()
    {
        return applyGrade;
    }

    public static ApplyAccess getMessageHandler(JDZFxntyksqXiNan activity)
    {
        return activity.messageHandler;
    }

    public static void setConfirmCode(JDZFxntyksqXiNan activity, int code)
    {
        activity.confirmCode = code;
    }

    /**
     * @param flag true表示提交成功
     */
    public void showMsgDialog(String msg, boolean flag)
    {
        // Only the title depends on flag; the single button has no listener, so pressing it just
        // closes the dialog.
        new AlertDialog.Builder(getContext()).setTitle(flag ? "申请成功" : "提示").setMessage(msg)
                .setPositiveButton("确定", null).show();
    }

    @Override
    public void parseRuntimeParam(RuntimeParam param)
    {
    }

    /**
     * 向服务器取申请确认码
     */
    @Override
    public void onForeground()
    {
        new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    List params = new ArrayList();
                    params.add(ServerConfig.commonParam());
                    // The blocking HTTP call runs here on the worker thread, not the UI thread.
                    String xml = HttpHelper.request(ServerConfig.confirmCodeUrl, params, 1);
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    // The parse result reaches only the ConfirmCodeXmlHandler callbacks; this
                    // method keeps nothing itself.
                    factory.newSAXParser().parse(new InputSource(new StringReader(xml)),
                            new ConfirmCodeXmlHandler(JDZFxntyksqXiNan.this));
                }
                catch (Exception e)
                {
                    // Any network or parse failure is only printed, and nothing is shown to the
                    // user.
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
