package unnamed;

import com.hexin.android.component.qs.guojin.GuoJinMore;

public class GuoJinMoreItem
{

	String text;
	
	private int code;
	final GuoJinMore owner;

	/**
	 * code is private, and other classes read it only through this accessor.
	 */
	public static int getCode(GuoJinMoreItem gjmi)
	{
		return gjmi.code;
	}

	public GuoJinMoreItem(GuoJinMore guojinmore, String s, int i)
	{
	  super();

		owner = guojinmore;
		text = s;
		code = i;
	}
}
