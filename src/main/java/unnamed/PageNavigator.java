/*
 * Static entry point that forwards a PageAction to the registered MainActivity, and silently drops
 * it before one exists.
 */
package unnamed;

/**
 * 页面导航：把跳转请求交给当前框架
 */
public class PageNavigator
{
    /** 当前框架，MainActivity创建时设置 */
    static MainActivity frame;

    public static void navigate(PageAction action)
    {
        if (frame != null)
        {
            frame.show(action);
        }
    }
}
