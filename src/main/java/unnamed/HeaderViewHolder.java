/*
 * Holds the title TextView of a header row, so ProductListAdapter can rebind it without looking it
 * up again.
 */
package unnamed;

import android.widget.TextView;

public class HeaderViewHolder
{
    TextView title;

    HeaderViewHolder()
    {
    }
}
