package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.HomeEndpoints.page;

/**
 * Back-end stand-in endpoints for information and convenience: article columns and
 * lists, personal and public messages, recruitment ads, the SI map (sites, districts, promotions,
 * reports), designated medical institutions, bus routes, hotlines, training enrolment and the
 * about text. Seed tables: articleColumns, articles, messages, publicMessages, jobCriteria,
 * recruitments, regions, districts, siteKinds, sites, siteAds, medicalAgencies,
 * medicalInstitutions, busRoutes, jinanColumns, jinanNews, hotlines, trainOptions.
 */
public class InformationEndpoints {

    @SuppressWarnings("unchecked")
    public static void register(final Backend b) {
        // ---- article columns: a column either has sub-columns (hasClass 1) or articles (-1) ----
        // (the generic article screen also reads how the sub-columns are shown: the column's zslb, else list)
        b.mhss("common/articale/getLmInfoList", c -> {
            Map<String, Object> column = b.row("articleColumns", "classid", c.get("classid"));
            return ok(null, "hasClass", b.rows("articleColumns", "parent", c.get("classid")).isEmpty() ? "-1" : "1",
                    "zslb", column != null && column.get("zslb") != null ? column.get("zslb") : "list");
        });
        b.mhss("common/articale/getClassList", c -> ok(null, "ds_class", page(b.rows("articleColumns", "parent", c.get("classid")), c)));
        b.mhss("common/articale/queryArticleList", c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : page(HomeEndpoints.articles(b, c.get("menu")), c)) {
                list.add(obj("articleid", a.get("articleid"), "title", a.get("title"), "updatetime", a.get("updatetime"),
                        "url", a.get("url"), "wzly", a.get("author"), "djcs", "0", "ncode", c.get("menu")));
            }
            // zhangqiu's lists ask by channelid and read vds rows (their articles are in gansu-shaoxing-zhangqiu-seed.json)
            List<Object> vds = new ArrayList<>();
            for (Map<String, Object> a : (List<Map<String, Object>>) GansuShaoxingZhangqiuEndpoints.seed(b).get("zqArticles")) {
                if (a.get("channelid").equals(c.get("channelid"))) {
                    Map<String, Object> row = new LinkedHashMap<>(a);
                    row.put("content_url", b.url + a.get("content_url"));
                    vds.add(row);
                }
            }
            return ok(null, "articlelist", list, "vds", page(vds, c));
        });

        // ---- Jinan guides: a column's sub-columns by webid, then the news of a sub-column ----
        b.mhss("common/businessQuery/queryByWebId", c -> ok(null, "ds", b.rows("jinanColumns", "parent", c.get("webid"))));
        b.mhss("common/articale/queryNewsList", c -> ok(null, "ds", page(b.rows("jinanNews", "i_webid", c.get("webid")), c)));

        // ---- messages: the user's own (lb per, text) and the public ones (lb pub) ----
        b.mhss("secure/message/getMessageList", c -> {
            List<Map<String, Object>> all = personalMessages(b, c.user());
            all.addAll(b.table("publicMessages"));
            all.sort(NEWEST_FIRST);
            return ok(page(absolute(b, all), c));
        });
        b.mhss("secure/message/getPerMessageList", c -> ok(null, "ds", page(personalMessages(b, c.user()), c)));
        b.mhss("common/businessQuery/getMessageList", c -> {
            List<Map<String, Object>> list = new ArrayList<>(b.table("publicMessages"));
            list.sort(NEWEST_FIRST);
            return ok(null, "ds", page(absolute(b, list), c));
        });
        Backend.Endpoint messageInfo = c -> {
            String id = c.get("messageid", c.get("id"));
            for (Map<String, Object> m : c.path.contains("/secure/") ? personalMessages(b, c.user()) : b.table("publicMessages")) {
                if (String.valueOf(m.get("messageid")).equals(id)) {
                    return ok(absolute(b, java.util.Collections.singletonList(m)).get(0));
                }
            }
            return fail("1", "消息不存在");
        };
        b.mhss("secure/message/getMessageInfo", messageInfo);
        b.mhss("common/businessQuery/getMessageInfo", messageInfo);

        // ---- recruitment: criteria, the ads matching the search, an ad's company (its regions: queryGwInfo, TaianZiboEndpoints) ----
        b.mhss("common/businessQuery/getAllJobHuntingCriteria", c -> {
            Map<String, Object> answer = ok(null);
            for (String kind : new String[]{"gwlb", "qxbz", "xlyq", "gzdd"}) {
                answer.put("ds_" + kind, b.rows("jobCriteria", "kind", kind));
            }
            return answer;
        });
        b.mhss("common/businessQuery/queryRecruitment", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> job : b.table("recruitments")) {
                if (matches(job, c)) {
                    found.add(obj("bh", job.get("bh"), "dwmc", job.get("dwmc"), "zsqk", job.get("zsqk"), "gzsm", job.get("gzsm")));
                }
            }
            return ok(page(found, c));
        });
        b.mhss("common/businessQuery/queryRecruitmentDetail", c -> {
            Map<String, Object> job = b.row("recruitments", "bh", c.get("bh"));
            return job == null ? fail("1", "未找到该招聘信息") : ok(job);
        });

        // ---- the SI map ----
        b.mhss("common/map/getXzqhList", c -> ok(null, "ds", b.table("districts"), "type_ds", b.table("siteKinds")));
        b.mhss("common/map/getDotList", c -> ok(null, "ds", sites(b, c, c.get("type"))));
        b.mhss("common/map/searchSbkwd", c -> ok(null, "ds", page(sites(b, c, "sbkwd"), c)));
        b.mhss("common/map/searchJbjg", c -> ok(null, "ds", page(sites(b, c, "sbjbjg"), c)));
        b.mhss("common/map/queryAdList", c -> {
            List<Map<String, Object>> ads = b.rows("siteAds", "siteid", c.get("id"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> ad : ads) {
                list.add(obj("advertid", ad.get("advertid"), "ggbt", ad.get("ggbt"), "sltlj", b.url + ad.get("sltlj")));
            }
            return ok(null, "detl_page_url", b.url + "/mhss/h5/ad", "avtds", page(list, c));
        });
        b.mhss("h5/ad", c -> {
            Map<String, Object> ad = b.row("siteAds", "advertid", c.get("advertid"));
            return ad == null ? fail("404", "活动不存在") : HomeEndpoints.page(c, (String) ad.get("ggbt"), (String) ad.get("content"));
        });
        b.mhss("secure/map/reportDot", c -> {
            if (c.get("reason") == null) {
                return fail("1", "请填写纠错原因");
            }
            b.table("siteReports").add(obj("id", c.get("id"), "name", c.get("name"), "reason", c.get("reason"), "detail", c.get("detail", ""),
                    "phone", c.get("phone", ""), "userid", c.user().get("userid")));
            return ok(null);
        });

        // ---- designated medical institutions ----
        b.mhss("common/businessQuery/queryJbjgList", c -> ok(null, "ds", b.table("medicalAgencies")));
        b.mhss("common/businessQuery/queryDdyljgList", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> h : b.table("medicalInstitutions")) {
                if (like(h.get("jbjgid"), c.get("jbjgid")) && like(h.get("yybm"), c.get("yybm")) && like(h.get("yyjb"), c.get("yyjb"))
                        && like(h.get("yymc"), c.get("yymc"))) {
                    found.add(h);
                }
            }
            return ok(null, "ds", found);
        });

        // ---- bus routes by name ----
        b.mhss("common/businessQuery/queryBusRoutes", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> route : b.table("busRoutes")) {
                if (like(route.get("busname"), c.get("keyword")) || like(route.get("routesname"), c.get("keyword"))) {
                    found.add(route);
                }
            }
            return ok(null, "ds_bus", page(found, c));
        });

        // ---- hotlines and the about text ----
        Backend.Endpoint hotline = c -> {
            Map<String, Object> line = b.row("hotlines", "type", c.get("type", c.get("rxlx")));
            return line == null ? fail("1", "未找到服务电话") : Backend.okFlat(new LinkedHashMap<>(line));
        };
        b.mhss("common/businessQuery/requestByType", hotline);
        b.mhss("common/businessQuery/requestByCode", hotline);
        b.mhss("common/businessQuery/queryHotLine", hotline);
        b.mhss("common/businessQuery/loadTipInfo", c -> {
            Object tip = b.map("tips").get(c.get("type", ""));
            return tip == null ? fail("1", "未找到提示信息") : Backend.okFlat(obj("tsxx", tip));
        });

        // ---- a self-service terminal's login code, scanned and confirmed by the signed-in person ----
        b.mhss("secure/businessHandle/loginTerminal", c -> {
            if (c.get("qrCode", "").isEmpty()) {
                return fail("1", "二维码无效，请重新扫描");
            }
            b.table("terminalLogins").add(obj("qrCode", c.get("qrCode"), "sfzhm", c.user().get("idcard"), "userid", c.user().get("userid")));
            return ok(null);
        });

        // ---- training: options for the enrolment form, the enrolment, the enrolments of a person ----
        b.mhss("common/businessQuery/queryTrainOptions", c -> {
            Map<String, Map<String, Object>> options = new LinkedHashMap<>();
            String type = c.get("type", "100");
            for (Map<String, Object> o : b.table("trainOptions")) {
                boolean fits = "100".equals(type) ? like(o.get("pxjgbh"), c.get("pxjgbh"))
                        : "101".equals(type) ? like(o.get("zybh"), c.get("zybh")) : like(o.get("jbjgid"), c.get("jbjgid"));
                String key = "100".equals(type) ? "zybh" : "101".equals(type) ? "pxjgbh" : "pxdbh";
                if (fits) {
                    options.putIfAbsent(String.valueOf(o.get(key)), o);
                }
            }
            return ok(null, "ds", new ArrayList<>(options.values()));
        });
        b.mhss("secure/businessHandle/submitTrainEnrol", c -> {
            Map<String, Object> option = null;
            for (Map<String, Object> o : b.table("trainOptions")) {
                if (o.get("zybh").equals(c.get("majorcode")) && o.get("pxjgbh").equals(c.get("orgcode")) && o.get("pxdbh").equals(c.get("wherecode"))) {
                    option = o;
                }
            }
            if (option == null) {
                return fail("1", "所选专业、培训机构和培训地点不匹配");
            }
            if (!b.checkSms(c.get("authcode", c.get("sjhm")), c.get("yzm"))) {
                return fail("1", "验证码错误");
            }
            b.table("trainEnrols").add(obj("sfzhm", c.get("cardnumber"), "xm", c.get("xm"), "lxdh", c.get("sjhm"), "zymc", option.get("zymc"),
                    "pxjgmc", option.get("pxjgmc"), "pxd", option.get("pxdmc"), "pxsj", "待通知", "pxsm", "", "sfpx", "0",
                    "sqsj", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
            return ok(null);
        });
        b.mhss("secure/businessQuery/queryTrainList", c -> ok(null, "ds", b.rows("trainEnrols", "sfzhm", c.get("sfzhm"), "xm", c.get("xm"))));
    }

    private static final Comparator<Map<String, Object>> NEWEST_FIRST =
            (x, y) -> String.valueOf(y.get("updatetime")).compareTo(String.valueOf(x.get("updatetime")));

    /** The logged-in user's messages as the message lists read them: text messages (TSWB) of lb per. */
    static List<Map<String, Object>> personalMessages(Backend b, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (user != null) {
            for (Map<String, Object> m : b.rows("messages", "idcard", user.get("idcard"))) {
                list.add(obj("messageid", m.get("id"), "classid", m.get("xxlb"), "title", m.get("title"), "content", m.get("content"),
                        "updatetime", m.get("updatetime"), "url", "", "tsxxlb", "TSWB", "lb", "per", "userid", user.get("userid"), "xqbz", m.get("read")));
            }
        }
        list.sort(NEWEST_FIRST);
        return list;
    }

    /** Copies of the rows with a relative url made absolute on this server. */
    static List<Map<String, Object>> absolute(Backend b, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            if (String.valueOf(copy.get("url")).startsWith("/")) {
                copy.put("url", b.url + copy.get("url"));
            }
            out.add(copy);
        }
        return out;
    }

    /** True when the value contains the wanted text, or when nothing is wanted. */
    static boolean like(Object value, String wanted) {
        return wanted == null || String.valueOf(value).contains(wanted);
    }

    /** The criteria of the ad search: keyword, post type, district, education, pay range and period. */
    static boolean matches(Map<String, Object> job, Backend.Call c) {
        String keyword = c.get("gjz");
        boolean ok = keyword == null || like(job.get("dwmc"), keyword) || like(job.get("zsqk"), keyword) || like(job.get("gzsm"), keyword);
        ok &= like(job.get("gz"), c.get("gz")) && like(job.get("sqmc"), c.get("sqmc"));
        String education = c.get("xlyq");
        ok &= education == null || "00".equals(education) || education.equals(job.get("xlyq"));
        // pay: the ad's range must reach the wanted lower bound and start under the upper one
        ok &= c.get("gzxx") == null || Double.parseDouble(String.valueOf(job.get("gzsx"))) >= Double.parseDouble(c.get("gzxx"));
        ok &= c.get("gzsx") == null || Double.parseDouble(String.valueOf(job.get("gzxx"))) <= Double.parseDouble(c.get("gzsx"));
        String date = String.valueOf(job.get("fbrq"));
        ok &= (c.get("qssj") == null || date.compareTo(c.get("qssj")) >= 0) && (c.get("zzsj") == null || date.compareTo(c.get("zzsj")) <= 0);
        return ok;
    }

    /**
     * The sites of a kind (all kinds when type is empty) in the request's district, matching its
     * keywords by name or address; with a position they carry their distance and come nearest first.
     */
    static List<Map<String, Object>> sites(Backend b, Backend.Call c, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        String lat = c.get("latitude"), lng = c.get("longitude");
        for (Map<String, Object> site : b.table("sites")) {
            String keywords = c.get("keywords");
            if ((type == null || type.equals(site.get("type"))) && like(site.get("xzqhbh"), c.get("xzqhbh"))
                    && (keywords == null || like(site.get("name"), keywords) || like(site.get("address"), keywords))) {
                Map<String, Object> row = new LinkedHashMap<>(site);
                row.put("type", kindName(b, site.get("type")));
                if (lat != null && lng != null) {
                    double km = distance(Double.parseDouble(lat), Double.parseDouble(lng),
                            ((Number) site.get("latitude")).doubleValue(), ((Number) site.get("longtitude")).doubleValue());
                    row.put("km", km);
                    row.put("distance", String.format("%.1fkm", km));
                }
                list.add(row);
            }
        }
        if (lat != null && lng != null) {
            list.sort(Comparator.comparingDouble(r -> (Double) r.get("km")));
        }
        return list;
    }

    static Object kindName(Backend b, Object type) {
        Map<String, Object> kind = b.row("siteKinds", "value", type);
        return kind == null ? type : kind.get("content");
    }

    /** Great-circle distance in km. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
