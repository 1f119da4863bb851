package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtil
{
    /**
     * @param ms   显示时长（毫秒），超过2000为长提示
     * @param type 提示类型
     */
    public static Toast make(Context context, String text, int ms, int type)
    {
        return Toast.makeText(context, text, ms > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}
