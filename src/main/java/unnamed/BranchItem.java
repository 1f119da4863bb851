/*
 * Immutable branch code and name pair whose toString returns only the name, so a list or drop-down
 * that prints items shows the name.
 */
package unnamed;

/**
 * 营业部
 */
public class BranchItem
{
    /** 营业部编号 */
    public final String code;
    /** 营业部名称 */
    public final String name;

    public BranchItem(String code, String name)
    {
        this.code = code;
        this.name = name;
    }

    /** 下拉框显示名称 */
    @Override
    public String toString()
    {
        return name;
    }
}
