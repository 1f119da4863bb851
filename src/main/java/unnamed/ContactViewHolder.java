package unnamed;

import android.widget.TextView;

import com.hexin.android.component.qs.guojin.GuoJinMoreContacts;

/**
 * Holds the two TextViews of a contacts row in the row's tag, so recycled rows skip findViewById.
 */
public class ContactViewHolder
{

	public TextView nameView;
	public TextView phoneView;
	final GuoJinMoreContacts contacts;

	ContactViewHolder(GuoJinMoreContacts guojinmorecontacts)
	{
	  super();
		contacts = guojinmorecontacts;
	}
}
