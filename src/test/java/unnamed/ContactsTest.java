/*
 * Opens the contacts page from the home menu and checks three things: a contact with two numbers
 * yields two rows, a contact with no number yields one row whose phone is empty, and a contact
 * inserted later shows up in the open list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.provider.ContactsContract.Contacts;
import android.widget.ListView;

import org.junit.Test;

import java.util.Arrays;

/** The phone's contacts, one row per number. */
public class ContactsTest extends AppCase
{
    @Test
    public void oneRowPerNumberAndAnEmptyPhoneWithout() throws Exception
    {
        tap("手机通讯录");
        waitUntil(() -> find("王五") != null);
        assertEquals(Arrays.asList("张三", "13800000001", "张三", "13900000002", "李四", "王五", "13700000003"),
                texts(page()));
        assertEquals("", ((ContactItem) ((ListView) page()).getItemAtPosition(2)).getPhone());

        ContentValues contact = new ContentValues();
        contact.put(Contacts.DISPLAY_NAME, "赵六");
        activity.getContentResolver().insert(Contacts.CONTENT_URI, contact);
        // Waits for the inserted contact to appear as a fifth row.
        waitUntil(() -> ((ListView) page()).getCount() == 5);
        assertEquals("赵六", ((ContactItem) ((ListView) page()).getItemAtPosition(4)).getName());
    }
}
