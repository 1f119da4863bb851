package unnamed;

import android.widget.TextView;

/**
 * 联系人列表条目的ViewHolder
 */
public class ContactViewHolder
{
    TextView name;
    TextView phone;

    /**
     * Holds the two text views of one contact row for reuse.
     */
    ContactViewHolder()
    {
    }
}
