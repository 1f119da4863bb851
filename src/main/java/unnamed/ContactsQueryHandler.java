/*
 * Turns the result of an asynchronous contacts query into the component's contact list and binds
 * that list to the list view. The list is created or cleared first. Each contact row then yields
 * one ContactItem per phone number from a second phone query, or a single item with an empty phone
 * when it has none. Afterwards the adapter is created once, set on the list view, and
 * onAdapterUpdated is called.
 */
package unnamed;

import android.content.AsyncQueryHandler;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.hexin.android.component.qs.guojin.GuoJinMoreContacts;

import java.util.ArrayList;

public class ContactsQueryHandler extends AsyncQueryHandler
{

	final GuoJinMoreContacts contacts;

	public ContactsQueryHandler(GuoJinMoreContacts contacts, Context context)
	{
		super(context.getContentResolver());
		this.contacts = contacts;
	}

	/**
	 * A null cursor returns before the list is touched, so the previous contents stay.
	 */
	protected void onQueryComplete(int token, Object cookie, Cursor cursor)
	{
		if (cursor == null)
		{
			return;
		}
		
		if (GuoJinMoreContacts.getContactList(contacts) == null)
		{
			GuoJinMoreContacts.setContactList(contacts, new ArrayList());
		} else
		{
			GuoJinMoreContacts.getContactList(contacts).clear();
		}
		
		Cursor phones = null;
		if (cursor.moveToFirst())
		{
			do
			{
				// Columns are read by position (0 contact id, 1 display name, 2 phone count), so
				// the projection given to the query must keep this order.
				String contactId = cursor.getString(0);
				String contactName = cursor.getString(1);
				int phoneCount = cursor.getInt(2);

				if(phoneCount <= 0){
					ContactItem contact = new ContactItem(contacts);
					contact.setContactId(contactId);
					contact.setName(contactName);
					contact.setPhone("");
					GuoJinMoreContacts.getContactList(contacts).add(contact);
					continue;
				}
				
				// This nested query runs synchronously inside onQueryComplete, once for each
				// contact with phones. For example, a contact with two numbers yields two items
				// that share its id and name.
				phones = contacts.getContext().getContentResolver().query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER}, 
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[] {contactId}, null);
				
				if(phones != null && phones.moveToFirst()){
					do{
						String phone = phones.getString(0);
						ContactItem contact = new ContactItem(contacts);
						contact.setContactId(contactId);
						contact.setName(contactName);
						contact.setPhone(phone);
						GuoJinMoreContacts.getContactList(contacts).add(contact);
					}while(phones.moveToNext());
				}else{

					ContactItem contact = new ContactItem(contacts);
					contact.setContactId(contactId);
					contact.setName(contactName);
					contact.setPhone("");
					GuoJinMoreContacts.getContactList(contacts).add(contact);
				}
				
				if(phones != null){
					phones.close();
				}
			} while (cursor.moveToNext());
		}

		if(cursor != null){
			cursor.close();
		}
		
		if (GuoJinMoreContacts.getContactsAdapter(contacts) == null)
		{
			GuoJinMoreContacts.setContactsAdapter(contacts, new ContactsAdapter(contacts, null));
		}
		GuoJinMoreContacts.getListView(contacts).setAdapter(GuoJinMoreContacts.getContactsAdapter(contacts));
		
		GuoJinMoreContacts.onAdapterUpdated(contacts);
	}
}
