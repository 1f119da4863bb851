/*
 * Builds every endpoint URL once, at class load, by appending a path to the broker.url system
 * property, so that property must be set before the class is first used. commonParam supplies the
 * client=android pair.
 */
package unnamed;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 服务器地址：取自设置broker.url（系统属性），代码中不写固定地址
 */
public class ServerConfig
{
    private static final String base = System.getProperty("broker.url");

    /** 客服联系人 */
    public static String contactsUrl = base + "/contacts";
    /** 体验卡申请 */
    public static String applyUrl = base + "/apply";
    /** 体验申请 */
    public static String trialUrl = base + "/trial";
    /** 营业网点 */
    public static String branchesUrl = base + "/branches";
    /** 申请确认码 */
    public static String confirmCodeUrl = base + "/confirm_code";

    /**
     * @return 每个请求都带的客户端参数
     */
    public static NameValuePair commonParam()
    {
        return new BasicNameValuePair("client", "android");
    }
}
