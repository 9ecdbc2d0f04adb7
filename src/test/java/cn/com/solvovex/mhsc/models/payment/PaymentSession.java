package cn.com.solvovex.mhsc.models.payment;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.com.solvovex.mhsc.global.UserLoginStore;

/**
 * The payment tests' session: 张三 logged in at the back end's stand-in (its tokens in the app's
 * login store), and the stand-in's orders.
 */
public class PaymentSession {
    public static final String ZHANG_SAN = "371602198001010013";
    public static final String ZHANG_XIAOYU = "371602201005050028";

    /** Resets the stand-in's state and logs 张三 in through common/login. */
    public static void login() throws Exception {
        Backend.reset();
        HttpURLConnection con = (HttpURLConnection) new URL(Backend.start().get("url") + "/mhss/common/login").openConnection();
        con.setDoOutput(true);
        try (OutputStream out = con.getOutputStream()) {
            out.write("username=zhangsan&password=Zs123456".getBytes(StandardCharsets.UTF_8));
        }
        UserLoginStore store = new UserLoginStore(RuntimeEnvironment.getApplication());
        for (String cookie : con.getHeaderField("Set-Cookie").split(";")) {
            String[] kv = cookie.trim().split("=", 2);
            if (kv[0].equals("SHORT_TOKEN")) {
                store.setShortToken(kv[1]);
            } else if (kv[0].equals("LONG_TOKEN")) {
                store.setLongToken(kv[1]);
            }
        }
        con.getInputStream().close();
        store.setIdcard(ZHANG_SAN);
        store.setName("张三");
        store.setUsername("zhangsan");
        store.setIsLogin(true);
    }

    /**
     * Starts a payment process for 张三 at the stand-in, as the app's doNewProcess does where the
     * code's flavor check keeps a city's screen from starting it in this build; returns its piid.
     */
    @SuppressWarnings("unchecked")
    public static String startProcess(String pdid) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(Backend.start().get("url") + "/mhss/secure/businessHandle/doNewProcess").openConnection();
        con.setDoOutput(true);
        con.setRequestProperty("Cookie", "TOKEN=" + new UserLoginStore(RuntimeEnvironment.getApplication()).getShortToken());
        try (OutputStream out = con.getOutputStream()) {
            out.write(("pdid=" + pdid + "&sfzhm=" + ZHANG_SAN).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = con.getInputStream()) {
            Map<String, Object> answer = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            return (String) new Gson().fromJson((String) answer.get("data"), Map.class).get("piid");
        }
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> orders() {
        return (List<Map<String, Object>>) Backend.start().get("orders");
    }
}
