/*
 * Sends one blocking HTTP request and returns the whole reply body decoded as UTF-8. The
 * parameters become one URL-encoded query that goes in the body when method is 1 and after '?' in
 * the URL otherwise.
 */
package unnamed;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * HTTP请求
 */
public class HttpHelper
{
    /**
     * @param url    地址
     * @param params 参数（NameValuePair）
     * @param method 1为POST，否则为GET
     * @return 应答文本
     */
    public static String request(String url, List params, int method) throws IOException
    {
        StringBuilder query = new StringBuilder();
        for (Object o : params)
        {
            NameValuePair pair = (NameValuePair) o;
            // The separator is added only after the first pair, so pairs a=1 and b=2 give a=1&b=2.
            query.append(query.length() > 0 ? "&" : "")
                    .append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(
                method == 1 ? url : url + "?" + query).openConnection();
        if (method == 1)
        {
            // Enabling output makes HttpURLConnection send a POST, and it must be set before
            // getOutputStream is called.
            connection.setDoOutput(true);
            connection.getOutputStream().write(query.toString().getBytes("UTF-8"));
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; )
        {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
