/*
 * Toggle listener bound to one info row. It opens or closes the remark under the toggle and
 * records the new state in the adapter's checked array at this row's position, so getView can
 * restore it after recycling.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

class RemarkCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final ProductListAdapter adapter;
    final ProductViewHolder holder;
    final ProductItem item;
    final int position;

    RemarkCheckListener(ProductListAdapter adapter,
                        ProductViewHolder holder, ProductItem item, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked)
        {
            this.holder.remark.setVisibility(View.VISIBLE);
            this.holder.remarkContainer.setVisibility(View.VISIBLE);
            // Each | in the remark becomes a line break, so "a|b" shows as two lines. The text is
            // set on close too, so the view holds this item's remark either way.
            this.holder.remark.setText(this.item.remark.replace("|",
                    "\n"));
            // The position captured at bind time indexes checked, so it has to fall inside the
            // array made by the latest setItems.
            this.adapter.checked[this.position] = 1;
        }
        else
        {
            this.holder.remark.setVisibility(View.GONE);
            this.holder.remarkContainer.setVisibility(View.GONE);
            this.holder.remark.setText(this.item.remark.replace("|",
                    "\n"));
            this.adapter.checked[this.position] = 0;
        }
    }
}
