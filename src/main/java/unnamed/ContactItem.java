package unnamed;

import com.hexin.android.component.qs.guojin.GuoJinMoreContacts;
import com.hexin.android.component.xinan.JDZKhfwXiNan;

/**
 * 联系人条目
 * There is one item per phone number, so a contact with several numbers gives several items
 * sharing contactId and name.
 */
public class ContactItem
{

	String name;
	String phone;
	private String contactId;
	final GuoJinMoreContacts contacts;
	/** 所属组件 */
	final JDZKhfwXiNan activity;

	ContactItem(GuoJinMoreContacts contacts)
	{
		this.contacts = contacts;
		activity = null;
	}

	/**
	 * Name and phone are null when the server entry has no such field.
	 */
	public ContactItem(final JDZKhfwXiNan activity, String name, String phone)
	{
		this.contacts = null;
		this.activity = activity;
		this.name = name;
		this.phone = phone;
	}

	public void setContactId(String contactId)
	{
		this.contactId = contactId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public String getPhone()
	{
		return phone;
	}
}
