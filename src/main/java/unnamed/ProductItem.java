/*
 * Mutable row of the product list: its ItemType picks the kind of view, and the title, star count,
 * rating text and remark fill the row.
 */
package unnamed;

/**
 * 产品列表条目
 */
public class ProductItem
{
    public ItemType type;
    public String title;
    /** 星数 */
    public int numStars;
    /** 评分（文本） */
    public String rating;
    /** 备注，"|"为换行；为空时不显示开关 */
    public String remark;

    public ProductItem(ItemType type, String title, int numStars, String rating, String remark)
    {
        this.type = type;
        this.title = title;
        this.numStars = numStars;
        this.rating = rating;
        this.remark = remark;
    }
}
