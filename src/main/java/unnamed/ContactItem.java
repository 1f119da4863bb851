package unnamed;

import com.hexin.android.component.qs.guojin.GuoJinMoreContacts;

/**
 * There is one item per phone number, so a contact with several numbers gives several items
 * sharing contactId and name.
 */
public class ContactItem
{

	private String name;
	private String phone;
	private String contactId;
	final GuoJinMoreContacts contacts;

	ContactItem(GuoJinMoreContacts guojinmorecontacts)
	{
	  super();
		contacts = guojinmorecontacts;
	}

	public void setContactId(String s)
	{
		contactId = s;
	}

	public void setName(String s)
	{
		name = s;
	}

	public String getName()
	{
		return name;
	}

	public void setPhone(String s)
	{
		phone = s;
	}

	public String getPhone()
	{
		return phone;
	}
}
