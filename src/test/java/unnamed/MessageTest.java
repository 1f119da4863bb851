package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** Job 13: a message's PDF attachment. */
public class MessageTest extends AppCase
{
    @Test
    public void attachmentDownloadsThenOpensInAViewer() throws Exception
    {
        assertEquals(Arrays.asList("guide.pdf", "点击下载"),
                texts(open(5050, System.getProperty("broker.url") + "/files/guide.pdf")));
        tap("点击下载");
        waitUntil(() -> find("点击打开") != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/guide.pdf")),
                Files.readAllBytes(Paths.get(view.getData().getPath())));
        tap("点击打开");
        assertEquals(view.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void missingAttachmentToastsAndFails() throws Exception
    {
        open(5050, System.getProperty("broker.url") + "/files/missing.pdf");
        tap("点击下载");
        waitUntil(() -> find("下载失败，点击重试") != null);
        assertEquals("附件下载失败：missing.pdf", ShadowToast.getTextOfLatestToast());
    }
}
