/*
 * Click handler for the area around a row's toggle. It flips the toggle, which in turn runs the
 * row's RemarkCheckListener.
 */
package unnamed;

import android.view.View;

class ToggleClickListener implements View.OnClickListener
{
    final ProductListAdapter adapter;
    final ProductViewHolder holder;

    ToggleClickListener(ProductListAdapter adapter,
                        ProductViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        holder.toggle.toggle();
    }
}
