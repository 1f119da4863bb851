/*
 * SAX callbacks that pull a numeric confirm code out of an XML reply and store it on the owning
 * component through JDZFxntyksqXiNan.setConfirmCode. The start and end events for wt_confirm_code
 * raise and clear a flag. Only a ret element seen while that flag is up has its code attribute
 * read. The other callbacks just pass through to DefaultHandler.
 */
package unnamed;

import com.hexin.android.component.xinan.JDZFxntyksqXiNan;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析<wt_confirm_code> SAX 解析器
 */
public class ConfirmCodeXmlHandler extends DefaultHandler
{

    /** 解析XML文件过程中当前所在标签是否为<wt_confirm_code>的标识 */
    boolean mCurrentIsConfirmCode = false;
    /** 所属组件 */
    final JDZFxntyksqXiNan activity;

    public ConfirmCodeXmlHandler(final JDZFxntyksqXiNan activity)
    {
        super();
        this.activity = activity;
    }

    public void startDocument() throws SAXException
    {
        super.startDocument();
    }

    public void startElement(String uri, String localName, String name,
            Attributes attributes) throws SAXException
    {
        super.startElement(uri, localName, name, attributes);
        // Matching is on localName, so the parser has to report local names for either check to
        // fire.
        if ("wt_confirm_code".equals(localName))
        {
            mCurrentIsConfirmCode = true;
        }
        if (mCurrentIsConfirmCode && "ret".equals(localName))
        {
            for (int i = 0; i < attributes.getLength(); i++)
            {
                if ("code".equals(attributes.getLocalName(i)))
                {
                    String value = attributes.getValue(i);
                    try
                    {
                        // A non-numeric code such as "abc" stores -1 instead. When several ret
                        // elements appear, each one stores its code in turn and the last one wins.
                        JDZFxntyksqXiNan.setConfirmCode(this.activity, Integer.parseInt(value));
                    }
                    catch (NumberFormatException e)
                    {
                        JDZFxntyksqXiNan.setConfirmCode(this.activity, -1);
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void characters(char ch[], int start, int length)
            throws SAXException
    {
        super.characters(ch, start, length);
    }

    public void endElement(String uri, String localName, String name)
            throws SAXException
    {
        super.endElement(uri, localName, name);

        if ("wt_confirm_code".equals(localName))
        {
            mCurrentIsConfirmCode = false;
        }

    }

    public void endDocument() throws SAXException
    {
        super.endDocument();
    }
}
