/*
 * One row of the GuoJinMore menu list: the text shown by GuoJinMoreListAdapter and an integer code
 * read through the static getCode.
 */
package unnamed;

import com.hexin.android.component.qs.guojin.GuoJinMore;

public class GuoJinMoreItem
{

	String text;
	
	private int code;
	final GuoJinMore owner;

	public static int getCode(GuoJinMoreItem item)
	{
		return item.code;
	}

	public GuoJinMoreItem(GuoJinMore owner, String text, int code)
	{
		this.owner = owner;
		this.text = text;
		this.code = code;
	}
}
