/*
 * Robolectric tests of a message page whose PDF attachment is fetched from the local server at
 * broker.url. Each test opens the page with the file's URL, taps the download label and waits for
 * the label to change to open or retry.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hexin.android.component.xinan.JDZMessageContent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** A message's PDF attachment. */
public class MessageTest extends AppCase
{
    @Test
    public void attachmentDownloadsThenOpensInAViewer() throws Exception
    {
        assertEquals(Arrays.asList("guide.pdf", "点击下载"),
                texts(open(5050, System.getProperty("broker.url") + "/files/guide.pdf")));
        tap("点击下载");
        // The download finishes asynchronously, so the test polls until the label becomes the open
        // label.
        waitUntil(() -> find("点击打开") != null);
        // The finished download starts a view intent whose data path is the saved file; comparing
        // its bytes with stubs/data shows the served file was written whole.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/guide.pdf")),
                Files.readAllBytes(Paths.get(view.getData().getPath())));
        tap("点击打开");
        assertEquals(view.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void aFullFolderLosesItsOldestFileBeforeADownload() throws Exception
    {
        JDZMessageContent page = (JDZMessageContent) open(5050, System.getProperty("broker.url") + "/files/guide.pdf");
        File folder = new File(JDZMessageContent.getFileDir(page));
        folder.mkdirs();
        for (int i = 0; i < 10; i++)
        {
            new File(folder, i + ".pdf").createNewFile();
            // Ages fall as i rises: 0.pdf gets 10,000,000 ms and 9.pdf gets 1,000,000 ms, so 9.pdf
            // is the oldest.
            new File(folder, i + ".pdf").setLastModified(1000000L * (10 - i));
        }
        tap("点击下载");
        waitUntil(() -> find("点击打开") != null);
        assertFalse(new File(folder, "9.pdf").exists());
        // Ten files before, one removed and guide.pdf added, so the count is still ten.
        assertEquals(10, folder.list().length);
    }

    @Test
    public void missingAttachmentToastsAndFails() throws Exception
    {
        // There is no such file under stubs/data/files, so the server answers 404.
        open(5050, System.getProperty("broker.url") + "/files/missing.pdf");
        tap("点击下载");
        waitUntil(() -> find("下载失败，点击重试") != null);
        assertEquals("附件下载失败：missing.pdf", ShadowToast.getTextOfLatestToast());
    }
}
