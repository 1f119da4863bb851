/*
 * Tests the customer-service pages: contacts loaded from the local server's /contacts, the failure
 * dialog when that request fails, and the fixed message of 客服中心.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/** The customer-service contacts from the server, and page 2's message. */
public class ServiceTest extends AppCase
{
    @Test
    public void contactsComeFromTheServer() throws Exception
    {
        tap("客服联系方式");
        // The contacts load asynchronously, so the test waits for the hotline number to appear.
        waitUntil(() -> find("95000") != null);
        assertEquals(Arrays.asList("客服热线", "95000", "开户咨询", "400-800-0001", "投诉电话", "400-800-0002"),
                texts(page()));
        // A good load shows no dialog.
        assertTrue(dialogs().isEmpty());
    }

    @Test
    public void noAnswerOrNoArrayShowsTheFailureDialog() throws Exception
    {
        // The URL is static and shared by every test, so it is restored in finally even when an
        // assertion fails.
        String url = ServerConfig.contactsUrl;
        try
        {
            ServerConfig.contactsUrl = url.replace("contacts", "missing");
            open(5020, null);
            waitUntil(() -> find("加载客服联系方式失败，请稍后再试") != null);
            tap("确定");
            assertTrue(dialogs().isEmpty());
        }
        finally
        {
            ServerConfig.contactsUrl = url;
        }
    }

    @Test
    public void pageTwoShowsItsMessageUntilItsButton()
    {
        tap("客服中心");
        assertEquals(Arrays.asList("客服中心服务时间：交易日 9:00-17:00", "确定"),
                texts(dialogs().get(0).getWindow().getDecorView()));
        tap("确定");
        assertTrue(dialogs().isEmpty());
    }
}
