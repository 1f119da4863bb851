/*
 * Tests how the money screen's 验证, 购买 and 开户 buttons answer by sign-in state, assets, level and
 * the status in a FundInfo handed to the page; a fresh page is opened for each press.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hexin.android.component.xinan.JDZMoneyManagementXiNan;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.SignIn;

/** The money screen's buttons routed by login, level, assets and fund status. */
public class MoneyTest extends AppCase
{
    /** What the button shows; its dialog's button then closes it and the progress. */
    private List<String> press(String button, FundInfo fund)
    {
        open(5030, fund);
        tap(button);
        // The texts are read before 确定 is tapped, because the dialog is gone afterwards; no dialog
        // gives an empty list.
        List<String> shown = dialogs().isEmpty() ? Arrays.asList() : texts(dialogs().get(0).getWindow().getDecorView());
        if (!dialogs().isEmpty())
        {
            tap("确定");
        }
        assertTrue(dialogs().isEmpty());
        return shown;
    }

    @Test
    public void signedOutUserIsAskedToLogIn()
    {
        tap("理财产品");
        tap("购买");
        assertEquals(Arrays.asList("提示", "请先登录后再进行操作", "确定"), texts(dialogs().get(0).getWindow().getDecorView()));
        // The back key doesn't dismiss the prompt: after idling, the same message still shows.
        dialogs().get(0).onBackPressed();
        idle();
        assertEquals("请先登录后再进行操作", texts(dialogs().get(0).getWindow().getDecorView()).get(1));
        tap("确定");
        assertTrue(dialogs().isEmpty());
    }

    @Test
    public void routesByVisitorAssetsLevelAndFundStatus()
    {
        SignIn.visitor();
        assertEquals(Arrays.asList("游客不能验证，请使用资金账号登录", "确定"), press("验证", null));
        SignIn.user("1", "1000");
        assertEquals("您的资产不足50000元，暂不能申请", press("验证", null).get(0));
        SignIn.user("3", "80000");
        assertEquals("您已是金尊客户，无需验证", press("验证", null).get(0));
        // This is the same signed-in user as above, but the fund status "1" wins over the level,
        // so the status is checked first.
        assertEquals("您的申请正在审核中，不能重复验证", press("验证", new FundInfo("1")).get(0));
        assertEquals(Arrays.asList("购买", "确认购买该产品？", "确定"), press("购买", null));

        assertEquals(Arrays.asList(), press("开户", new FundInfo("")));
        assertEquals("您已提交开户申请，请等待审核", ShadowToast.getTextOfLatestToast());
        // Clears the toast from 开户 so the null below proves that the next press made none.
        ShadowToast.reset();
        assertEquals(Arrays.asList(), press("开户", null));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertTrue(page() instanceof JDZMoneyManagementXiNan);
    }
}
