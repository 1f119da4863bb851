// Stand-in for the phone's contacts (a device): a plain ContentProvider under ContactsContract's
// authority, with contacts (id, name, has-number) and phone numbers by contact id, filled from
// stubs/data/phone-contacts.txt (a line a contact: name, then its numbers, comma-separated).
// The start command and the tests register it.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class PhoneContacts extends ContentProvider
{
    private SQLiteDatabase db;

    @Override
    public boolean onCreate()
    {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE people (_id INTEGER PRIMARY KEY, display_name TEXT)");
        db.execSQL("CREATE TABLE phones (contact_id INTEGER, data1 TEXT)");
        db.execSQL("CREATE VIEW contacts AS SELECT _id, display_name, EXISTS (SELECT 1 FROM phones"
                + " WHERE contact_id = people._id) AS has_phone_number FROM people");
        try
        {
            for (String line : Files.readAllLines(new File(BrokerServer.DATA, "phone-contacts.txt").toPath()))
            {
                String[] fields = line.split(",");
                ContentValues person = new ContentValues();
                person.put(Contacts.DISPLAY_NAME, fields[0]);
                long id = ContentUris.parseId(insert(Contacts.CONTENT_URI, person));
                for (int i = 1; i < fields.length; i++)
                {
                    ContentValues phone = new ContentValues();
                    phone.put(Phone.CONTACT_ID, id);
                    phone.put(Phone.NUMBER, fields[i]);
                    insert(Phone.CONTENT_URI, phone);
                }
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order)
    {
        // Any URI other than Phone.CONTENT_URI reads the whole contacts view and ignores an id on
        // the URI, which Android's provider uses to narrow the result to one contact.
        return db.query(uri.equals(Phone.CONTENT_URI) ? "phones" : "contacts", projection, selection,
                args, null, null, order);
    }

    /** a contact (display_name) under Contacts.CONTENT_URI, a number (contact_id, data1) under Phone.CONTENT_URI */
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        long id = db.insert(uri.equals(Phone.CONTENT_URI) ? "phones" : "people", null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args)
    {
        // Changes nothing and reports 0 rows, where Android's provider updates the rows.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args)
    {
        // Deletes nothing, where Android's provider removes the rows.
        return 0;
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }
}
