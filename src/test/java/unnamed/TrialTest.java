/*
 * Tests the trial-card form against the local server's /apply and /confirm_code, and the trial
 * request page against /trial. submit opens a fresh form, fills it, taps 提交申请 and returns the
 * first dialog's texts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.hexin.android.component.xinan.JDZFxntyksqXiNan;
import com.hexin.android.component.xinan.JDZTysqXinan;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import standin.BrokerServer;

/** The trial-card form, its confirm code, and the trial request. */
public class TrialTest extends AppCase
{
    private List<String> submit(String name, String phone, int branch) throws Exception
    {
        JDZFxntyksqXiNan form = (JDZFxntyksqXiNan) open(5011, null);
        JDZFxntyksqXiNan.getNameInput(form).setText(name);
        JDZFxntyksqXiNan.getPhoneInput(form).setText(phone);
        ((Spinner) form.findViewById(R.id.fx_branch)).setSelection(branch);
        tap("提交申请");
        waitUntil(() -> find("确定") != null);
        return texts(dialogs().get(0).getWindow().getDecorView());
    }

    @Test
    public void filledFormIsAcceptedAndRecorded() throws Exception
    {
        assertEquals(Arrays.asList("申请成功", "您的申请已经发送成功，申请通过后体验卡号和密码将发送到您的手机", "确定"),
                submit("张三", "13800000001", 3));
        // The server records name, phone, branch code and grade; grade 1 is what the form sent.
        assertTrue(BrokerServer.applications.contains("张三,13800000001,0201,1"));
        assertEquals(1, dialogs().size());
    }

    @Test
    public void rejectedOrBranchlessFormShowsWhy() throws Exception
    {
        // The server requires a 1 followed by ten digits, so "123" fails, and the server's reason
        // is shown as the message.
        assertEquals(Arrays.asList("提示", "手机号码不正确", "确定"), submit("张三", "123", 1));
        tap("确定");
        assertEquals(Arrays.asList("提示", "提交申请信息出错！", "确定"), submit("张三", "13800000001", 0));
    }

    /**
     * Feeds a reply to the form's own SAX handler, then reads the private field it sets; a null
     * reply reads the field as it stands.
     */
    private static int confirmCode(JDZFxntyksqXiNan form, String reply) throws Exception
    {
        if (reply != null)
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.newSAXParser().parse(new InputSource(new StringReader(reply)), new ConfirmCodeXmlHandler(form));
        }
        return ReflectionHelpers.getField(form, "confirmCode");
    }

    @Test
    public void confirmCodeReplyIsReadIntoTheForm() throws Exception
    {
        JDZFxntyksqXiNan form = (JDZFxntyksqXiNan) open(5011, null);
        waitUntil(() -> ((Integer) ReflectionHelpers.getField(form, "confirmCode")) != 0);
        // The server sends 1000 plus a random number below 9000, so a served code runs from 1000
        // to 9999.
        assertTrue(confirmCode(form, null) >= 1000);
        // Only a ret inside wt_confirm_code counts: the 7 before it and the 8 after it are
        // ignored, leaving 12.
        assertEquals(12, confirmCode(form, "<a><ret code='7'/><wt_confirm_code><ret code='12'/></wt_confirm_code><ret code='8'/></a>"));
        // A code that isn't a number gives -1, even after a good 12 in the same element.
        assertEquals(-1, confirmCode(form, "<wt_confirm_code><ret code='12'/><ret code='x'/></wt_confirm_code>"));
    }

    @Test
    public void trialRequestLeadsToTheForm() throws Exception
    {
        tap("体验申请");
        tap("申请体验");
        // The server answers code 1 to any request that carries a client field; 确定 then opens the
        // form.
        waitUntil(() -> find("体验申请已受理，请填写体验卡申请") != null);
        tap("确定");
        assertTrue(page() instanceof JDZFxntyksqXiNan);
    }

    @Test
    public void failedTrialRequestShowsItsDialog() throws Exception
    {
        String url = ServerConfig.trialUrl;
        try
        {
            ServerConfig.trialUrl = url.replace("trial", "missing");
            open(5012, null);
            tap("申请体验");
            waitUntil(() -> find("体验申请出错！") != null);
            tap("确定");
            assertTrue(dialogs().isEmpty());
            assertTrue(page() instanceof JDZTysqXinan);
        }
        finally
        {
            ServerConfig.trialUrl = url;
        }
    }
}
