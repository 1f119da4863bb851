/*
 * Comparator that orders boxed Long values ascending. A null on either side compares as equal.
 * Long.compare avoids the overflow that subtracting two longs could hit, as with Long.MIN_VALUE
 * minus 1.
 */
package unnamed;

import com.hexin.android.component.xinan.JDZMessageContent;

import java.util.Comparator;

/**
 * 長整型比较器
 */
public class LongComparator implements Comparator
{
    /** 所属组件 */
    final JDZMessageContent content;

    /**
     * @param content 所属组件
     */
    public LongComparator(final JDZMessageContent content)
    {
        this.content = content;
    }

    @Override
    public int compare(Object u, Object v)
    {
        if (u == null || v == null)
        {
            return 0;
        }
        long modifyTimU = (Long) u;
        long modifyTimV = (Long) v;
        return Long.compare(modifyTimU, modifyTimV);
    }

}
