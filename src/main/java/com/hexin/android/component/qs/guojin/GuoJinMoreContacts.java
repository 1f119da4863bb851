/*
 * Shows the device's contacts in a list and keeps it current while the view is attached. A content
 * observer on the contacts authority reports changes through the shared handler. onForeground
 * either starts the first asynchronous query or asks the handler to refresh. The query and handler
 * objects read and replace the list and adapter through the static accessors.
 */
package com.hexin.android.component.qs.guojin;

import android.content.Context;
import android.database.ContentObserver;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.List;

import unnamed.ContactsAdapter;
import unnamed.ContactsHandler;
import unnamed.ContactsQueryHandler;
import unnamed.RuntimeParam;
import unnamed.RuntimeParamView;

/**
 * 手机通讯录：每个号码一行，没有号码的联系人显示空号码
 */
public class GuoJinMoreContacts extends ListView implements RuntimeParamView
{

	private List contactList;
	private ContactsAdapter contactsAdapter;
	private final ContactsHandler handler;
	private final ContactsQueryHandler queryHandler;

	/** 通讯录变化时发送1，重新查询 */
	private final ContentObserver observer;

	public GuoJinMoreContacts(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		handler = new ContactsHandler(this);
		queryHandler = new ContactsQueryHandler(this, context);
		// The observer is built on handler, so onChange is delivered on that handler's thread
		// rather than on the thread that changed the data.
		observer = new ContentObserver(handler)
		{
			public void onChange(boolean selfChange)
			{
				handler.sendEmptyMessage(1);
			}
		};
	}

	public static List getContactList(GuoJinMoreContacts c)
	{
		return c.contactList;
	}

	public static void setContactList(GuoJinMoreContacts c, List list)
	{
		c.contactList = list;
	}

	public static ContactsAdapter getContactsAdapter(GuoJinMoreContacts c)
	{
		return c.contactsAdapter;
	}

	public static void setContactsAdapter(GuoJinMoreContacts c, ContactsAdapter adapter)
	{
		c.contactsAdapter = adapter;
	}

	public static ListView getListView(GuoJinMoreContacts c)
	{
		return c;
	}

	/**
	 * 通讯录有变化：重新查询
	 */
	public static void onContactsReceived(GuoJinMoreContacts c)
	{
		// Columns by position: 0 id, 1 name, 2 has-phone-number, as ContactsQueryHandler reads them.
		c.queryHandler.startQuery(0, null, ContactsContract.Contacts.CONTENT_URI,
				new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
						ContactsContract.Contacts.HAS_PHONE_NUMBER}, null, null, null);
	}

	/**
	 * 列表数据已更新：刷新显示
	 */
	public static void onAdapterUpdated(GuoJinMoreContacts c)
	{
		// contactsAdapter stays null until some caller installs one through setContactsAdapter, so
		// an update before that is skipped.
		if (c.contactsAdapter != null)
		{
			c.contactsAdapter.notifyDataSetChanged();
		}
	}

	public void parseRuntimeParam(RuntimeParam param)
	{
	}

	/**
	 * 第一次显示时查询通讯录，回到本页时刷新列表
	 */
	public void onForeground()
	{
		// A null adapter means no result has been installed yet, so a full query starts; otherwise
		// message 2 goes to the handler instead of querying again.
		if (contactsAdapter == null)
		{
			onContactsReceived(this);
		}
		else
		{
			handler.sendEmptyMessage(2);
		}
	}

	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Registered on the whole contacts authority with notifyForDescendants true, so changes
		// under any contacts table also reach the observer.
		getContext().getContentResolver().registerContentObserver(
				ContactsContract.AUTHORITY_URI, true, observer);
	}

	protected void onDetachedFromWindow()
	{
		// Unregistered before super so the resolver stops holding the observer, and through it
		// this view, after detach; each new attach registers it again.
		getContext().getContentResolver().unregisterContentObserver(observer);
		super.onDetachedFromWindow();
	}
}
