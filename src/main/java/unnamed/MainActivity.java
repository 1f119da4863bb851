/*
 * Hosts every page as a View on a stack inside one activity. onCreate registers the activity as
 * PageNavigator.frame and shows the home page. show inflates the layout page_<target>, hands over
 * any parameter, pushes the view and displays the top, and back pops pages until only one is left.
 * The map page number starts a separate activity and pushes nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hexin.android.component.qs.guojin.GuoJinMoreDepartmentBaiduMapActivity;

import java.util.Stack;

/**
 * 框架：显示首页，并按PageNavigator的请求显示目标页面（布局page_页面编号）；返回键回到上一页
 */
public class MainActivity extends Activity
{
    /** 首页编号 */
    public static final int HOME_PAGE = 2800;
    /** 网点地图页面编号，打开地图Activity */
    public static final int MAP_PAGE = 2803;

    /** 已显示的页面 */
    private final Stack<View> pages = new Stack<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before any page runs, since PageNavigator.navigate does nothing while frame is null.
        PageNavigator.frame = this;
        show(new PageAction(0, HOME_PAGE));
    }

    void show(PageAction action)
    {
        if (action.target == MAP_PAGE)
        {
            startActivity(new Intent(this, GuoJinMoreDepartmentBaiduMapActivity.class));
            return;
        }
        // Resolves the layout by name: target 2802 looks up page_2802, and getIdentifier returns 0
        // when no such layout exists.
        int layout = getResources().getIdentifier("page_" + action.target, "layout",
                getPackageName());
        // 本程序没有的页面不做处理
        if (layout == 0)
        {
            return;
        }
        View page = getLayoutInflater().inflate(layout, null);
        if (action.param != null && page instanceof RuntimeParamView)
        {
            ((RuntimeParamView) page).parseRuntimeParam(action.param);
        }
        pages.push(page);
        showTop();
    }

    private void showTop()
    {
        View page = pages.peek();
        setContentView(page);
        if (page instanceof RuntimeParamView)
        {
            ((RuntimeParamView) page).onForeground();
        }
    }

    @Override
    public void onBackPressed()
    {
        if (pages.size() > 1)
        {
            pages.pop();
            showTop();
        }
        else
        {
            super.onBackPressed();
        }
    }
}
