/*
 * Main-thread handler for the money management screen of JDZMoneyManagementXiNan. what 102 carries
 * the clicked view id in arg2 and an optional FundInfo in obj, and routes them to handleAction.
 * what 6 shows the open_account_applied string as a toast, and 103 hides progress. handleAction
 * first requires login. It then branches on the buy, verify or open-account button: it either
 * calls a component helper and returns, or sets a page target and navigates there.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import com.hexin.android.component.xinan.JDZMoneyManagementXiNan;

/**
 * 为JDZMoneyManagementXiNan中的消息的Handler
 */
public class MoneyManagementHandler extends Handler
{

    /** 所属组件 */
    final JDZMoneyManagementXiNan activity;

    /**
     * @param activity 所属组件
     */
    private MoneyManagementHandler(final JDZMoneyManagementXiNan activity)
    {
        this.activity = activity;
    }

    public MoneyManagementHandler(final JDZMoneyManagementXiNan activity,
            ConfirmOrderClickListener listener)
    {
        this(activity);
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 102: // 购买基金
                final int viewId = msg.arg2;
                // A missing or wrong-typed obj gives a null fund, and handleAction then treats the
                // status as null.
                final FundInfo fund = msg.obj instanceof FundInfo ? (FundInfo) msg.obj
                        : null;
                handleAction(fund, viewId);

                break;
            case 6:
                ToastUtil
                        .make(this.activity.getContext(),
                                this.activity.getContext().getResources()
                                        .getString(R.string.open_account_applied),
                                4000, 1).show();
                break;
            case 103:
                UserManager.getInstance().dismissProgress();
                break;
            default:
                break;
        }
    }

    /**
     * 处理操作
     *
     * @param fund   基金
     * @param viewId 点击的控件id
     */
    private void handleAction(final FundInfo fund, final int viewId)
    {
        // Defaults used when userInfo is absent or its fields fail to parse: level 0 and assets 0.
        int level = 0;
        String status = fund != null ? fund.getStatus() : null;
        // The target starts at 0 with an empty param, and only a branch that sets a target changes
        // where navigate goes.
        PageAction request = new PageAction(0, 0);
        RuntimeParam param = new RuntimeParam(0, null);
        double assets = 0;

        Resources res = activity.getResources();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // 判断用户是否需要登录
        if (UserManager.getInstance().needLogin())
        {
            // When login is needed, the user only sees the alert: nothing is navigated and
            // progress is left as it is.
            JDZMoneyManagementXiNan.showAlert(this.activity, res
                            .getString(R.string.login_alert_title),
                    res.getString(R.string.login_alert_message),
                    res.getString(R.string.login_alert_button), 0);
        }
        else
        {
            if (userInfo != null)
            {
                try
                {
                    // Parse failures are swallowed and keep the defaults. If level parses but
                    // assets fails, level keeps its parsed value and assets stays 0.
                    level = Integer.valueOf(userInfo.getLevel());
                    assets = Double.valueOf(userInfo.getAssets());

                }
                catch (Exception e)
                {
                }
            }
            // Buy with a non-null userInfo, or with a fund status of "4" or "1", starts the
            // purchase directly. Otherwise the target becomes page 5001.
            if (viewId == JDZMoneyManagementXiNan.getBuyButton(this.activity).getId())
            {
                if (userInfo != null
                        || "4".equals(status)
                        || "1".equals(status))
                {
                    JDZMoneyManagementXiNan.startBuy(this.activity);
                    return;
                }
                else
                {
                    request.setTarget(5001);
                }
            }
            else if (viewId == JDZMoneyManagementXiNan.getVerifyButton(this.activity).getId())
            {
                // Verify goes ahead with a non-null userInfo, or with a fund whose status is not
                // null, empty or "5". Checks then run in order: status "1" shows the failure
                // notice, assets below UserManager.minAssets show the shortfall, and a level at or
                // above UserLevel.jinzun shows a tip. Only a case that passes all three goes to
                // 5003. For example, assets left at 0 by a failed parse hit the shortfall branch
                // whenever minAssets is positive.
                if (userInfo != null
                        || ((fund != null)
                        && (status != null)
                        && !"".equals(status) && !"5".equals(status)))
                {
                    // 判断申请状态
                    if ("1".equals(status))
                    {
                        JDZMoneyManagementXiNan.showVerifyFailed(this.activity);
                        return;
                    }
                    else if (assets < UserManager.minAssets)
                    {
                        // 资产小于最低金额
                        JDZMoneyManagementXiNan.showAssetsInsufficient(this.activity, fund);
                        return;
                    }
                    else if (UserLevel.jinzun.level <= level)
                    {
                        JDZMoneyManagementXiNan.showLevelTip(this.activity);
                        return;
                    }
                    else
                    {
                        request.setTarget(5003);
                    }

                }
                else
                {
                    // 当前是游客状态
                    JDZMoneyManagementXiNan.showVisitorTip(this.activity);
                    return;
                }
            }
            else if (viewId == JDZMoneyManagementXiNan.getOpenAccountButton(this.activity).getId())
            {
                // Open account with any non-null status, even an empty one, opens the fund
                // directly. A null status, including one from a null fund, goes to page 5010.
                if (status != null)
                {
                    JDZMoneyManagementXiNan.openFund(this.activity, fund);
                    return;
                }
                else
                {
                    request.setTarget(5010);
                }
            }
            // Reached by the buy and open-account fallbacks, by a verify that passes every check,
            // and by a view id that matches none of the three buttons, which navigates with target
            // 0.
            UserManager.getInstance().dismissProgress();
            request.setParam(param);
            PageNavigator.navigate(request);
        }
    }

}
