package unnamed;

import com.hexin.android.component.xinan.JDZKhfwXiNan;

/** 联系人条目 */
public class ContactItem
{
    String name;
    String phone;
    /** 所属组件 */
    final JDZKhfwXiNan activity;

    /**
     * Name and phone are null when the server entry has no such field.
     */
    public ContactItem(final JDZKhfwXiNan activity, String name, String phone)
    {
        this.activity = activity;
        this.name = name;
        this.phone = phone;
    }
}
