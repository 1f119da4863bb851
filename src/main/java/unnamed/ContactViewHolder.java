package unnamed;

import android.widget.TextView;

import com.hexin.android.component.qs.guojin.GuoJinMoreContacts;

/**
 * 联系人列表条目的ViewHolder
 * Holds the two TextViews of a contacts row in the row's tag, so recycled rows skip findViewById.
 */
public class ContactViewHolder
{

	public TextView nameView;
	public TextView phoneView;
	final GuoJinMoreContacts contacts;
	TextView name;
	TextView phone;

	ContactViewHolder(GuoJinMoreContacts contacts)
	{
		this.contacts = contacts;
	}

	/**
	 * Holds the two text views of one contact row for reuse.
	 */
	ContactViewHolder()
	{
		contacts = null;
	}
}
