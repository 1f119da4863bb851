/*
 * Background job that submits the application form. It reads the name and phone inputs and the
 * selected branch's code, adds the apply grade and the common parameter, posts them to
 * ServerConfig.applyUrl and parses the JSON reply. The reply's result code and message go to a
 * SubmitResultTask posted to the component. Any failure instead sets an error text on
 * JDZFxntyksqXiNan and sends what 0 to its message handler.
 */
package unnamed;

import android.os.Message;

import com.hexin.android.component.xinan.JDZFxntyksqXiNan;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class SubmitApplyTask implements Runnable
{

    /** 所属组件 */
    final JDZFxntyksqXiNan activity;

    private SubmitApplyTask(JDZFxntyksqXiNan activity)
    {
        this.activity = activity;
    }

    public SubmitApplyTask(JDZFxntyksqXiNan activity, ApplyAccess access)
    {
        this(activity);
    }

    @Override
    public void run()
    {
        try
        {
            // 提交申请
            ArrayList params = new ArrayList<>();
            params.add(new BasicNameValuePair(
                    "khxm", JDZFxntyksqXiNan.getNameInput(this.activity).getText()
                            .toString()));
            params.add(new BasicNameValuePair(
                    "sj", JDZFxntyksqXiNan.getPhoneInput(this.activity).getText()
                            .toString()));
            // The selected branch number is one-based against the list, so a selection of 1 picks
            // element 0. A selection of 0 throws an index exception and takes the failure path.
            BranchItem branch = (BranchItem) JDZFxntyksqXiNan.getBranchList(this.activity).get(
                    JDZFxntyksqXiNan.getSelectedBranch(this.activity) - 1);
            params.add(new BasicNameValuePair(
                    "yyb", branch.code));
            params.add(new BasicNameValuePair(
                    "nsqdj", JDZFxntyksqXiNan.getApplyGrade()+""));
            params.add(ServerConfig.commonParam());

            String submitResult = HttpHelper.request(ServerConfig.applyUrl, params, 1);
            // A null or non-JSON reply, a missing result object or a non-integer code throws and
            // takes the failure path. A missing message becomes an empty string through optString.
            JSONObject jsonObject = new JSONObject(submitResult);
            JSONObject result = jsonObject.getJSONObject("result");
            String returnMsg = result.optString("message");
            int status = result.getInt("code");
            // 在主线程中展示提交申请结果
            this.activity.post(new SubmitResultTask(this, status, returnMsg));
        }
        catch (Exception e)
        {
            Message msg = new Message();
            msg.what = 0;
            // 设置提示信息
            JDZFxntyksqXiNan.errorMessage = "提交申请信息出错！";
            JDZFxntyksqXiNan.getMessageHandler(this.activity).sendMessage(msg);
            e.printStackTrace();
        }
    }
}
