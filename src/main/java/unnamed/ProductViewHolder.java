/*
 * Caches the views of one product info row, namely title, rating, toggle and remark area, so
 * ProductListAdapter and its listeners can rebind without lookups.
 */
package unnamed;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

public class ProductViewHolder
{

    TextView title;
    TextView remark;
    ToggleButton toggle;
    View remarkContainer;
    View toggleArea;
    RatingBar rating;

    ProductViewHolder()
    {
    }
}
