package unnamed;

/**
 * 产品列表条目类型；顺序即ProductListAdapter的视图类型
 */
public enum ItemType
{
    /** 普通标题 */
    TITLENOR,
    /** 特殊标题 */
    TITLESP,
    /** 信息 */
    INFO
}
