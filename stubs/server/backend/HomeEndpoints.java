package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;

/**
 * Back-end stand-in endpoints for the start (customer state, function list, home page and its
 * modules, tokens, app version) and the web pages the functions and banners open.
 */
public class HomeEndpoints {

    @SuppressWarnings("unchecked")
    public static void register(final Backend b) {
        b.mhss("common/system/getCustomerState", c -> {
            // the server's notices travel with the customer state: maintenance (setting "updating"
            // = "1" with "updatingtext") and the city's rows of table "notices" (id, title, content)
            Map<String, Object> data = customer(b, c);
            data.put("centerserver_updating_new", "1".equals(b.setting(c, "updating")) ? "1" : "0");
            data.put("centerserver_update_tsxx", b.setting(c, "updatingtext") == null ? "" : b.setting(c, "updatingtext"));
            data.put("ds_notice_new", b.rows("notices", "cityid", city(c)));
            return ok(data);
        });

        b.mhss("common/system/getFunctionList", c -> {
            List<Object> all = new ArrayList<>();
            List<Object> common = new ArrayList<>();
            List<Object> fnids = new ArrayList<>();
            List<?> commonIds = (List<?>) b.state.get("commonFunctions");
            for (Map<String, Object> segment : b.table("segments")) {
                if (city(c).equals(segment.getOrDefault("cityid", "3716"))) {
                    List<Object> functions = new ArrayList<>();
                    for (Object function : (List<?>) segment.get("segment")) {
                        Map<String, Object> f = new LinkedHashMap<>((Map<String, Object>) function);
                        if (String.valueOf(f.get("weexurl")).startsWith("/")) {
                            f.put("weexurl", b.url + f.get("weexurl"));
                        }
                        functions.add(f);
                        // a function that two segments hold is one of my functions once
                        if (commonIds.contains(f.get("fnid")) && !fnids.contains(f.get("fnid"))) {
                            fnids.add(f.get("fnid"));
                            common.add(f);
                        }
                    }
                    Map<String, Object> s = new LinkedHashMap<>(segment);
                    s.put("segment", functions);
                    all.add(s);
                }
            }
            return ok(null, "allfunlist", all, "commonfunlist", common);
        });

        b.mhss("common/articale/getShufflingFigureList", c -> {
            List<Object> ds = new ArrayList<>();
            for (Map<String, Object> banner : b.rows("banners", "classid", c.get("classid"))) {
                Map<String, Object> row = new LinkedHashMap<>(banner);
                row.put("figureurl", b.url + banner.get("figureurl"));
                row.put("androclickevent", b.url + banner.get("androclickevent"));
                ds.add(row);
            }
            return ok(null, "ds", ds);
        });

        b.mhss("common/system/getHomeModuleInfo", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> person = user == null ? null : b.row("persons", "idcard", user.get("idcard"), "cityid", city(c));
            Map<String, Object> answer = ok(null);
            Map<String, Object> weather = b.row("weather", "cityid", city(c));
            if (weather != null) {
                answer.putAll(weather);
            }
            answer.put("xm", user == null ? "" : user.get("name"));
            Map<String, Object> setting = setting(b, c);
            answer.put("lnrfwzqimageurl", b.url + setting.get("lnrfwzqimageurl"));
            answer.put("lnrfwzqurl", b.url + setting.get("lnrfwzqurl"));
            answer.put("describe", setting.get("describe"));
            if (person != null && "match".equals(customer(b, c).get("customerstate"))) {
                Map<?, ?> card = (Map<?, ?>) person.get("card");
                if (card != null) {
                    answer.put("sbkds", Collections.singletonList(obj("kh", card.get("kh"), "sbkh", card.get("sbkh"), "ye", card.get("ye"),
                            "sbkstr", card.get("kztmc"), "sbksjxx", card.get("sbksjxx"), "zkyhmc", card.get("zkyhmc"), "cwbz", "0", "cwxx", "")));
                }
                // the rows carry the app's insurance codes (models/insurance/categories), as the summary does
                List<Object> insurances = new ArrayList<>();
                for (Object o : (List<?>) person.get("insurances")) {
                    Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) o);
                    row.put("cbxz", InsuranceEndpoints.appCode(b, row.get("cbxz")));
                    insurances.add(row);
                }
                answer.put("cbxxds_new", insurances);
                Map<Object, Map<String, Object>> latest = new LinkedHashMap<>();
                for (Map<String, Object> message : b.rows("messages", "idcard", person.get("idcard"))) {
                    Map<String, Object> kind = latest.get(message.get("xxlb"));
                    if (kind == null || String.valueOf(message.get("updatetime")).compareTo((String) kind.get("zxxxgxsj")) > 0) {
                        latest.put(message.get("xxlb"), obj("xxlb", message.get("xxlb"), "xxlbmc", message.get("xxlbmc"), "xh", message.get("xxlb"),
                                "zxxx", message.get("title"), "zxxxgxsj", message.get("updatetime")));
                    }
                }
                answer.put("xxds", new ArrayList<>(latest.values()));
            } else {
                List<Object> home = new ArrayList<>();
                for (Map<String, Object> segment : b.rows("segments", "home", "1")) {
                    home.add(obj("fnid", segment.get("segid"), "fnname", segment.get("segname")));
                }
                answer.put("gnds", Collections.singletonList(obj("title", "便民服务", "ds", home)));
            }
            return answer;
        });

        // renews the short token: by the longtoken parameter, or (sent without one) by a live short token
        b.mhss("common/requestShortTokenByLongToken", c -> {
            Object userid = b.map("longTokens").get(c.get("longtoken"));
            Map<String, Object> user = c.get("longtoken") == null ? c.user() : userid == null ? null : b.row("users", "userid", userid);
            if (user == null) {
                return fail("8888", "登录已过期，请重新登录");
            }
            if (c.get("longtoken") != null && !c.get("longtoken").equals(user.get("longtoken"))) {
                Map<String, Object> answer = fail("9999", "账号已在其他设备登录");
                answer.put("loginhistext", "您的账号已在其他设备登录，如非本人操作请及时修改密码。");
                return answer;
            }
            c.setCookie = "SHORT_TOKEN=" + b.shortToken(user);
            return ok(null);
        });

        b.mhss("common/check/version", c -> {
            Map<String, Object> setting = setting(b, c);
            String latest = (String) setting.get("version");
            boolean old = Backend.older(c.get("version", latest), latest);
            return ok(obj("lastbbh", latest, "appupdateurl", b.url + setting.get("appupdateurl"), "sfgx", old ? "1" : "0"),
                    "lastbbh", latest, "appupdateurl", b.url + setting.get("appupdateurl"), "androidVersion", latest,
                    "androidUrl", b.url + setting.get("appupdateurl"), "description", setting.get("updatetext"));
        });

        b.mhss("common/articale/getArticleList", c -> {
            if (c.get("channelid") == null) {
                return ok(page(articles(b, c.get("classid")), c));
            }
            // Zhangqiu's government home asks by channel and reads the rows at the top (vds)
            List<Object> vds = new ArrayList<>();
            for (Map<String, Object> a : GansuShaoxingZhangqiuEndpoints.list(b, "zqArticles")) {
                if (c.get("channelid").equals(a.get("channelid"))) {
                    Map<String, Object> row = new LinkedHashMap<>(a);
                    row.put("content_url", b.url + a.get("content_url"));
                    vds.add(row);
                }
            }
            return ok(null, "vds", page(vds, c));
        });

        // the e-card's four-element check (name, id card, phone, bank card) of the logged-in person against the state;
        // the UnionPay service passes it only for a person it passed (a test's Backend.passChecks)
        b.mhss("secure/businessQuery/requestFourElements", c -> {
            Map<String, Object> person = b.row("persons", "idcard", c.user().get("idcard"));
            Map<?, ?> card = person == null ? null : (Map<?, ?>) person.get("card");
            boolean same = card != null && card.get("zkyhmc") != null && person.get("xm").equals(c.user().get("name"))
                    && String.valueOf(person.get("sjhm")).equals(c.get("sjhm")) && b.checksPassed(person.get("idcard"));
            return Backend.okFlat(obj("sysrzzt", same ? "0" : "1"));
        });

        b.mhss("common/getCustomerBySfzhm", c -> {
            Map<String, Object> user = b.row("users", "idcard", c.get("sfzhm"));
            return user == null ? fail("1", "该身份证号尚未注册") : Backend.okFlat(AccountEndpoints.userData(user));
        });

        b.mhss("common/query/weather", c -> ok(b.row("weather", "cityid", city(c))));

        // the images the banners, modules, help pages and news name: a plain picture in a colour of the name
        Backend.Endpoint image = c -> {
            BufferedImage picture = new BufferedImage(720, 320, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = picture.createGraphics();
            g.setColor(new Color(0x3060a0 + (c.path.hashCode() & 0x3f3f3f)));
            g.fillRect(0, 0, 720, 320);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            return c.bytes(png.toByteArray(), "image/png");
        };
        b.on("/files/*", image);
        b.on("/AppHelp/*", image);
        b.on("/images/*", image);

        // the web pages that functions (isweex "web" or by queryfuncurl), banners and the service zone open
        b.mhss("common/businessQuery/queryfuncurl", c -> {
            Map<String, Object> f = function(b, c.get("csbh"));
            return f == null ? fail("1", "未找到该功能") : Backend.okFlat(obj("url", b.url + "/mhss/h5/" + f.get("fnid"), "fnname", f.get("fnname")));
        });
        b.mhss("h5/*", c -> {
            Map<String, Object> f = function(b, c.path.substring(c.path.lastIndexOf('/') + 1));
            return f == null ? fail("404", "页面不存在") : page(c, (String) f.get("fnname"), "滨州人社 " + f.get("fnname") + "（" + f.get("fnid") + "）");
        });
        b.mhss("h5/fwzq", c -> page(c, "服务专区", "滨州人社网上服务专区"));
        b.mhss("article/*", c -> {
            Map<String, Object> article = b.row("articles", "id", c.path.substring(c.path.lastIndexOf('/') + 1));
            return article == null ? fail("404", "文章不存在") : page(c, (String) article.get("title"), (String) article.get("content"));
        });
    }

    /** The articles of a column as the app's article lists read them (newest first); the url opens the article page. */
    static List<Map<String, Object>> articles(Backend b, String classid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : b.rows("articles", "classid", classid)) {
            String text = (String) a.get("content");
            list.add(obj("articleid", a.get("id"), "id", a.get("id"), "classid", a.get("classid"), "title", a.get("title"),
                    "prefixion", text.length() > 30 ? text.substring(0, 30) : text, "updatetime", a.get("fbsj"), "fbsj", a.get("fbsj"),
                    "author", a.get("author"), "url", b.url + "/mhss/article/" + a.get("id"), "uploadfiles", ""));
        }
        list.sort((x, y) -> String.valueOf(y.get("updatetime")).compareTo(String.valueOf(x.get("updatetime"))));
        return list;
    }

    /** One page of a list, by the request's page (from 1) and count. */
    static <T> List<T> page(List<T> list, Backend.Call c) {
        int count = Integer.parseInt(c.get("count", c.get("pagesize", "20")));
        int from = Math.min(list.size(), (Integer.parseInt(c.get("page", "1")) - 1) * count);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + count)));
    }

    /** A function (or segment) of the function list by its id. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> function(Backend b, String fnid) {
        for (Map<String, Object> segment : b.table("segments")) {
            if (segment.get("segid").equals(fnid)) {
                return obj("fnid", fnid, "fnname", segment.get("segname"));
            }
            for (Object f : (List<?>) segment.get("segment")) {
                if (((Map<?, ?>) f).get("fnid").equals(fnid)) {
                    return (Map<String, Object>) f;
                }
            }
        }
        return null;
    }

    /** The city a request is for: its cityid, else binZhou. */
    static String city(Backend.Call c) {
        return c.get("cityid", "3716");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> setting(Backend b, Backend.Call c) {
        return (Map<String, Object>) b.map("settings").get(city(c));
    }

    /** The customer state of the caller in the city: guest, notexist, unmatch or match, with the SI person's id and notice. */
    static Map<String, Object> customer(Backend b, Backend.Call c) {
        Map<String, Object> user = c.user();
        if (user == null) {
            return obj("customerstate", "guest", "customerid", "", "tsxx", "", "existecard", "0");
        }
        Map<String, Object> person = b.row("persons", "idcard", user.get("idcard"), "cityid", city(c));
        if (person == null) {
            return obj("customerstate", "notexist", "customerid", "", "existecard", "0",
                    "tsxx", "未查询到您在本市的参保信息，请到社保经办机构办理参保登记。");
        }
        if (!person.get("xm").equals(c.get("xm", (String) user.get("name")))) {
            return obj("customerstate", "unmatch", "customerid", person.get("ryid"), "existecard", "0",
                    "tsxx", "您注册的姓名与参保登记的姓名不一致，请到社保经办机构核实。");
        }
        return obj("customerstate", "match", "customerid", person.get("ryid"), "tsxx", "",
                "existecard", person.get("card") == null ? "0" : "1");
    }

    static byte[] page(Backend.Call c, String title, String text) {
        return c.bytes(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }
}
