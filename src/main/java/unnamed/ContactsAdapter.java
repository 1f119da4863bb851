/*
 * Adapts the contact list held by a GuoJinMoreContacts component for a list view. It reads the
 * list again through GuoJinMoreContacts.getContactList on every call instead of keeping its own
 * copy. A null list counts as empty, giving zero rows, null items and a null row view. Each row
 * keeps its two TextViews in a ContactViewHolder stored as the view's tag, so recycled rows are
 * filled without lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hexin.android.component.qs.guojin.GuoJinMoreContacts;

public class ContactsAdapter extends BaseAdapter
{

	final GuoJinMoreContacts contacts;

	private ContactsAdapter(GuoJinMoreContacts contacts)
	{
		this.contacts = contacts;
	}

	/**
	 * The handler argument is not stored; only the component is kept.
	 */
	public ContactsAdapter(GuoJinMoreContacts contacts, ContactsHandler handler)
	{
		this(contacts);
	}

	public int getCount()
	{
		return GuoJinMoreContacts.getContactList(contacts) == null ? 0 : GuoJinMoreContacts.getContactList(contacts).size();
	}

	public Object getItem(int i)
	{
		return GuoJinMoreContacts.getContactList(contacts) == null ? null : GuoJinMoreContacts.getContactList(contacts).get(i);
	}

	public long getItemId(int i)
	{
		return GuoJinMoreContacts.getContactList(contacts) == null ? 0L : i;
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		
		if(GuoJinMoreContacts.getContactList(contacts) == null){
			return null;
		} 
		
		View v = null;
		ContactViewHolder vh = null;
		
		if(view == null){
			v = LayoutInflater.from(contacts.getContext()).inflate(R.layout.guojin_more_contacts_item, null);
			vh = new ContactViewHolder(contacts);
			vh.nameView = (TextView) v.findViewById(R.id.contacts_item_name);
			vh.phoneView = (TextView) v.findViewById(R.id.contacts_item_phone);
			v.setTag(vh);
		} else {
			v = view;
			vh = (ContactViewHolder) v.getTag();
		}

		// Position i indexes the shared list directly, so the list must not shrink between
		// getCount and this call.
		vh.nameView.setText(((ContactItem) GuoJinMoreContacts.getContactList(contacts).get(i)).getName());
		vh.phoneView.setText(((ContactItem) GuoJinMoreContacts.getContactList(contacts).get(i)).getPhone());
		
		return v;
	}

}
