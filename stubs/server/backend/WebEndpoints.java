package backend;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;

/**
 * Back-end stand-in endpoints for the web containers and their bridges: the share content,
 * user logs, the bank page of a payment, the addresses of the systems the web pages call (and their
 * answers, relayed), the hospital service and the files the pages offer for download.
 */
public class WebEndpoints {

    public static void register(final Backend b) {
        b.mhss("common/share/getShareContent", c -> Backend.okFlat(obj("url", b.url + "/mhss/h5/download",
                "title", b.setting(c, "sharetitle"), "content", b.setting(c, "sharetext"))));
        b.mhss("h5/download", c -> HomeEndpoints.page(c, b.setting(c, "sharetitle"), b.setting(c, "sharetext")));

        b.mhss("common/businessQuery/saveUserLog", c -> {
            if (c.get("type") == null) {
                return fail("1", "缺少日志类型");
            }
            Map<String, Object> user = c.user();
            b.table("userLogs").add(obj("type", c.get("type"), "userid", user == null ? "" : user.get("userid"),
                    "time", String.valueOf(System.currentTimeMillis())));
            return ok(null);
        });

        // what the web pages ask of the app's back end: login state, tips, system addresses, view parameters
        b.mhss("secure/user/checkLogin", c -> Backend.okFlat(AccountEndpoints.userData(c.user())));
        b.mhss("common/businessQuery/loadTips", c -> {
            Object tip = b.map("tips").get(c.get("funid", ""));
            return tip == null ? fail("1", "未找到提示信息") : Backend.okFlat(obj("tsxx", tip));
        });
        b.mhss("common/businessQuery/requestTipText", c -> Backend.okFlat(obj("mbnr", b.map("tips").get("WEEX_HELP"))));
        b.mhss("common/businessQuery/getSystemAddress", c -> c.get("system") == null ? fail("1", "缺少系统编号")
                : Backend.okFlat(obj("address", b.url, "system", c.get("system"))));
        // the back end's request for a web page to a system that getSystemAddress names: that system's
        // answer to the url, with the page's parameters (para, a JSON object)
        b.mhss("common/businessQuery/requestSystem", c -> {
            String url = c.get("url", "");
            if (c.get("system") == null || !url.startsWith(b.url + "/")) {
                return fail("1", "不支持的系统地址");
            }
            Map<String, String> params = Backend.GSON.fromJson(c.get("para", "{}"), new TypeToken<Map<String, String>>() { }.getType());
            return b.relay(c, url.substring(b.url.length()).split("\\?")[0], params);
        });
        b.mhss("common/businessQuery/requestViewParams", c -> {
            Map<String, Object> person = b.row("persons", "idcard", c.get("sfzhm"), "cityid", HomeEndpoints.city(c));
            return Backend.okFlat(obj("cityid", HomeEndpoints.city(c), "sfzhm", c.get("sfzhm", ""), "xm", c.get("xm", ""),
                    "ryid", person == null ? "" : person.get("ryid")));
        });

        // the bank's payment page for a payment process: it shows the order, which stays unpaid
        b.mhss("secure/businessHandle/getIBankURL", c -> c.get("piid") == null ? fail("1", "缺少缴费流程号")
                : ok(obj("ibankurl", b.url + "/mhss/h5/ibank?piid=" + c.get("piid") + "&jftype=" + c.get("jftype", ""))));
        b.mhss("h5/ibank", c -> {
            Map<String, Object> order = b.row("orders", "piid", c.get("piid"));
            return HomeEndpoints.page(c, "网上银行缴费", order == null ? "未找到缴费订单 " + c.get("piid")
                    : "订单 " + order.get("ddh") + "，金额 " + order.get("jfje") + " 元，状态：未支付");
        });

        // the hospital service that the medical web pages open, and its page
        b.mhss("common/businessQuery/requestHealthUrl", c -> Backend.okFlat(obj("url", b.url + "/mhss/h5/hospital",
                "hiddenurl", b.url + "/mhss/h5/hospital?hidden=1")));
        b.mhss("h5/hospital", c -> HomeEndpoints.page(c, "医院服务", "预约挂号、门诊缴费、检查报告查询"));

        // files that web pages offer for download: a one-page PDF that names the file
        b.mhss("h5/files/*", c -> c.bytes(pdf(c.path.substring(c.path.lastIndexOf('/') + 1)), "application/pdf"));
    }

    /** A one-page PDF showing the text (ASCII), with its cross-reference table. */
    static byte[] pdf(String text) {
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                null, "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        String stream = "BT /F1 12 Tf 20 50 Td (" + text.replaceAll("[^\\x20-\\x7e]|[()\\\\]", "_") + ") Tj ET";
        objects[3] = "<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream";
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
