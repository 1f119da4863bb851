/*
 * Offers buy, verify and open-account buttons for a fund passed in as the runtime parameter. Every
 * button shows a progress dialog and sends message 102 to MoneyManagementHandler, carrying the
 * clicked view's id in arg2 and the fund as obj. The decision is left to the handler. The static
 * helpers below build the resulting dialogs: tip dialogs close the progress dialog through their
 * button, while showAlert passes a page code to its button listener.
 */
package com.hexin.android.component.xinan;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ConfirmOrderClickListener;
import unnamed.FundInfo;
import unnamed.MoneyManagementHandler;
import unnamed.ProgressDismissListener;
import unnamed.R;
import unnamed.RuntimeParam;
import unnamed.RuntimeParamView;
import unnamed.UserManager;

/**
 * 理财：购买、验证、开户，按登录状态、用户等级、资产和基金状态处理（MoneyManagementHandler）
 */
public class JDZMoneyManagementXiNan extends LinearLayout implements RuntimeParamView
{
    /** 基金，可为null */
    private FundInfo fund;

    /**
     * Created in onFinishInflate, so it is null until the layout has been inflated.
     */
    private MoneyManagementHandler messageHandler;

    private Button buyButton;
    private Button verifyButton;
    private Button openAccountButton;

    public JDZMoneyManagementXiNan(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        messageHandler = new MoneyManagementHandler(this, null);
        buyButton = (Button) findViewById(R.id.mm_buy);
        verifyButton = (Button) findViewById(R.id.mm_verify);
        openAccountButton = (Button) findViewById(R.id.mm_open_account);
        OnClickListener listener = new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                UserManager.getInstance().showProgress(getContext());
                // arg1 is always 0 and arg2 carries the button id, so one listener serves all
                // three buttons; obj is null when no parameter has arrived.
                messageHandler.obtainMessage(102, 0, v.getId(), fund).sendToTarget();
            }
        };
        buyButton.setOnClickListener(listener);
        verifyButton.setOnClickListener(listener);
        openAccountButton.setOnClickListener(listener);
    }

    public static Button getBuyButton(JDZMoneyManagementXiNan activity)
    {
        return activity.buyButton;
    }

    public static Button getVerifyButton(JDZMoneyManagementXiNan activity)
    {
        return activity.verifyButton;
    }

    public static Button getOpenAccountButton(JDZMoneyManagementXiNan activity)
    {
        return activity.openAccountButton;
    }

    /**
     * @param code 点击按钮后跳转的页面编号
     */
    public static void showAlert(JDZMoneyManagementXiNan activity, String title, String message,
            String button, int code)
    {
        // setCancelable(false) means the dialog can only be closed through its button, so the
        // listener with its code runs whenever the dialog is dismissed.
        new AlertDialog.Builder(activity.getContext()).setTitle(title).setMessage(message)
                .setPositiveButton(button, new ConfirmOrderClickListener(activity, code))
                .setCancelable(false).show();
    }

    /**
     * 提示信息，点击按钮后关闭进度框
     */
    private static void showTip(JDZMoneyManagementXiNan activity, String message)
    {
        new AlertDialog.Builder(activity.getContext()).setMessage(message)
                .setPositiveButton("确定", new ProgressDismissListener(activity))
                .setCancelable(false).show();
    }

    public static void showVerifyFailed(JDZMoneyManagementXiNan activity)
    {
        showTip(activity, "您的申请正在审核中，不能重复验证");
    }

    public static void showAssetsInsufficient(JDZMoneyManagementXiNan activity, FundInfo fund)
    {
        // minAssets is cast to long, dropping any fraction, so 50000.0 is shown as 50000.
        showTip(activity, "您的资产不足" + (long) UserManager.minAssets + "元，暂不能申请");
    }

    public static void showLevelTip(JDZMoneyManagementXiNan activity)
    {
        showTip(activity, "您已是金尊客户，无需验证");
    }

    public static void showVisitorTip(JDZMoneyManagementXiNan activity)
    {
        showTip(activity, "游客不能验证，请使用资金账号登录");
    }

    /**
     * 确认购买；3061不跳转，只关闭进度框
     */
    public static void startBuy(JDZMoneyManagementXiNan activity)
    {
        showAlert(activity, "购买", "确认购买该产品？", "确定", 3061);
    }

    /**
     * 已有开户申请：提示，并关闭进度框
     */
    public static void openFund(JDZMoneyManagementXiNan activity, FundInfo fund)
    {
        // Both messages go to the same handler queue and are handled in this order, 6 before 103.
        activity.messageHandler.sendEmptyMessage(6);
        activity.messageHandler.sendEmptyMessage(103);
    }

    @Override
    public void parseRuntimeParam(RuntimeParam param)
    {
        // A value of another type throws ClassCastException; a null value leaves fund null.
        fund = (FundInfo) param.getValue();
    }

    @Override
    public void onForeground()
    {
    }
}
