/*
 * Checks that the home page lists eight entries in order, that a tapped entry opens its page and
 * back returns home, and that opening a page number with no layout leaves the home page shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hexin.android.component.qs.guojin.GuoJinMore;
import com.hexin.android.component.xinan.JDZFxntyksqXiNan;

import org.junit.Test;

import java.util.Arrays;

/** The home menu and the frame. */
public class MenuTest extends AppCase
{
    @Test
    public void homeListsThePagesAndOpensTheTappedOne()
    {
        assertTrue(page() instanceof GuoJinMore);
        assertEquals(Arrays.asList("手机通讯录", "营业网点", "网点地图", "客服联系方式", "客服中心", "体验卡申请",
                "体验申请", "理财产品"), texts(page()));
        tap("体验卡申请");
        assertTrue(page() instanceof JDZFxntyksqXiNan);
        activity.onBackPressed();
        assertTrue(page() instanceof GuoJinMore);
        open(5001, null);
        assertTrue(page() instanceof GuoJinMore);
    }
}
