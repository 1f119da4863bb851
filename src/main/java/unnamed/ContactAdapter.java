/*
 * List adapter that shows ContactItem rows, each with a name and a phone, inflated from the
 * khfw_contact_item layout using the owning component's Context. setContacts replaces the backing
 * list and refreshes the list view. getView reuses recycled rows through a ContactViewHolder kept
 * as the view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hexin.android.component.xinan.JDZKhfwXiNan;

import java.util.ArrayList;

/**
 * 联系人列表Adapter
 */
public class ContactAdapter extends BaseAdapter
{
    /** 联系人列表 */
    private ArrayList contacts = new ArrayList();

    /** 所属组件 */
    final JDZKhfwXiNan activity;

    private ContactAdapter(final JDZKhfwXiNan activity)
    {
        this.activity = activity;
    }

    /**
     * Public entry point; delegates to the private constructor that records the owning component.
     */
    public ContactAdapter(final JDZKhfwXiNan activity, DialogMessageHandler handler)
    {
        this(activity);
    }

    /**
     * 设置联系人，为null时不做处理
     *
     * @param contactsList 联系人列表
     */
    public void setContacts(ArrayList contactsList)
    {
        // A null list is ignored: the current rows stay and no refresh is triggered.
        if (contactsList != null)
        {
            this.contacts = contactsList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return this.contacts.size();
    }

    @Override
    public Object getItem(int position)
    {
        return this.contacts.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Each element is cast to ContactItem, so every entry placed in the list has to be one.
        ContactItem contactItem = (ContactItem) this.contacts.get(position);
        ContactViewHolder holder = null;
        // A new row is inflated and its two TextViews are looked up once. A recycled row takes its
        // holder from the tag, so findViewById is not repeated.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(
                    this.activity.getContext()).inflate(
                    R.layout.khfw_contact_item, null);
            holder = new ContactViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.title_text);
            holder.phone = (TextView) convertView
                    .findViewById(R.id.title_content_text);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ContactViewHolder) convertView.getTag();
        }
        holder.name.setText(contactItem.name);
        holder.phone.setText(contactItem.phone);
        return convertView;
    }

}
