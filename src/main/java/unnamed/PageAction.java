package unnamed;

/**
 * 页面跳转请求：目标页面编号及其运行参数
 */
public class PageAction
{
    /** 目标页面编号 */
    int target;
    /** 交给目标页面的参数，可为null */
    RuntimeParam param;

    /**
     * @param frame  框架编号，本程序只有一个框架
     * @param target 目标页面编号
     */
    public PageAction(int frame, int target)
    {
        this.target = target;
    }

    public void setTarget(int target)
    {
        this.target = target;
    }

    public void setParam(RuntimeParam param)
    {
        this.param = param;
    }
}
