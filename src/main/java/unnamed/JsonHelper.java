/*
 * Turns JSON text into plain Java collections by recursing through value: objects become HashMaps,
 * arrays become ArrayLists, JSON null becomes Java null, and other values stay as org.json
 * returned them. parseObject and parseArray throw on malformed text or on the wrong top-level
 * kind, while toMap and toList catch that exception and return null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON文本转为Map和List；字符串值保持为String
 */
public class JsonHelper
{
    public static Map parseObject(String s) throws JSONException
    {
        return (Map) value(new JSONObject(s));
    }

    public static List parseArray(String s) throws JSONException
    {
        return (List) value(new JSONArray(s));
    }

    /**
     * @return 不是JSON对象时为null
     */
    public static Map toMap(String s)
    {
        try
        {
            return parseObject(s);
        }
        catch (JSONException e)
        {
            return null;
        }
    }

    /**
     * @return 不是JSON数组时为null
     */
    public static List toList(String s)
    {
        try
        {
            return parseArray(s);
        }
        catch (JSONException e)
        {
            return null;
        }
    }

    private static Object value(Object v) throws JSONException
    {
        if (v instanceof JSONObject)
        {
            JSONObject o = (JSONObject) v;
            Map map = new HashMap();
            for (Iterator keys = o.keys(); keys.hasNext(); )
            {
                String key = (String) keys.next();
                // Recursion converts nested objects and arrays at any depth.
                map.put(key, value(o.get(key)));
            }
            return map;
        }
        if (v instanceof JSONArray)
        {
            JSONArray a = (JSONArray) v;
            List list = new ArrayList();
            for (int i = 0; i < a.length(); i++)
            {
                list.add(value(a.get(i)));
            }
            return list;
        }
        // JSONObject.NULL is a sentinel object, so it is compared by identity; {"a":null} gives a
        // map holding key a with the value null.
        return v == JSONObject.NULL ? null : v;
    }
}
