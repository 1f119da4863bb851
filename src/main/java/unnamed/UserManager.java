/*
 * Process-wide singleton whose login answers come from the SignIn flags and which owns one
 * ProgressDialog shared by pages. showProgress closes any open dialog before showing a new one, so
 * at most one is tracked at a time, and dismissProgress does nothing when none is open.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import standin.SignIn;

/**
 * 用户管理：登录状态、当前用户信息及共用的进度框
 */
public class UserManager
{
    /** 理财产品要求的最低资产 */
    public static double minAssets = 50000;

    private static final UserManager instance = new UserManager();

    /** 共用的进度框 */
    private ProgressDialog progress;

    public static UserManager getInstance()
    {
        return instance;
    }

    /**
     * @return 未登录时为true
     */
    public boolean needLogin()
    {
        return !SignIn.signedIn;
    }

    /**
     * @return 当前用户信息，未登录或游客为null
     */
    public UserInfo getUserInfo()
    {
        return SignIn.user;
    }

    public void showProgress(Context context)
    {
        dismissProgress();
        progress = ProgressDialog.show(context, null, "请稍候...");
    }

    public void dismissProgress()
    {
        if (progress != null)
        {
            progress.dismiss();
            progress = null;
        }
    }
}
