/*
 * MainActivity calls onForeground again whenever back returns to this page, not only on first
 * display.
 */
package unnamed;

/**
 * 可接收运行参数的页面；显示之前收到参数，显示之后调用onForeground
 */
public interface RuntimeParamView
{
    void parseRuntimeParam(RuntimeParam param);

    void onForeground();
}
