// Stand-in for the broker's server, which can't be had here: a small HTTP server on this machine
// (loopback, a free port) that serves the data files under stubs/data in the forms the app parses,
// checks and records trial-card applications, and serves message attachments. The start command
// and the tests start it; its address reaches the app as the setting broker.url.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BrokerServer
{
    static final File DATA = new File("stubs/data");

    /** the applications accepted: name, phone, branch, grade */
    public static final List<String> applications = new ArrayList<String>();

    private static final Random random = new Random();

    /** Starts the server once for this process and sets broker.url to it. */
    public static synchronized void start() throws IOException
    {
        if (System.getProperty("broker.url") != null)
        {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/contacts", json(exchange -> listReply("service-contacts.json")));
        server.createContext("/branches", json(exchange -> listReply("branches.json")));
        server.createContext("/apply", json(exchange -> apply(form(exchange))));
        server.createContext("/trial", json(exchange -> trial(form(exchange))));
        server.createContext("/confirm_code", exchange -> send(exchange, 200,
                "<wt_confirm_code><ret code=\"" + (1000 + random.nextInt(9000)) + "\"/></wt_confirm_code>"));
        server.createContext("/files/", exchange -> {
            File file = new File(DATA, exchange.getRequestURI().getPath().substring(1));
            if (file.isFile())
            {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            }
            else
            {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        System.setProperty("broker.url", "http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort());
    }

    interface Reply
    {
        JSONObject make(HttpExchange exchange) throws IOException, JSONException;
    }

    private static HttpHandler json(Reply reply)
    {
        return exchange -> {
            try
            {
                send(exchange, 200, reply.make(exchange).toString());
            }
            catch (JSONException e)
            {
                send(exchange, 500, e.toString());
            }
        };
    }

    /** {"result": "<the data file's array, as text>"} */
    private static JSONObject listReply(String file) throws IOException, JSONException
    {
        return new JSONObject().put("result", new String(Files.readAllBytes(new File(DATA, file).toPath()),
                StandardCharsets.UTF_8));
    }

    private static JSONObject result(int code, String message) throws JSONException
    {
        return new JSONObject().put("result", new JSONObject().put("code", code).put("message", message));
    }

    static JSONObject apply(Map<String, String> f) throws IOException, JSONException
    {
        String phone = f.getOrDefault("sj", "");
        String reason = f.get("client") == null ? "缺少客户端参数"
                : f.getOrDefault("khxm", "").trim().isEmpty() ? "请填写姓名"
                : !phone.matches("1\\d{10}") ? "手机号码不正确"
                : !branchCodes().contains(f.get("yyb")) ? "营业部不存在"
                : !f.getOrDefault("nsqdj", "").matches("[1-3]") ? "申请等级不正确" : null;
        if (reason != null)
        {
            return result(0, reason);
        }
        synchronized (applications)
        {
            applications.add(f.get("khxm") + "," + phone + "," + f.get("yyb") + "," + f.get("nsqdj"));
        }
        return result(1, "申请已受理");
    }

    static JSONObject trial(Map<String, String> f) throws JSONException
    {
        return f.get("client") == null ? result(0, "缺少客户端参数") : result(1, "体验申请已受理");
    }

    private static List<String> branchCodes() throws IOException, JSONException
    {
        JSONArray branches = new JSONArray(new String(Files.readAllBytes(new File(DATA, "branches.json").toPath()),
                StandardCharsets.UTF_8));
        List<String> codes = new ArrayList<String>();
        for (int i = 0; i < branches.length(); i++)
        {
            codes.add(branches.getJSONObject(i).getString("branchno"));
        }
        return codes;
    }

    /** the form fields of the query and the body */
    private static Map<String, String> form(HttpExchange exchange) throws IOException
    {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0)
            {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException
    {
        send(exchange, status, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] data) throws IOException
    {
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }
}
