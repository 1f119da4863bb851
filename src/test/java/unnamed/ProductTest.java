/*
 * Tests the product-details list built from ProductItem rows: the colours of special and normal
 * headers, and INFO rows whose toggle opens and closes a remark.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

/** The product details list. */
public class ProductTest extends AppCase
{
    @Test
    public void headersInBothStylesAndRemarksThatOpenAndClose()
    {
        ListView list = (ListView) open(5040, Arrays.asList(
                new ProductItem(ItemType.TITLESP, "稳健理财", 0, "0", ""),
                new ProductItem(ItemType.TITLENOR, "产品信息", 0, "0", ""),
                new ProductItem(ItemType.INFO, "风险等级", 5, "3.5", "中低风险|适合稳健型"),
                new ProductItem(ItemType.INFO, "起购金额", 5, "4", "")));
        // Only the row with a remark shows the 展开 label; the other row's toggle is there but
        // invisible, as checked below.
        assertEquals(Arrays.asList("稳健理财", "产品信息", "风险等级", "展开", "起购金额"), texts(list));
        TextView special = (TextView) list.getChildAt(0);
        TextView normal = (TextView) list.getChildAt(1);
        assertEquals(activity.getColor(R.color.product_header_sp_text), special.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.product_header_sp_background),
                ((ColorDrawable) special.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.product_header_nor_text), normal.getCurrentTextColor());

        tap("风险等级");
        // When the row is open, the label reads 收起 and each '|' in the remark becomes a line
        // break.
        assertEquals(Arrays.asList("风险等级", "收起", "中低风险\n适合稳健型"), texts(list.getChildAt(2)));
        tap("风险等级");
        assertEquals(Arrays.asList("风险等级", "展开"), texts(list.getChildAt(2)));
        assertEquals(View.INVISIBLE, list.getChildAt(3).findViewById(R.id.ct_info_toggle).getVisibility());

        // An open row recycled for a row without a remark leaves the open one open.
        tap("风险等级");
        list.getAdapter().getView(3, list.getChildAt(2), list);
        // Row 3 is bound into row 2's open view, then row 2 is built with no view to reuse: it
        // still comes out open, so the open state is kept per item, not per view.
        assertEquals(Arrays.asList("风险等级", "收起", "中低风险\n适合稳健型"),
                texts(list.getAdapter().getView(2, null, list)));
    }
}
