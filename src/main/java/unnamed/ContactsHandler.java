/*
 * Routes messages to the contacts component on the handler's thread: what 1 calls
 * onContactsReceived, what 2 calls onAdapterUpdated, and any other code does nothing here before
 * Handler's own handling runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hexin.android.component.qs.guojin.GuoJinMoreContacts;

public class ContactsHandler extends Handler
{

	final GuoJinMoreContacts contacts;

	public ContactsHandler(GuoJinMoreContacts contacts)
	{
		this.contacts = contacts;
	}

	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{

		case 1: 
			GuoJinMoreContacts.onContactsReceived(contacts);
			break;

		case 2: 
			GuoJinMoreContacts.onAdapterUpdated(contacts);
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
