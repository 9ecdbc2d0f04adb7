/*
 * Registers query handlers with the Backend through b.mhss; each handler finds the caller's row in
 * "persons" by the id card of c.user() and builds its answer from that row's "insurances",
 * "payments", "records" and "card". A person's payments of one insurance are sorted by their ny
 * string (payments), cut to the request's qsny..zzny when given (paid), grouped by year in a
 * TreeMap (byYear), summed as BigDecimal and shown with two decimals rounded half up (sum, money).
 * Breaks come from turning yyyyMM into a month count (year*12 + month-1) and back (ny), so
 * consecutive payments 202301 and 202304 give one break of 2 months, 202302 to 202303. With no
 * person or insurance, some handlers answer fail("1", ...), while the contribution lists, the
 * resident records and getCardTrans answer empty lists.
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.okFlat;

/**
 * Back-end stand-in endpoints for personal rights and records: the logged-in person's
 * insurance overview as worker (getZgPerNatl) and resident (getJmPerNatlAged, jmMediNatl), the
 * contribution summaries, details and breaks per insurance (queryEmp*PayHz/Mx/Zdhz), account
 * overviews, resident payment/account/settlement records, the SI card's transactions
 * (getCardTrans; a transaction's items are ZaozhuangDongyingEndpoints' getSiTradeDetail), binZhou's personal rights record
 * (queryPersonInterest) and the pension insurance certificate with its page. Everything is read
 * from the person in seed.json whose id card is the user's: "insurances" (cbxz 110 worker pension,
 * 210 unemployment, 310 worker medical, 410 injury, 510 maternity, 170 resident pension, 390
 * resident medical), "payments" (xzlx, ny yyyyMM or yyyy, jfjs, grjf, dwjf) and "records" (the
 * card's transactions, with their items where the seed has them) and the card's balance; the
 * resident payouts and settlements from the rows InsuranceEndpoints serves them from (insurance-seed.json "insured").
 */
public class PersonalRightsEndpoints {
    private static final String[][] WORKER = {{"a_", "110", "Aged"}, {"l_", "210", "Lost"}, {"m_", "310", "Medi"}, {"h_", "410", "Harm"}, {"b_", "510", "Birth"}};

    public static void register(final Backend b) {
        // ---- who is insured how ----
        b.mhss("secure/businessQuery/getZgPerNatl", c -> {
            Map<String, Object> p = person(b, c);
            if (p == null) {
                return fail("1", "未查询到您的参保信息");
            }
            Map<String, Object> data = base(p);
            data.put("tblbmc", p.get("rqlb"));
            data.put("dwmc", p.get("dwmc"));
            data.put("jbjgmc", agency(p));
            data.put("jbjgmczg", agency(p));
            for (String[] kind : WORKER) {
                if (insurance(p, kind[1]) == null) {
                    continue;
                }
                List<Map<String, Object>> paid = payments(p, kind[1]);
                data.put(kind[0] + "jfys", String.valueOf(paid.size()));
                if (!paid.isEmpty()) {
                    data.put(kind[0] + "minny", paid.get(0).get("ny"));
                    data.put(kind[0] + "maxny", paid.get(paid.size() - 1).get("ny"));
                    int breaks = breakMonths(paid);
                    data.put(kind[0] + "zdqk", breaks == 0 ? "无中断" : "中断" + breaks + "个月");
                }
            }
            if (data.containsKey("a_jfys")) {
                data.put("agedaccsum", money(sum(payments(p, "110"), "grjf")));
            }
            if (data.containsKey("m_jfys") && p.get("card") != null) {
                data.put("mediaccsum", card(p).get("ye"));
            }
            return ok(data);
        });
        b.mhss("secure/businessQuery/getJmPerNatlAged", c -> resident(b, c, "170", "城乡居民养老保险"));
        b.mhss("secure/businessQuery/jmMediNatl", c -> resident(b, c, "390", "城乡居民医疗保险"));

        // ---- worker contributions: summary by year (Hz), months (Mx), breaks (Zdhz) ----
        for (String[] kind : WORKER) {
            final String xzlx = kind[1];
            b.mhss("secure/businessQuery/queryEmp" + kind[2] + "PayHz", c -> {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (List<Map<String, Object>> year : byYear(paid(b, c, xzlx)).values()) {
                    rows.add(obj("minny", year.get(0).get("ny"), "maxny", year.get(year.size() - 1).get("ny"),
                            "dwjfe", money(sum(year, "dwjf")), "grjfe", money(sum(year, "grjf")), "jfys", String.valueOf(year.size())));
                }
                return ok(HomeEndpoints.page(rows, c));
            });
            b.mhss("secure/businessQuery/queryEmp" + kind[2] + "PayMx", c -> {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> pay : paid(b, c, xzlx)) {
                    String ny = (String) pay.get("ny");
                    rows.add(obj("ny", ny, "jfny", ny, "jfjs", pay.get("jfjs"), "grjfjs", pay.get("jfjs"), "dwjfe", pay.get("dwjf"),
                            "grjfe", pay.get("grjf"), "jbrq", ny + "15", "fsrq", ny + "15"));
                }
                return ok(HomeEndpoints.page(rows, c));
            });
            b.mhss("secure/businessQuery/queryEmp" + kind[2] + "PayZdhz", c -> {
                List<Map<String, Object>> rows = new ArrayList<>();
                List<Map<String, Object>> paid = paid(b, c, xzlx);
                for (int i = 1; i < paid.size(); i++) {
                    int gap = months(paid.get(i)) - months(paid.get(i - 1)) - 1;
                    if (gap > 0) {
                        rows.add(obj("qsrq", ny(months(paid.get(i - 1)) + 1), "zzrq", ny(months(paid.get(i)) - 1), "zdsc", gap + "个月"));
                    }
                }
                return ok(HomeEndpoints.page(rows, c));
            });
        }

        // ---- account overviews ----
        b.mhss("secure/businessQuery/queryEmpMediOverview", c -> overview(b, c, "310"));
        b.mhss("secure/businessQuery/queryEmpHarmOverview", c -> overview(b, c, "410"));
        // the resident pension base info (RRBaseInfoFragment) with the account figures JmAgedAccountFragment reads
        b.mhss("secure/businessQuery/queryJmAgedOverview", c -> {
            Map<String, Object> p = person(b, c);
            Map<String, Object> insurance = p == null ? null : InsuranceEndpoints.insurance(p, "170");
            if (insurance == null) {
                return fail("1", "您未参加城乡居民养老保险");
            }
            List<Map<String, Object>> paid = payments(p, "170");
            BigDecimal own = sum(paid, "grjf"), subsidy = sum(paid, "dwjf");
            return okFlat(obj("xm", p.get("xm"), "xb", p.get("xbmc"), "csrq", String.valueOf(p.get("csrq")).replace("-", ""),
                    "mz", p.get("mzmc"), "sfzhm", p.get("idcard"), "lxdh", p.get("sjhm"), "txdz", p.get("txdz"),
                    "jtzz", p.get("txdz"), "yzbm", p.get("yzbm"), "cbrq", InsuranceEndpoints.start(insurance), "cbzt", insurance.get("sbgk"),
                    "jbjg", InsuranceEndpoints.insured(b, p).get("jbjgmc"), "sjjfnx", String.valueOf(paid.size()),
                    "grjnsr", own, "czbtsr", subsidy, "ljsr", own.add(subsidy), "jfns", byYear(paid).size(),
                    "zhjfnf", paid.isEmpty() ? "" : year(paid.get(paid.size() - 1))));
        });
        b.mhss("secure/businessQuery/queryRmOverview", c -> {
            Map<String, Object> p = person(b, c);
            if (p == null || insurance(p, "390") == null) {
                return fail("1", "未查询到您的居民医疗保险参保信息");
            }
            List<Map<String, Object>> paid = payments(p, "390");
            return okFlat(obj("minnf", paid.isEmpty() ? "" : year(paid.get(0)), "maxnf", paid.isEmpty() ? "" : year(paid.get(paid.size() - 1)),
                    "grjfze", sum(paid, "grjf")));
        });

        // ---- resident records: payments (with their items), the account, benefits, settlements ----
        b.mhss("secure/businessQuery/queryJmAgedPayMx", c -> residentPayments(paid(b, c, "170"), c));
        b.mhss("secure/businessQuery/queryJmMediPayMx", c -> residentPayments(paid(b, c, "390"), c));
        b.mhss("secure/businessQuery/queryJmAgedAccountMx", c -> {
            List<Map<String, Object>> hz = new ArrayList<>(), mx = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> year : byYear(paid(b, c, "170")).entrySet()) {
                String zhid = "ZH" + year.getKey();
                BigDecimal own = sum(year.getValue(), "grjf"), subsidy = sum(year.getValue(), "dwjf");
                hz.add(obj("zhid", zhid, "nf", year.getKey(), "fsrq", year.getKey() + "1231", "zje", money(own.add(subsidy)), "sblbmc", "记账"));
                mx.add(obj("zhid", zhid, "jfxmmc", "个人缴费", "je", money(own)));
                mx.add(obj("zhid", zhid, "jfxmmc", "政府补贴", "je", money(subsidy)));
            }
            return ok(obj("ds_hz", hz, "ds_mx", mx));
        });
        // the resident's pension payouts (read from ds) and medical settlements (read from data.data) in qsny..zzny, as InsuranceEndpoints serves them
        b.mhss("secure/businessQuery/queryJmAgedFfMx", c -> ok(null, "ds", residentRows(b, c, "payouts", "170", "ffny")));
        b.mhss("secure/businessQuery/queryJmMediJsMx", c -> {
            Map<String, Object> answer = ok(null);
            answer.put("data", obj("data", residentRows(b, c, "treatments", "390", "jssj")));
            return answer;
        });

        // ---- the SI card's transactions, newest first, by date range (qsrq/zzrq yyyyMMdd) and page ----
        b.mhss("secure/businessQuery/getCardTrans", c -> {
            Map<String, Object> p = person(b, c);
            Map<String, Object> card = p == null ? null : card(p);
            if (card == null) {
                return ok("[]", "ds", new ArrayList<>(), "sbkye", 0, "wkts", "未查询到您的社保卡信息", "tsxx", "");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> record : records(p)) {
                String day = digits(record.get("jysj")).substring(0, 8);
                if (c.get("qsrq") != null && day.compareTo(c.get("qsrq")) < 0 || c.get("zzrq") != null && day.compareTo(c.get("zzrq")) > 0) {
                    continue;
                }
                BigDecimal amount = new BigDecimal(String.valueOf(record.get("jyje")));
                boolean spent = amount.signum() < 0;
                rows.add(0, obj("kh", card.get("kh"), "jysj", digits(record.get("jysj")), "jye", money(amount.abs()), "jylb", spent ? "支出" : "收入",
                        "jydd", record.get("jydd"), "sryy", spent ? "" : record.get("jylx"), "summary", record.get("jylx"),
                        "xflsh", record.get("xflsh") == null ? "" : record.get("xflsh"),
                        // the same transaction as a medical settlement row (the worker medical expense list)
                        "jssj", digits(record.get("jysj")), "yymc", record.get("jydd"), "tclb", record.get("jylx"), "fyze", money(amount.abs()),
                        "zfje", spent ? money(amount.abs()) : "0.00", "bxje", "0.00"));
            }
            List<Map<String, Object>> page = HomeEndpoints.page(rows, c);
            return ok(page, "ds", page, "sbkye", new BigDecimal(String.valueOf(card.get("ye"))), "wkts", "暂无交易记录", "tsxx", "");
        });

        // ---- binZhou: the personal rights record of the latest year paid ----
        b.mhss("secure/businessQuery/queryPersonInterest", c -> {
            Map<String, Object> p = person(b, c);
            List<Map<String, Object>> all = p == null ? new ArrayList<Map<String, Object>>() : payments(p, null);
            if (all.isEmpty()) {
                return fail("1", "未查询到您的缴费记录，暂无个人权益记录");
            }
            String year = null;
            for (Map<String, Object> pay : all) {
                year = year == null || year(pay).compareTo(year) > 0 ? year(pay) : year;
            }
            List<Map<String, Object>> jfxx = new ArrayList<>(), zhxx = new ArrayList<>();
            for (Object o : (List<?>) p.get("insurances")) {
                Map<?, ?> insurance = (Map<?, ?>) o;
                String xzlx = (String) insurance.get("cbxz");
                List<Map<String, Object>> inYear = byYear(payments(p, xzlx)).get(year);
                if (inYear == null) {
                    continue;
                }
                Map<String, Object> last = inYear.get(inYear.size() - 1);
                BigDecimal base = new BigDecimal("0" + last.get("jfjs"));
                BigDecimal credited = sum(inYear, "grjf");
                jfxx.add(obj("title", insurance.get("cbxzmc"), "qsny", inYear.get(0).get("ny"), "zzny", last.get("ny"), "jfjs", last.get("jfjs"),
                        "dwjfbl", rate(last.get("dwjf"), base), "grjfbl", rate(last.get("grjf"), base), "jlgrzh", money(credited),
                        "bndljjfys", String.valueOf(inYear.size())));
                if ("310".equals(xzlx) || "390".equals(xzlx)) {
                    // the medical account is the card's: what came in and went out this year, the balance now
                    if (card(p) == null) {
                        continue;
                    }
                    BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
                    for (Map<String, Object> record : records(p)) {
                        if (digits(record.get("jysj")).startsWith(year)) {
                            BigDecimal amount = new BigDecimal(String.valueOf(record.get("jyje")));
                            in = amount.signum() > 0 ? in.add(amount) : in;
                            out = amount.signum() < 0 ? out.subtract(amount) : out;
                        }
                    }
                    BigDecimal end = new BigDecimal(String.valueOf(card(p).get("ye")));
                    zhxx.add(account(insurance.get("cbxzmc"), end.subtract(in).add(out), in, out, end));
                } else if ("110".equals(xzlx) || "170".equals(xzlx)) {
                    BigDecimal before = BigDecimal.ZERO;
                    for (Map<String, Object> pay : payments(p, xzlx)) {
                        before = year(pay).compareTo(year) < 0 ? before.add(new BigDecimal("0" + pay.get("grjf"))) : before;
                    }
                    zhxx.add(account(insurance.get("cbxzmc"), before, credited, BigDecimal.ZERO, before.add(credited)));
                }
            }
            return okFlat(obj("xm", p.get("xm"), "shbzh", p.get("idcard"), "sjfw", year + "年01月至" + year + "年12月", "jfxx", jfxx, "zhxx", zhxx));
        });

        // ---- the pension insurance certificate: what the app opens and shares, and its page ----
        b.mhss("secure/businessQuery/queryInsuranceProve", c -> {
            Map<String, Object> p = person(b, c);
            if (p == null || aged(p) == null) {
                return fail("1", "未查询到您的养老保险参保信息，无法开具参保凭证");
            }
            return okFlat(obj("title", "养老保险参保凭证", "content", p.get("xm") + "的养老保险参保凭证", "sfzhm", p.get("idcard"),
                    "userid", c.user().get("userid"), "url", b.url + "/mhss/h5/insuranceProve"));
        });
        b.mhss("h5/insuranceProve", c -> {
            Map<String, Object> p = b.row("persons", "idcard", c.get("sfzhm"));
            Map<?, ?> insurance = p == null ? null : aged(p);
            if (insurance == null) {
                return HomeEndpoints.page(c, "养老保险参保凭证", "未查询到养老保险参保信息");
            }
            String body = "<table><tr><td>姓名</td><td>" + p.get("xm") + "</td></tr><tr><td>社会保障号码</td><td>" + p.get("idcard")
                    + "</td></tr><tr><td>险种</td><td>" + insurance.get("cbxzmc") + "</td></tr><tr><td>参保状态</td><td>" + insurance.get("sbgk")
                    + "</td></tr><tr><td>参保时间</td><td>" + insurance.get("sj") + "</td></tr><tr><td>累计缴费</td><td>"
                    + payments(p, (String) insurance.get("cbxz")).size() + "期</td></tr></table>";
            return c.bytes(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>养老保险参保凭证</title></head><body><h3>养老保险参保凭证</h3>"
                    + body + "<p>" + agency(p) + "</p></body></html>").getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
        });
    }

    // ---- answers ----

    private static Map<String, Object> resident(Backend b, Backend.Call c, String xzlx, String name) {
        Map<String, Object> p = person(b, c);
        Map<?, ?> insurance = p == null ? null : insurance(p, xzlx);
        if (insurance == null) {
            return fail("1", "未查询到您的" + name + "参保信息");
        }
        Map<String, Object> data = obj("xm", p.get("xm"), "xb", p.get("xb"), "xbmc", p.get("xbmc"), "csrq", p.get("csrq"), "sfzhm", p.get("idcard"),
                "mz", p.get("mz"), "mzmc", p.get("mzmc"), "txdz", p.get("txdz"), "cbrq", start(insurance), "cbzt", insurance.get("sbgk"),
                "jbjgmc", agency(p), "rydjid", p.get("ryid"), "isjmaged", insurance(p, "170") == null ? 0 : 1,
                "isjmmedi", insurance(p, "390") == null ? 0 : 1, "iszg", insurance(p, "110") == null && insurance(p, "310") == null ? 0 : 1);
        // a resident who receives the pension is C0C, one who pays C0A
        boolean receives = "1".equals(insurance.get("dyxs"));
        data.put("cbrylb", "170".equals(xzlx) ? (receives ? "C0C" : "C0A") : "C0A");
        data.put("cbrylbmc", receives ? "待遇领取人员" : "参保缴费人员");
        data.put("dyxsztmc", receives ? "正常享受" : "未享受");
        return ok(data);
    }

    /** The payments of a resident insurance, one per period, with their items (own part, subsidy). */
    private static Map<String, Object> residentPayments(List<Map<String, Object>> paid, Backend.Call c) {
        List<Map<String, Object>> hz = new ArrayList<>(), mx = new ArrayList<>();
        for (Map<String, Object> pay : paid) {
            String id = "JF" + pay.get("xzlx") + pay.get("ny");
            BigDecimal own = new BigDecimal("0" + pay.get("grjf")), subsidy = new BigDecimal("0" + pay.get("dwjf"));
            hz.add(obj("jflsid", id, "qsnf", year(pay), "zznf", year(pay), "qsny", year(pay) + "01", "zzny", year(pay) + "12", "grjfe", money(own),
                    "jfe", money(own), "zje", money(own.add(subsidy)), "sblbmc", pay.get("jfzt"), "jfdcmc", pay.get("jfdc")));
            mx.add(obj("jflsid", id, "jfxmmc", "个人缴费", "je", money(own)));
            mx.add(obj("jflsid", id, "jfxmmc", "政府补贴", "je", money(subsidy)));
        }
        return ok(obj("ds_hz", HomeEndpoints.page(hz, c), "ds_mx", mx));
    }

    /** The person's rows of an InsuranceEndpoints table (payouts, treatments) of one kind whose month (field, yyyyMM...) lies in qsny..zzny. */
    private static List<Map<String, Object>> residentRows(Backend b, Backend.Call c, String table, String xzlx, String field) {
        Map<String, Object> p = person(b, c);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : p == null ? rows : InsuranceEndpoints.rows(InsuranceEndpoints.insured(b, p), table, xzlx)) {
            if (InsuranceEndpoints.within(String.valueOf(row.get(field)).substring(0, 6), c.get("qsny"), c.get("zzny"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, Object> overview(Backend b, Backend.Call c, String xzlx) {
        Map<String, Object> p = person(b, c);
        Map<?, ?> insurance = p == null ? null : insurance(p, xzlx);
        if (insurance == null) {
            return fail("1", "未查询到您的参保信息");
        }
        List<Map<String, Object>> paid = payments(p, xzlx);
        String first = paid.isEmpty() ? "" : (String) paid.get(0).get("ny"), last = paid.isEmpty() ? "" : (String) paid.get(paid.size() - 1).get("ny");
        BigDecimal unit = sum(paid, "dwjf"), own = sum(paid, "grjf");
        Map<String, Object> card = card(p);
        return okFlat(obj("cbrq", start(insurance), "cbdwmc", p.get("dwmc"), "minny", first, "maxny", last, "zhjfny", last, "jfys", paid.size(),
                "dwjze", money(unit), "grjze", money(own), "dwjfze", unit, "grjfze", own,
                "zhze", "310".equals(xzlx) && card != null ? card.get("ye") : money(own)));
    }

    private static Map<String, Object> account(Object title, BigDecimal before, BigDecimal in, BigDecimal out, BigDecimal end) {
        return obj("title", title, "jzsnmgrzhljcce", money(before), "dnjzje", money(in), "dnjzlx", "0.00", "dngrzhzc", money(out), "zbnmzhljcce", money(end));
    }

    // ---- the person ----

    static Map<String, Object> person(Backend b, Backend.Call c) {
        Map<String, Object> user = c.user();
        return user == null ? null : b.row("persons", "idcard", user.get("idcard"));
    }

    private static Map<String, Object> base(Map<String, Object> p) {
        return obj("xm", p.get("xm"), "xbmc", p.get("xbmc"), "csrq", p.get("csrq"), "sfzhm", p.get("idcard"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> card(Map<String, Object> p) {
        return (Map<String, Object>) p.get("card");
    }

    private static String agency(Map<String, Object> p) {
        return p.get("card") == null ? "滨州市社会保险事业中心" : String.valueOf(card(p).get("ffdmc"));
    }

    private static Map<?, ?> insurance(Map<String, Object> p, String xzlx) {
        for (Object o : (List<?>) p.get("insurances")) {
            if (xzlx.equals(((Map<?, ?>) o).get("cbxz"))) {
                return (Map<?, ?>) o;
            }
        }
        return null;
    }

    private static Map<?, ?> aged(Map<String, Object> p) {
        Map<?, ?> worker = insurance(p, "110");
        return worker != null ? worker : insurance(p, "170");
    }

    /** The insurance's start as yyyyMM, from its period "yyyy-MM至…". */
    private static String start(Map<?, ?> insurance) {
        String sj = digits(insurance.get("sj"));
        return sj.length() >= 6 ? sj.substring(0, 6) : sj;
    }

    /** A person's payments of one insurance (all when null), oldest first. */
    private static List<Map<String, Object>> payments(Map<String, Object> p, String xzlx) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : (List<?>) p.get("payments")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> pay = (Map<String, Object>) o;
            if (xzlx == null || xzlx.equals(pay.get("xzlx"))) {
                list.add(pay);
            }
        }
        list.sort((x, y) -> String.valueOf(x.get("ny")).compareTo(String.valueOf(y.get("ny"))));
        return list;
    }

    /** The user's payments of an insurance within the request's months (qsny/zzny yyyyMM), if given. */
    private static List<Map<String, Object>> paid(Backend b, Backend.Call c, String xzlx) {
        Map<String, Object> p = person(b, c);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> pay : p == null ? list : payments(p, xzlx)) {
            String ny = String.valueOf(pay.get("ny"));
            if ((c.get("qsny") == null || (ny + "01").substring(0, 6).compareTo(c.get("qsny")) >= 0)
                    && (c.get("zzny") == null || ny.substring(0, Math.min(6, ny.length())).compareTo(c.get("zzny")) <= 0)) {
                list.add(pay);
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> records(Map<String, Object> p) {
        return (List<Map<String, Object>>) p.get("records");
    }

    private static TreeMap<String, List<Map<String, Object>>> byYear(List<Map<String, Object>> payments) {
        TreeMap<String, List<Map<String, Object>>> years = new TreeMap<>();
        for (Map<String, Object> pay : payments) {
            years.computeIfAbsent(year(pay), k -> new ArrayList<>()).add(pay);
        }
        return years;
    }

    private static String year(Map<String, Object> pay) {
        return String.valueOf(pay.get("ny")).substring(0, 4);
    }

    private static int months(Map<String, Object> pay) {
        String ny = String.valueOf(pay.get("ny"));
        return Integer.parseInt(ny.substring(0, 4)) * 12 + (ny.length() >= 6 ? Integer.parseInt(ny.substring(4, 6)) - 1 : 0);
    }

    private static String ny(int months) {
        return String.format("%04d%02d", months / 12, months % 12 + 1);
    }

    /** The months missing between the first and the last monthly payment. */
    private static int breakMonths(List<Map<String, Object>> paid) {
        if (String.valueOf(paid.get(0).get("ny")).length() < 6) {
            return 0;
        }
        return months(paid.get(paid.size() - 1)) - months(paid.get(0)) + 1 - paid.size();
    }

    private static BigDecimal sum(List<Map<String, Object>> rows, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> row : rows) {
            total = total.add(new BigDecimal("0" + row.get(key)));
        }
        return total;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String rate(Object part, BigDecimal base) {
        return base.signum() == 0 ? "" : new BigDecimal("0" + part).multiply(new BigDecimal(100)).divide(base, 0, RoundingMode.HALF_UP) + "%";
    }

    private static String digits(Object text) {
        return String.valueOf(text).replaceAll("\\D", "");
    }
}
