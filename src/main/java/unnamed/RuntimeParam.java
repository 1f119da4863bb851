/*
 * Wraps one value for a page; the type argument is accepted but not stored.
 */
package unnamed;

/**
 * 页面运行参数
 */
public class RuntimeParam
{
    /** 参数值 */
    final Object value;

    public RuntimeParam(int type, Object value)
    {
        this.value = value;
    }

    public Object getValue()
    {
        return this.value;
    }
}
