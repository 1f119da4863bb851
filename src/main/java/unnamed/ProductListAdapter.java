/*
 * List adapter for the product details list that mixes three row kinds, picked by each
 * ProductItem's ItemType. These are normal titles, highlighted titles, and info rows with a title,
 * a star rating and a remark that a toggle shows or hides. Each kind stores its own view holder
 * under a separate view tag key, so a recycled view is reused only when it already carries the
 * holder for the kind needed. Whether an info row's remark is open is kept per position in
 * checked: RemarkCheckListener writes it and getView reads it when rebinding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hexin.android.component.xinan.JDZProductDetailsXINANListView;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseAdapter
{

    /** 条目列表 */
    private List items = new ArrayList<>();
    /** 视图展开状态 */
    int[] checked;
    /** 所属列表视图 */
    final JDZProductDetailsXINANListView listView;
    /** 上下文 */
    private Context context;
    /**
     * Read once from resources in the constructor: the highlighted title background and the text
     * colours for highlighted and normal titles.
     */
    private int backgroundColor;
    private int spTextColor;
    private int norTextColor;

    /**
     * The number of ItemType values and the ordinals of the three kinds, cached so getView
     * compares plain ints.
     */
    private int typeCount;
    private int infoType;
    private int titleNorType;
    private int titleSpType;
    /** 各视图类型对应的ViewHolder标签key */
    private int[] typeTags;

    public ProductListAdapter(JDZProductDetailsXINANListView listView,
                              Context context)
    {
        this.listView = listView;
        this.context = context;
        this.backgroundColor = this.listView.getResources().getColor(
                R.color.product_header_sp_background);
        this.spTextColor = this.listView.getResources().getColor(
                R.color.product_header_sp_text);
        this.norTextColor = this.listView.getResources().getColor(
                R.color.product_header_nor_text);

        this.typeCount = ItemType.values().length;
        this.infoType = ItemType.INFO.ordinal();
        this.titleNorType = ItemType.TITLENOR.ordinal();
        this.titleSpType = ItemType.TITLESP.ordinal();

        // Indexed by ordinal. This holds only while ItemType declares TITLENOR, TITLESP and INFO
        // as its first three constants in that order, because getView stores each holder under the
        // fixed tag of its kind. Any extra constants would get a tag slot of 0.
        this.typeTags = new int[this.typeCount];
        this.typeTags[0] = R.id.tag_title_nor;
        this.typeTags[1] = R.id.tag_title_sp;
        this.typeTags[2] = R.id.tag_info;
    }

    /**
     * 设置展示条目列表
     */
    public void setItems(List items)
    {
        this.items = items;
        // checked is sized to the new list, so every position below its size has a slot. A null
        // list throws here.
        this.checked = new int[this.items.size()];
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public boolean isEnabled(int position)
    {
        ProductItem pt = (ProductItem) this.items.get(position);
        // Only INFO rows are enabled for clicks; title rows are not.
        return pt.type.equals(ItemType.INFO);
    }

    @Override
    public int getItemViewType(int position)
    {
        // The enum ordinal serves as the view type, so types fall in 0 to typeCount-1, within
        // getViewTypeCount.
        return ((ProductItem) this.items.get(position)).type
                .ordinal();
    }

    @Override
    public int getViewTypeCount()
    {
        return this.typeCount;
    }

    private int tagFor(int type)
    {
        return this.typeTags[type];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ProductItem pt = (ProductItem) this.items
                .get(position);
        // get view type
        int type = this.getItemViewType(position);
        int tag = this.tagFor(type);
        ProductViewHolder productView = null;
        HeaderViewHolder headerView = null;

        // A recycled view is reused only when it carries a holder under this kind's tag. For
        // example, a view built for an INFO row has no tag_title_nor entry, so a TITLENOR row
        // inflates a new view instead.
        if (convertView == null || convertView.getTag(tag) == null)
        {
            if (type == this.infoType)
            {
                productView = new ProductViewHolder();
                convertView = View.inflate(this.context, R.layout.product_info_item,
                        null);
                productView.title = (TextView) convertView
                        .findViewById(R.id.ct_info_title);
                productView.rating = (RatingBar) convertView
                        .findViewById(R.id.ct_rating);
                productView.toggle = (ToggleButton) convertView
                        .findViewById(R.id.ct_info_toggle);
                productView.remark = (TextView) convertView
                        .findViewById(R.id.ct_info_remark);
                productView.remarkContainer = convertView
                        .findViewById(R.id.ct_item_remark_container);
                productView.toggleArea = convertView
                        .findViewById(R.id.ct_info_toggle_area);
                convertView.setTag(R.id.tag_info, productView);
            }
            else if (type == this.titleNorType)
            {
                headerView = new HeaderViewHolder();
                convertView = View.inflate(this.context, R.layout.product_header_item,
                        null);
                headerView.title = (TextView) convertView
                        .findViewById(R.id.ct_info_title);
                convertView.setTag(R.id.tag_title_nor, headerView);
            }
            else if (type == this.titleSpType)
            {
                headerView = new HeaderViewHolder();
                convertView = View.inflate(this.context, R.layout.product_header_item,
                        null);
                headerView.title = (TextView) convertView
                        .findViewById(R.id.ct_info_title);
                // Only the highlighted title gets this background. It is set once at inflation
                // because a view built for this kind only ever serves this kind.
                headerView.title.setBackgroundColor(this.backgroundColor);
                convertView.setTag(R.id.tag_title_sp, headerView);
            }
        }
        else
        {
            if (type == this.infoType)
            {
                productView = (ProductViewHolder) convertView
                        .getTag(R.id.tag_info);
            }
            else if (type == this.titleNorType)
            {
                headerView = (HeaderViewHolder) convertView
                        .getTag(R.id.tag_title_nor);
            }
            else if (type == this.titleSpType)
            {
                headerView = (HeaderViewHolder) convertView
                        .getTag(R.id.tag_title_sp);
            }
        }
        if (type == this.infoType)
        {
            productView.title.setText(pt.title);
            productView.rating.setNumStars(pt.numStars);
            productView.rating.setRating(Float.valueOf(pt.rating));
            // 判断是否需要开关的显示
            if ("".equals(pt.remark))
            {
                // 不显示开关
                productView.remark.setVisibility(View.GONE);
                productView.remarkContainer.setVisibility(View.GONE);
                productView.toggle.setVisibility(View.INVISIBLE);
                productView.toggle.setOnCheckedChangeListener(null);
                productView.toggleArea.setOnClickListener(null);
            }
            else
            {
                // Listeners are replaced on every bind, and cleared for a row without a remark, so
                // that a recycled row acts on its current item and position.
                productView.toggle.setVisibility(View.VISIBLE);
                // 添加开关监听器
                productView.toggle
                        .setOnCheckedChangeListener(new RemarkCheckListener(this,
                                productView, pt, position));
                productView.toggleArea.setOnClickListener(new ToggleClickListener(
                        this, productView));
            }
            // 判断是否需要显示内容并显示内容
            if (this.checked[position] != 0 && !"".equals(pt.remark))
            {
                productView.toggle.setChecked(true);
            }
            else
            {
                // Hiding happens here directly, because setChecked(false) fires no listener when
                // the toggle is already unchecked.
                productView.remark.setVisibility(View.GONE);
                productView.remarkContainer.setVisibility(View.GONE);
                productView.toggle.setChecked(false);
            }

        }
        else if (type == this.titleNorType)
        {
            headerView.title.setTextColor(this.norTextColor);
            headerView.title.setText(pt.title);
        }
        else if (type == this.titleSpType)
        {
            headerView.title.setTextColor(this.spTextColor);
            headerView.title.setText(pt.title);
        }
        return convertView;

    }
}
