package cn.com.solvovex.mhsc.global;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Signs a seeded user in at the back end's stand-in and keeps the session where the app keeps it
 * (UserLoginStore: the tokens from the answer's cookies, the person's id card and name), as the
 * login screen does.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static void as(String username, String password, String idcard, String name) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("mhsc.server") + "/mhss/common/login").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        UserLoginStore store = UserLoginStore.getInstance();
        for (String cookie : http.getHeaderField("Set-Cookie").split(";")) {
            if (cookie.startsWith("LONG_TOKEN=")) {
                store.setLongToken(cookie.substring("LONG_TOKEN=".length()));
            } else if (cookie.startsWith("SHORT_TOKEN=")) {
                store.setShortToken(cookie.substring("SHORT_TOKEN=".length()));
            }
        }
        http.getInputStream().close();
        store.setUsername(username);
        store.setIdcard(idcard);
        store.setName(name);
        store.setIsLogin(true);
    }

    /** 张三 of the seed. */
    public static void zhangsan() throws Exception {
        as("zhangsan", "Zs123456", "371602198001010013", "张三");
    }
}
