package backend;

import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.okFlat;

/**
 * Back-end stand-in endpoints for the insurance summary and its per-kind lists (pay
 * details, yearly summaries, interruptions, payouts), resident pension accounts, business progress
 * (the user's handled businesses and running processes, their steps and a drawn flow chart),
 * pension calculation, the housing fund account, the security reminder's check information, and
 * work-injury identification and accident reports with their materials. The insurance lists come
 * from the seeded person's insurances and payments in seed.json; what the seed does not hold
 * (agencies, payouts, fund records, handled businesses, unit staff, pension constants) is in
 * insurance-seed.json beside this file.
 */
public class InsuranceEndpoints {
    /** The query name of each insured kind and its national code in the seed. */
    private static final String[][] KINDS = {{"EmpAged", "110"}, {"EmpMedi", "310"}, {"EmpLost", "210"}, {"EmpHarm", "410"},
            {"EmpBirth", "510"}, {"EmpLargeMedi", "330"}, {"EmpNurse", "360"}, {"OfficeAged", "120"}, {"ProfPension", "180"}};
    /** The summary's field prefix of each employee kind. */
    private static final String[][] PREFIXES = {{"a", "110"}, {"m", "310"}, {"l", "210"}, {"h", "410"}, {"b", "510"}};

    @SuppressWarnings("unchecked")
    public static void register(final Backend b) {
        insurance(b);
        progress(b);
        pension(b);
        fund(b);
        checkApp(b);
        injury(b);
        medicalHelpers(b);
    }

    // ---- insurance ----

    @SuppressWarnings("unchecked")
    static void insurance(final Backend b) {
        b.mhss("secure/businessQuery/queryInsuranceSummary", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            Map<String, Object> extra = insured(b, person);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("xm", person.get("xm"));
            data.put("sfzhm", person.get("idcard"));
            data.put("sfzhmtm", mask((String) person.get("idcard")));
            data.put("csrq", String.valueOf(person.get("csrq")).replace("-", ""));
            data.put("dwmc", person.get("dwmc"));
            data.put("jbjgmc", extra.get("jbjgmc"));
            data.put("txrybz", extra.getOrDefault("txrybz", "0"));
            data.put("zt", extra.get("zt"));
            List<String> codes = new ArrayList<>();
            List<Object> xzds = new ArrayList<>();
            for (Map<String, Object> insurance : (List<Map<String, Object>>) person.get("insurances")) {
                String code = appCode(b, insurance.get("cbxz"));
                if (code != null) {
                    codes.add(code);
                    List<Map<String, Object>> pays = payments(person, insurance.get("cbxz"), null, null);
                    xzds.add(obj("xzbz", code, "minny", first(pays, insurance), "maxny", pays.isEmpty() ? "" : last(pays)));
                }
            }
            data.put("tblb", String.join(",", codes));
            data.put("xzds", xzds);
            for (String[] prefix : PREFIXES) {
                List<Map<String, Object>> pays = payments(person, prefix[1], null, null);
                Map<String, Object> insurance = insurance(person, prefix[1]);
                data.put(prefix[0] + "_minny", first(pays, insurance));
                data.put(prefix[0] + "_maxny", pays.isEmpty() ? "" : last(pays));
                data.put(prefix[0] + "_jfys", String.valueOf(pays.size()));
                data.put(prefix[0] + "_zdqk", breaks(pays, null, null).isEmpty() ? "无中断" : "有中断");
            }
            data.put("agedaccsum", sum(payments(person, "110", null, null), "grjf").toPlainString());
            data.put("mediaccsum", sum(payments(person, "310", null, null), "grjf").toPlainString());
            Map<String, Object> resident = insurance(person, "170");
            if (resident != null) {
                List<Map<String, Object>> pays = payments(person, "170", null, null);
                data.put("rg_cbrq", start(resident));
                data.put("rg_cbrylb", "1");
                data.put("rg_cbrylbmc", extra.getOrDefault("cbrylbmc", "城乡居民"));
                data.put("rg_ljjfns", String.valueOf(pays.size()));
                data.put("rg_grzhze", account(b, pays).toPlainString());
                data.put("rg_dyffztmc", "未领取");
            }
            Map<String, Object> medical = insurance(person, "390");
            if (medical != null) {
                List<Map<String, Object>> pays = payments(person, "390", null, null);
                data.put("rm_cbrylbmc", extra.getOrDefault("cbrylbmc", "城乡居民"));
                data.put("rm_cbztmc", medical.get("sbgk"));
                data.put("rm_jfrylbmc", extra.getOrDefault("jfrylbmc", "普通居民"));
                data.put("rm_zhjfnd", pays.isEmpty() ? "" : last(pays).substring(0, 4));
            }
            return ok(data);
        });
        b.mhss("secure/businessQuery/queryInsuranceSummary6105", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            List<Object> ds = new ArrayList<>();
            for (Map<String, Object> insurance : (List<Map<String, Object>>) person.get("insurances")) {
                String code = appCode(b, insurance.get("cbxz"));
                if (code != null) {
                    ds.add(obj("xzbz", code, "xzbzmc", insurance.get("cbxzmc"), "cbrq", start(insurance)));
                }
            }
            return ok(null, "ds", ds);
        });

        // payouts of each kind in the months qsny..zzny; the pay details, yearly summaries and
        // interruptions of the kinds PersonalRightsEndpoints does not serve (theirs: aged, unemployment, medical, injury, maternity)
        for (final String[] kind : KINDS) {
            b.mhss("secure/businessQuery/query" + kind[0] + "GivHis", c -> {
                Map<String, Object> person = person(b, c);
                if (person == null) {
                    return fail("1", "未查询到您的参保信息");
                }
                List<Object> ds = new ArrayList<>();
                for (Map<String, Object> row : rows(insured(b, person), "310".equals(kind[1]) ? "treatments" : "payouts", kind[1])) {
                    String month = String.valueOf(row.getOrDefault("ffny", row.get("jssj"))).substring(0, 6);
                    if (within(month, c.get("qsny"), c.get("zzny"))) {
                        ds.add(row);
                    }
                }
                return ok(null, "ds", page(ds, c, "count"));
            });
            if (kind[0].matches("Emp(Aged|Lost|Medi|Harm|Birth)")) {
                continue;
            }
            b.mhss("secure/businessQuery/query" + kind[0] + "PayMx", c -> {
                Map<String, Object> person = person(b, c);
                if (person == null) {
                    return fail("1", "未查询到您的参保信息");
                }
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> pay : payments(person, kind[1], c.get("qsny"), c.get("zzny"))) {
                    rows.add(obj("ny", pay.get("ny"), "jfny", pay.get("ny"), "jbrq", pay.get("ny") + "15", "fsrq", pay.get("ny") + "15",
                            "grjfjs", pay.get("jfjs"), "jfjs", pay.get("jfjs"), "dwjfe", pay.get("dwjf"), "grjfe", pay.get("grjf"),
                            "dwmc", person.get("dwmc"), "jbjgmc", insured(b, person).get("jbjgmc")));
                }
                return ok(page(rows, c, "count"));
            });
            b.mhss("secure/businessQuery/query" + kind[0] + "PayHz", c -> {
                Map<String, Object> person = person(b, c);
                if (person == null) {
                    return fail("1", "未查询到您的参保信息");
                }
                Map<String, List<Map<String, Object>>> years = new TreeMap<>();
                for (Map<String, Object> pay : payments(person, kind[1], c.get("qsny"), c.get("zzny"))) {
                    years.computeIfAbsent(String.valueOf(pay.get("ny")).substring(0, 4), y -> new ArrayList<>()).add(pay);
                }
                List<Object> rows = new ArrayList<>();
                for (List<Map<String, Object>> pays : years.values()) {
                    rows.add(obj("minny", pays.get(0).get("ny"), "maxny", last(pays), "jfys", String.valueOf(pays.size()),
                            "dwjfe", sum(pays, "dwjf").toPlainString(), "grjfe", sum(pays, "grjf").toPlainString()));
                }
                return ok(rows);
            });
            b.mhss("secure/businessQuery/query" + kind[0] + "PayZdhz", c -> {
                Map<String, Object> person = person(b, c);
                return person == null ? fail("1", "未查询到您的参保信息")
                        : ok(breaks(payments(person, kind[1], null, null), c.get("qsny"), c.get("zzny")));
            });
        }

        // resident pension: yearly payments with the government subsidy, the account they build, payouts and the overview
        Backend.Endpoint residentPays = c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || insurance(person, "170") == null) {
                return fail("1", "您未参加城乡居民养老保险");
            }
            List<Object> ds = new ArrayList<>();
            for (Map<String, Object> pay : payments(person, "170", null, null)) {
                ds.add(obj("jfnd", pay.get("ny"), "jfdc", new BigDecimal(String.valueOf(pay.get("grjf"))).intValue() + "元档", "grjf", pay.get("grjf"),
                        "zfbt", resident(b).get("czbt"), "jtbz", "0.00", "jfrq", pay.get("ny") + "0301"));
            }
            return ok(null, "ds", page(ds, c, "pagesize"));
        };
        b.mhss("secure/businessQuery/queryResidentRetirementPayHistory", residentPays);
        b.mhss("secure/businessQuery/queryResidentRetirementPayHistory6105", residentPays);
        b.mhss("secure/businessQuery/queryResidentRetirementAccount", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || insurance(person, "170") == null) {
                return fail("1", "您未参加城乡居民养老保险");
            }
            List<Object> ds = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> pay : payments(person, "170", null, null)) {
                BigDecimal subsidy = new BigDecimal(resident(b).get("czbt"));
                total = total.add(new BigDecimal(String.valueOf(pay.get("grjf")))).add(subsidy);
                ds.add(obj("nd", pay.get("ny"), "grjf", pay.get("grjf"), "zfbt", subsidy.toPlainString(), "jtbz", "0.00", "lx", "0.00",
                        "zhye", total.setScale(2, RoundingMode.HALF_UP).toPlainString()));
            }
            return ok(null, "ds", page(ds, c, "pagesize"));
        });
        b.mhss("secure/businessQuery/queryResidentRetirementGiveHistory", c -> {
            Map<String, Object> person = person(b, c);
            return person == null ? fail("1", "未查询到您的参保信息") : ok(null, "ds", rows(insured(b, person), "payouts", "170"));
        });
        b.mhss("secure/businessQuery/queryJmMediPayHis", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            // the payments of the asked months (ds_hz) and their items (ds_mx), joined by jflsid
            List<Object> rows = new ArrayList<>(), items = new ArrayList<>();
            for (Map<String, Object> pay : payments(person, "390", c.get("qsny"), c.get("zzny"))) {
                String id = "JF390" + pay.get("ny");
                rows.add(obj("jflsid", id, "jfe", pay.get("grjf"), "qsny", pay.get("ny") + "01", "zzny", pay.get("ny") + "12", "jfrylbmc",
                        insured(b, person).getOrDefault("jfrylbmc", "普通居民"), "sblbmc", "城乡居民基本医疗保险", "jfrq", pay.get("ny")));
                items.add(obj("jflsid", id, "jfxmmc", "个人缴费", "je", pay.get("grjf")));
                items.add(obj("jflsid", id, "jfxmmc", "政府补贴", "je", pay.get("dwjf")));
            }
            return ok(obj("ds_hz", page(rows, c, "count"), "ds_mx", items));
        });
        b.mhss("secure/businessQuery/queryJmMediGivHis", c -> {
            Map<String, Object> person = person(b, c);
            return person == null ? fail("1", "未查询到您的参保信息") : ok(rows(insured(b, person), "treatments", "390"));
        });
    }

    // ---- business progress ----

    @SuppressWarnings("unchecked")
    static void progress(final Backend b) {
        b.mhss("secure/businessQuery/queryBusinessProgress", c -> {
            List<Object> running = new ArrayList<>(), done = new ArrayList<>();
            for (Map<String, Object> business : businesses(b, c)) {
                Map<String, Object> row = obj("piid", business.get("piid"), "pdlabel", business.get("pdlabel"), "pctime", business.get("pctime"));
                (Boolean.TRUE.equals(business.get("done")) ? done : running).add(row);
            }
            return ok(obj("ds_zb", page(running, c, "pagesize"), "ds_bj", page(done, c, "pagesize")));
        });
        Backend.Endpoint chart = c -> {
            Map<String, Object> business = business(b, c);
            if (business == null) {
                return fail("1", "未查询到该办件");
            }
            StringBuilder html = new StringBuilder("<html><body><h3>" + business.get("pdlabel") + "</h3><ol>");
            for (Map<String, Object> step : (List<Map<String, Object>>) business.get("steps")) {
                html.append("<li>").append(step.get("dptdlabel")).append(' ').append(step.get("starttime")).append("</li>");
            }
            Map<String, Object> answer = ok(obj("imagestream", chart((List<Map<String, Object>>) business.get("steps"))));
            answer.put("dpmnhtml", html.append("</ol></body></html>").toString());
            return answer;
        };
        b.mhss("secure/businessQuery/queryBusinessDetail", chart);
        b.mhss("secure/businessQuery/queryBusinessFlowChart", chart);
        b.mhss("secure/businessQuery/queryBusinessSchedule", c -> {
            Map<String, Object> business = business(b, c);
            if (business == null) {
                return fail("1", "未查询到该办件");
            }
            List<Object> dplist = new ArrayList<>();
            for (Map<String, Object> step : (List<Map<String, Object>>) business.get("steps")) {
                dplist.add(obj("dptdlabel", step.get("dptdlabel"), "starttime", step.get("starttime"),
                        "state", String.valueOf(step.get("starttime")).isEmpty() ? "0" : "1"));
            }
            return ok(null, "dplist", dplist);
        });
    }

    /**
     * The user's businesses, newest first: the handled ones in insurance-seed.json and the processes the
     * user started in the app (their steps so far; one that reached its end step is done).
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> businesses(Backend b, Backend.Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> process : ((Map<String, Map<String, Object>>) (Map<?, ?>) b.map("processes")).values()) {
            Map<String, Object> vars = (Map<String, Object>) process.get("vars");
            if (vars != null && String.valueOf(user.get("userid")).equals(String.valueOf(vars.get("userid")))) {
                List<Map<String, Object>> steps = Processes.steps(b, process);
                int at = (Integer) process.get("at");
                List<Object> done = new ArrayList<>();
                for (int i = 0; i < steps.size(); i++) {
                    if (!"end".equals(steps.get(i).get("type"))) {
                        done.add(obj("dptdlabel", steps.get(i).get("tpid"), "starttime", i <= at ? process.getOrDefault("ddkssj", "") : ""));
                    }
                }
                String started = String.valueOf(process.getOrDefault("ddkssj", "")).replaceAll("\\D", "");
                list.add(obj("piid", process.get("piid"), "pdlabel", Processes.def(b, (String) process.get("pdid")).get("pdname"),
                        "pctime", started, "done", "end".equals(steps.get(at).get("type")), "steps", done));
            }
        }
        list.sort((x, y) -> String.valueOf(y.get("pctime")).compareTo(String.valueOf(x.get("pctime"))));
        List<Map<String, Object>> seeded = new ArrayList<>();
        for (Map<String, Object> business : (List<Map<String, Object>>) insuranceSeed(b).get("businesses")) {
            if (business.get("idcard").equals(user.get("idcard"))) {
                seeded.add(business);
            }
        }
        seeded.sort((x, y) -> String.valueOf(y.get("pctime")).compareTo(String.valueOf(x.get("pctime"))));
        list.addAll(seeded);
        return list;
    }

    static Map<String, Object> business(Backend b, Backend.Call c) {
        for (Map<String, Object> business : businesses(b, c)) {
            if (business.get("piid").equals(c.get("piid"))) {
                return business;
            }
        }
        return null;
    }

    /** The flow chart as a PNG in Base64: one box per step, green when done, grey when still to come. */
    static String chart(List<Map<String, Object>> steps) throws Exception {
        BufferedImage image = new BufferedImage(240, 60 + 80 * steps.size(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        for (int i = 0; i < steps.size(); i++) {
            boolean done = !String.valueOf(steps.get(i).get("starttime")).isEmpty();
            g.setColor(done ? new Color(0x1E963A) : Color.LIGHT_GRAY);
            g.fillRect(40, 30 + 80 * i, 160, 40);
            if (i > 0) {
                g.fillRect(118, 70 + 80 * (i - 1), 4, 40);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---- pension calculation ----

    @SuppressWarnings("unchecked")
    static void pension(final Backend b) {
        // employees (A) and residents (C) calculate on different pages; anyone else has no category
        b.mhss("common/businessQuery/queryPersonCategory", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            String category = insurance(person, "110") != null ? "A" : insurance(person, "170") != null ? "C" : "";
            return okFlat(obj("rqlb", category, "sfzhm", person.get("idcard"), "xm", person.get("xm")));
        });
        b.mhss("secure/businessHandle/calculatePension", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            if (c.get("dsJm") != null) {
                return residentPension(b, person, c.get("dsJm"));
            }
            return employeePension(b, person, c);
        });
    }

    /**
     * Resident pension: the basic pension, the personal account (paid so far and the years entered,
     * each with its subsidy) over the months of the divisor, and the extra for each year paid over
     * fifteen, from the month after the person's pension age.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> residentPension(Backend b, Map<String, Object> person, String rows) {
        if (insurance(person, "170") == null) {
            return fail("1", "您未参加城乡居民养老保险，不能测算居民养老金");
        }
        Map<String, String> constants = resident(b);
        List<Map<String, Object>> pays = payments(person, "170", null, null);
        BigDecimal account = account(b, pays);
        int years = pays.size();
        for (Map<String, Object> row : (List<Map<String, Object>>) Backend.GSON.fromJson(rows, List.class)) {
            try {
                account = account.add(new BigDecimal(String.valueOf(row.get("grjn")))).add(new BigDecimal(String.valueOf(row.getOrDefault("czbt", "0"))));
            } catch (NumberFormatException e) {
                return fail("1", "缴费金额格式不正确");
            }
            years++;
        }
        String from = String.valueOf(Integer.parseInt(String.valueOf(person.get("csrq")).substring(0, 4)) + Integer.parseInt(constants.get("txnl")))
                + String.valueOf(person.get("csrq")).substring(5, 7);
        String to = from.substring(0, 4) + "12";
        List<Object> vds = new ArrayList<>();
        vds.add(obj("btbh", "01", "btmc", "基础养老金", "btje", constants.get("jcylj"), "qsny", from, "zzny", to));
        vds.add(obj("btbh", "02", "btmc", "个人账户养老金", "btje", account.divide(new BigDecimal(constants.get("jsys")), 2, RoundingMode.HALF_UP).toPlainString(),
                "qsny", from, "zzny", to));
        if (years > 15) {
            vds.add(obj("btbh", "03", "btmc", "缴费年限养老金", "btje", new BigDecimal(constants.get("cnxs")).multiply(new BigDecimal(years - 15)).toPlainString(),
                    "qsny", from, "zzny", to));
        }
        return ok(null, "vds", vds);
    }

    /**
     * Employee pension: the basic pension from the average wage, the indexed own wage and the years
     * paid (payments made and months to be paid, from the simulated rows or up to the retirement
     * month), the personal account over the months of the divisor.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> employeePension(Backend b, Map<String, Object> person, Backend.Call c) {
        if (insurance(person, "110") == null) {
            return fail("1", "您未参加企业职工基本养老保险，不能测算");
        }
        Map<String, String> constants = (Map<String, String>) insuranceSeed(b).get("employee");
        List<Map<String, Object>> pays = payments(person, "110", null, null);
        int months = pays.size();
        BigDecimal base = sum(pays, "jfjs");
        List<Map<String, Object>> simulated = c.get("dsAged") == null ? new ArrayList<>() : (List<Map<String, Object>>) Backend.GSON.fromJson(c.get("dsAged"), List.class);
        if (!simulated.isEmpty()) {
            for (Map<String, Object> row : simulated) {
                // the start and end month are minny/maxny, or qsny/zzny in the cities that keep them there
                int count = monthsBetween(String.valueOf(row.getOrDefault("minny", row.get("qsny"))), String.valueOf(row.getOrDefault("maxny", row.get("zzny"))));
                if (count <= 0) {
                    return fail("1", "模拟缴费的起止年月不正确");
                }
                months += count;
                try {
                    base = base.add(new BigDecimal(String.valueOf(row.get("jfjs"))).multiply(new BigDecimal(count)));
                } catch (NumberFormatException e) {
                    return fail("1", "模拟缴费基数不正确");
                }
            }
        } else if (c.get("ltxrq") != null && !pays.isEmpty()) {
            int more = monthsBetween(next(last(pays)), c.get("ltxrq").substring(0, 6));
            months += Math.max(0, more);
            base = base.add(new BigDecimal(String.valueOf(pays.get(pays.size() - 1).get("jfjs"))).multiply(new BigDecimal(Math.max(0, more))));
        }
        if (months == 0) {
            return fail("1", "没有缴费记录，无法测算");
        }
        BigDecimal average = new BigDecimal(constants.get("spgz"));
        BigDecimal own = base.divide(new BigDecimal(months), 2, RoundingMode.HALF_UP);
        BigDecimal index = own.divide(average, 4, RoundingMode.HALF_UP);
        BigDecimal yearsPaid = new BigDecimal(months).divide(new BigDecimal(12), 2, RoundingMode.HALF_UP);
        BigDecimal basic = average.add(own).divide(new BigDecimal(2), 4, RoundingMode.HALF_UP).multiply(yearsPaid).multiply(new BigDecimal("0.01"))
                .setScale(2, RoundingMode.HALF_UP);
        BigDecimal account = base.multiply(new BigDecimal(constants.get("grzhbl"))).setScale(2, RoundingMode.HALF_UP);
        BigDecimal accountPension = account.divide(new BigDecimal(constants.get("jsys")), 2, RoundingMode.HALF_UP);
        String total = basic.add(accountPension).toPlainString();
        String tips = "测算结果仅供参考，以退休时核定的待遇为准";
        Map<String, Object> result = obj("jcxylj", basic.toPlainString(), "zhylj", accountPension.toPlainString(), "zhyljgr", accountPension.toPlainString(),
                "grzhze", account.toPlainString(), "grzhgr", account.toPlainString(), "pjzs", index.toPlainString(), "snypjgz", average.toPlainString(),
                "zshpjgz", own.toPlainString(), "jfys", String.valueOf(months), "jfnx", yearsPaid.toPlainString(), "dy", total, "ylj_new", total,
                "jcxylj_new", basic.toPlainString(), "zhylj_new", accountPension.toPlainString(), "jfys_new", String.valueOf(months),
                "pjgz_new", own.toPlainString(), "snypjgz_new", average.toPlainString(), "zsqsny", c.get("dyxsksny", c.get("ltxrq", "")),
                "ltxlb", c.get("ltxlb", ""), "tsxx", tips, "xm", person.get("xm"), "sfzhm", person.get("idcard"), "xbmc", person.get("xbmc"),
                "dwmc", person.get("dwmc"), "cjgzrq", c.get("cjgzrq", ""), "ljjfnx", yearsPaid.toPlainString(), "sjjfys", String.valueOf(pays.size()),
                "sjjfnx", new BigDecimal(pays.size()).divide(new BigDecimal(12), 2, RoundingMode.HALF_UP).toPlainString(),
                "njsyljsj", c.get("njsyljyf", ""), "mntxnl", ((Map<String, String>) insuranceSeed(b).get("employee")).get("txnl"));
        return ok(result);
    }

    // ---- housing fund ----

    @SuppressWarnings("unchecked")
    static void fund(final Backend b) {
        b.mhss("secure/businessQuery/queryAccumulateAccount", c -> {
            Map<String, Object> fund = fundOf(b, c);
            if (fund == null) {
                return fail("1", "未查询到您的公积金账户");
            }
            List<Map<String, Object>> records = fundRecords(fund);
            String balance = records.isEmpty() ? (String) fund.get("opening") : (String) records.get(records.size() - 1).get("ye");
            Map<String, Object> loan = (Map<String, Object>) fund.get("loan");
            List<Object> ds = new ArrayList<>();
            ds.add(obj("id", "gjjszmx", "title", "账户收支明细", "profile", records.size() + "笔收支", "xqbz", "1"));
            ds.add(obj("id", "gjjdk", "title", "公积金贷款", "profile", loan == null ? "无贷款" : "贷款余额" + loan(loan).get("dkye") + "元",
                    "xqbz", loan == null ? "0" : "1"));
            return okFlat(obj("gjjje", balance, "dwmc", fund.get("dwmc"), "dwgjjdm", fund.get("dwgjjdm"), "grzhzt", fund.get("grzhzt"), "ds", ds));
        });
        b.mhss("secure/businessQuery/requestAccumulateAccountDetail", c -> {
            Map<String, Object> fund = fundOf(b, c);
            if (fund == null) {
                return fail("1", "未查询到您的公积金账户");
            }
            List<Object> ds = new ArrayList<>();
            for (Map<String, Object> record : fundRecords(fund)) {
                if (String.valueOf(record.get("jfny")).startsWith(c.get("year", ""))) {
                    ds.add(record);
                }
            }
            return ok(null, "ds", page(ds, c, "pagesize"));
        });
        b.mhss("secure/businessQuery/queryAccumulateLoan", c -> {
            Map<String, Object> fund = fundOf(b, c);
            Map<String, Object> loan = fund == null ? null : (Map<String, Object>) fund.get("loan");
            return loan == null ? fail("1", "未查询到您的公积金贷款") : okFlat(loan(loan));
        });
        b.mhss("secure/businessQuery/queryFundDetails", c -> {
            Map<String, Object> fund = fundOf(b, c);
            if (fund == null) {
                return fail("1", "未查询到您的公积金账户");
            }
            Map<String, Object> person = person(b, c);
            BigDecimal ratio = new BigDecimal(String.valueOf(fund.get("jnbl")));
            List<Object> ds = new ArrayList<>();
            for (Map<String, Object> record : fundRecords(fund)) {
                String year = String.valueOf(record.get("jfny")).substring(0, 4);
                if (year.compareTo(c.get("qsnd", year)) >= 0 && year.compareTo(c.get("zznd", year)) <= 0 && !"0.00".equals(record.get("srje"))) {
                    BigDecimal half = new BigDecimal(String.valueOf(record.get("srje"))).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP);
                    ds.add(obj("hjny", record.get("jfny"), "dwjfje", half.toPlainString(), "grjfje", half.toPlainString(), "gjjjfjs", fund.get("jcjs"),
                            "jnbl", ratio.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString(), "grjfzh", fund.get("grzh"),
                            "dqzhzt", fund.get("grzhzt"), "khrq", fund.get("khrq"), "jcdw", fund.get("dwmc"), "dwmc", fund.get("dwmc"),
                            "zgye", record.get("ye"), "xm", person.get("xm"), "sfzhm", person.get("idcard")));
                }
            }
            return ok(null, "ds", ds);
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> fundOf(Backend b, Backend.Call c) {
        Map<String, Object> person = person(b, c);
        return person == null ? null : (Map<String, Object>) ((Map<String, Object>) insuranceSeed(b).get("funds")).get(person.get("idcard"));
    }

    /** The fund's records with the balance after each, from the opening balance. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> fundRecords(Map<String, Object> fund) {
        BigDecimal balance = new BigDecimal(String.valueOf(fund.get("opening")));
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> record : (List<Map<String, Object>>) fund.get("records")) {
            balance = balance.add(new BigDecimal(String.valueOf(record.get("srje")))).subtract(new BigDecimal(String.valueOf(record.get("zcje"))));
            Map<String, Object> row = new LinkedHashMap<>(record);
            row.put("ye", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
            records.add(row);
        }
        return records;
    }

    /** The loan with what is left of it and what has been paid back in all. */
    static Map<String, Object> loan(Map<String, Object> loan) {
        Map<String, Object> answer = new LinkedHashMap<>(loan);
        BigDecimal principal = new BigDecimal(String.valueOf(loan.get("yhbj")));
        answer.put("dkye", new BigDecimal(String.valueOf(loan.get("dkje"))).subtract(principal).toPlainString());
        answer.put("yhhj", principal.add(new BigDecimal(String.valueOf(loan.get("yhlx")))).toPlainString());
        return answer;
    }

    // ---- security reminder ----

    @SuppressWarnings("unchecked")
    static void checkApp(final Backend b) {
        b.mhss("secure/businessQuery/queryCheckAppPerInfo", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            Map<String, Object> card = (Map<String, Object>) person.get("card");
            String category = (insurance(person, "110") != null ? "A" : "") + (insurance(person, "170") != null || insurance(person, "390") != null ? "B" : "");
            return okFlat(obj("xm", person.get("xm"), "mz", person.get("mzmc"), "sfzhm", mask((String) person.get("idcard")), "lxdh", person.get("sjhm"),
                    "sbk", card == null ? "" : card.get("kh"), "rqlb", category.isEmpty() ? null : category,
                    "tsxx", "以上信息如与本人情况不符，请及时联系社保经办机构。"));
        });
        b.mhss("secure/businessQuery/queryCheckAppEmpInfo", c -> checkRows(b, c, "1", "2", "3", "4", "5"));
        b.mhss("secure/businessQuery/queryCheckAppJmInfo", c -> checkRows(b, c, "17", "39"));
    }

    /** The check rows of the insurances whose code starts with one of the prefixes: name and state with period. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> checkRows(Backend b, Backend.Call c, String... prefixes) {
        Map<String, Object> person = person(b, c);
        if (person == null || (c.get("xm") != null && !c.get("xm").equals(person.get("xm")))) {
            return fail("1", "未查询到您的参保信息");
        }
        List<Object> ds = new ArrayList<>();
        for (Map<String, Object> insurance : (List<Map<String, Object>>) person.get("insurances")) {
            String code = String.valueOf(insurance.get("cbxz"));
            for (String prefix : prefixes) {
                if (code.startsWith(prefix) && !(prefix.length() == 1 && (code.startsWith("17") || code.startsWith("39")))) {
                    ds.add(obj("mc", insurance.get("cbxzmc"), "nr", insurance.get("sbgk") + "（" + insurance.get("sj") + "）"));
                    break;
                }
            }
        }
        if (ds.isEmpty()) {
            return fail("1", "未查询到相应的参保信息");
        }
        return okFlat(obj("ds", ds, "tsxx", "请核对以上参保信息。"));
    }

    // ---- work injury: identification applications and accident reports ----

    @SuppressWarnings("unchecked")
    static void injury(final Backend b) {
        // identification: one application at a time; a submitted one waits for review
        b.mhss("secure/businessQuery/checkIdentityApply", c -> {
            Map<String, Object> person = person(b, c);
            Map<String, Object> unit = person == null ? null : unit(b, "dwmc", person.get("dwmc"));
            if (unit == null) {
                return fail("1", "您没有参加工伤保险的用人单位，不能申请工伤认定");
            }
            for (Map<String, Object> apply : b.rows("identities", "idcard", person.get("idcard"))) {
                if (!"3".equals(apply.get("dqzt"))) {
                    return fail("1", "您有未办结的工伤认定申请，请在列表中查看");
                }
            }
            return okFlat(obj("hrid", "GSRD" + Backend.random(10), "sbkh", sbkh(person), "dwbh", unit.get("dwbh"), "dwdjid", unit.get("dwdjid")));
        });
        b.mhss("secure/businessQuery/queryIdentityList", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            List<Object> ds = new ArrayList<>();
            for (Map<String, Object> apply : b.rows("identities", "idcard", person.get("idcard"))) {
                ds.add(listRow(b, apply));
            }
            return ok(null, "ds", page(ds, c, "pagesize"));
        });
        b.mhss("secure/businessQuery/queryIdentityDetail", c -> {
            Map<String, Object> apply = own(b, c, "identities");
            return apply == null ? fail("1", "未查询到该工伤认定申请") : okFlat((Map<String, Object>) apply.get("detail"));
        });
        b.mhss("secure/businessHandle/submitIdentityApply", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            for (String part : new String[]{"sshzgjbxx", "ygdwxx", "sshjbxx", "gsrdqt"}) {
                if (c.get(part) != null) {
                    detail.putAll(Backend.GSON.fromJson(c.get(part), Map.class));
                }
            }
            for (String[] field : new String[][]{{"sqr", "申请人"}, {"sqrlxdh", "申请人联系电话"}, {"sgsj", "事故时间"}, {"sgdd", "事故地点"}, {"ssbw", "受伤部位"}}) {
                if (String.valueOf(detail.getOrDefault(field[0], "")).trim().isEmpty()) {
                    return fail("1", "请填写" + field[1]);
                }
            }
            Map<String, Object> apply = b.row("identities", "hrid", c.get("hrid"));
            if (apply != null && !"0".equals(apply.get("dqzt"))) {
                return fail("1", "该申请已提交，不能重复提交");
            }
            if (apply == null) {
                apply = obj("hrid", c.get("hrid"), "idcard", person.get("idcard"), "piid", Backend.token(), "dmbh", "gsrd");
                b.table("identities").add(apply);
            }
            detail.put("hrid", apply.get("hrid"));
            detail.put("dwmc", detail.getOrDefault("dwmc", person.get("dwmc")));
            apply.put("detail", detail);
            apply.put("dwmc", detail.get("dwmc"));
            apply.put("tjsj", now());
            state(b, apply, "1");
            return okFlat(obj("piid", apply.get("piid"), "dmbh", apply.get("dmbh")));
        });
        b.mhss("secure/businessQuery/queryProcessInfo", c -> {
            Map<String, Object> apply = own(b, c, "identities");
            return apply == null ? fail("1", "未查询到该工伤认定申请") : okFlat(obj("piid", apply.get("piid"), "dmbh", apply.get("dmbh")));
        });

        // materials of a business (by its piid and material code); their pictures go to secure/businessHandle/uploadPicture (TaianZiboEndpoints)
        b.mhss("secure/businessQuery/getMaterialList", c -> {
            List<Map<String, Object>> kinds = (List<Map<String, Object>>) ((Map<String, Object>) insuranceSeed(b).get("materials")).get(c.get("itemcode", ""));
            if (kinds == null) {
                // else a filing's own materials (TaianZiboEndpoints), as its upload screen reads them
                Map<String, Object> filing = (Map<String, Object>) TaianZiboEndpoints.state(b, "materialFilings").get(c.get("piid", ""));
                return filing == null ? fail("1", "未找到需要上传的材料") : ok(null, "bmdds", TaianZiboEndpoints.materials(b, c.get("piid"), (String) filing.get("kind")));
            }
            List<Object> ds = new ArrayList<>();
            for (int i = 0; i < kinds.size(); i++) {
                Map<String, Object> row = new LinkedHashMap<>(kinds.get(i));
                row.put("xh", String.valueOf(i + 1));
                row.put("bmiid", c.get("piid") + "-" + row.get("code"));
                ds.add(row);
            }
            return ok(null, "ds", ds);
        });
        b.mhss("secure/businessQuery/requestMaterialId", c -> c.get("code") == null ? fail("1", "缺少材料代码")
                : okFlat(obj("bmiid", c.get("tpid") + "-" + c.get("code"))));

        // accident reports, filed by the unit for one of its staff
        b.mhss("secure/businessQuery/checkInjuryAddStatus", c -> {
            Map<String, Object> person = person(b, c);
            Map<String, Object> unit = person == null ? null : unit(b, "dwmc", person.get("dwmc"));
            return unit == null ? fail("1", "您不是参保单位的经办人员，不能报送工伤快报")
                    : okFlat(obj("hrid", "GSKB" + Backend.random(10), "sbkh", sbkh(person), "dwid", unit.get("dwid")));
        });
        b.mhss("secure/businessQuery/queryDepartmentStaff", c -> {
            Map<String, Object> unit = unit(b, "dwid", c.get("dwid"));
            if (unit == null) {
                return fail("1", "未查询到该单位");
            }
            List<Object> ds = new ArrayList<>();
            for (Map<String, Object> person : b.rows("persons", "dwmc", unit.get("dwmc"))) {
                Map<String, Object> card = (Map<String, Object>) person.get("card");
                ds.add(obj("name", person.get("xm"), "idCard", person.get("idcard"), "xb", person.get("xbmc"), "lxrdh", person.get("sjhm"),
                        "shbzhm", card == null ? person.get("idcard") : card.get("sbkh")));
            }
            ds.addAll((List<Object>) unit.get("staff"));
            List<Object> found = new ArrayList<>();
            for (Object staff : ds) {
                Map<String, Object> row = (Map<String, Object>) staff;
                if (c.get("cxtj") == null || String.valueOf(row.get("name")).contains(c.get("cxtj")) || String.valueOf(row.get("idCard")).contains(c.get("cxtj"))) {
                    found.add(row);
                }
            }
            return ok(null, "ds", page(found, c, "pagesize"));
        });
        b.mhss("secure/businessHandle/submitInjuryReport", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            for (String part : new String[]{"staffinfo", "accidentinfo", "reportinfo"}) {
                if (c.get(part) == null) {
                    return fail("1", "工伤快报信息不完整");
                }
                detail.putAll(Backend.GSON.fromJson(c.get(part), Map.class));
            }
            for (String[] field : new String[][]{{"xm", "受伤职工"}, {"sfzhm", "身份证号码"}, {"sgsj", "事故时间"}, {"sgdd", "事故地点"}, {"bgr", "报告人"}}) {
                if (String.valueOf(detail.getOrDefault(field[0], "")).trim().isEmpty()) {
                    return fail("1", "请填写" + field[1]);
                }
            }
            Map<String, Object> unit = unit(b, "dwid", detail.get("dwid"));
            if (unit == null || !unit.get("dwmc").equals(person.get("dwmc"))) {
                return fail("1", "只能报送本单位职工的工伤快报");
            }
            Map<String, Object> report = b.row("injuries", "hrid", detail.get("hrid"));
            if (report != null && !"0".equals(report.get("dqzt"))) {
                return fail("1", "该工伤快报已提交，不能重复提交");
            }
            if (report == null) {
                report = obj("hrid", detail.get("hrid"), "idcard", person.get("idcard"), "gskbpiid", Backend.token());
                b.table("injuries").add(report);
            }
            report.put("detail", detail);
            report.put("dwmc", unit.get("dwmc"));
            report.put("tjsj", now());
            state(b, report, "1");
            return okFlat(obj("hrid", report.get("hrid"), "gskbpiid", report.get("gskbpiid")));
        });
        b.mhss("secure/businessQuery/queryInjuryList", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            List<Object> ds = new ArrayList<>();
            for (Map<String, Object> report : b.rows("injuries", "idcard", person.get("idcard"))) {
                ds.add(listRow(b, report));
            }
            return ok(null, "ds", page(ds, c, "pagesize"));
        });
        b.mhss("secure/businessQuery/queryInjuryDetail", c -> {
            Map<String, Object> report = own(b, c, "injuries");
            return report == null ? fail("1", "未查询到该工伤快报") : okFlat((Map<String, Object>) report.get("detail"));
        });
    }

    // ---- medical helpers: institutions, family sharing of the medical account, treatments and account years ----

    @SuppressWarnings("unchecked")
    static void medicalHelpers(final Backend b) {
        // designated institutions (1) from the seeded hospitals, drugstores (2) from the seeded service sites
        b.mhss("common/businessQuery/queryYljgInfo", c -> {
            List<Object> rows = new ArrayList<>();
            String keyword = c.get("keyword", "");
            if ("2".equals(c.get("yljglx"))) {
                for (Map<String, Object> site : b.rows("sites", "type", "tysh")) {
                    rows.add(obj("jgmc", site.get("name"), "jgdj", "定点药店", "jgdz", site.get("address")));
                }
            } else {
                for (Map<String, Object> hospital : b.table("medicalInstitutions")) {
                    rows.add(obj("jgmc", hospital.get("yymc"), "jgdj", String.valueOf(hospital.get("yyjb")) + hospital.get("yydj"), "jgdz", hospital.get("dz")));
                }
            }
            rows.removeIf(row -> !String.valueOf(((Map<String, Object>) row).get("jgmc")).contains(keyword));
            return ok(null, "ds", page(rows, c, "count"));
        });
        b.mhss("common/businessQuery/getCode", c -> {
            Object ds = ((Map<String, Object>) insuranceSeed(b).get("codes")).get(c.get("dmbh", ""));
            return ds == null ? fail("1", "未找到代码：" + c.get("dmbh")) : ok(null, "ds", ds);
        });
        // the user's medical account shared with family members: who may use it, from when to when
        b.mhss("secure/businessQuery/fwdMediBind", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || insurance(person, "310") == null) {
                return fail("1", "您未参加职工基本医疗保险，不能绑定家庭成员");
            }
            return okFlat(obj("xm", person.get("xm"), "sfzhm", person.get("idcard"), "csrq", person.get("csrq"), "sjhm", person.get("sjhm"),
                    "txdz", person.get("txdz"), "yzbm", person.get("yzbm"), "ryid", person.get("ryid"),
                    "tsxx", "绑定后，家庭成员可使用您的医保个人账户支付医疗费用。"));
        });
        b.mhss("secure/businessQuery/queryMediBind", c -> {
            Map<String, Object> person = person(b, c);
            return person == null ? fail("1", "未查询到您的参保信息") : ok(null, "ds", b.rows("mediBinds", "bsqryid", person.get("ryid")));
        });
        b.mhss("secure/businessQuery/saveMediBind", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || insurance(person, "310") == null) {
                return fail("1", "您未参加职工基本医疗保险，不能绑定家庭成员");
            }
            if (!b.checkSms(c.get("id"), c.get("yzm"))) {
                return fail("1", "验证码错误或已失效");
            }
            Map<String, Object> member = b.row("persons", "idcard", c.get("sfzhm"));
            if (member == null || member == person) {
                return fail("1", "未查询到该家庭成员的参保信息");
            }
            Map<String, Object> relation = null;
            for (Map<String, Object> code : (List<Map<String, Object>>) ((Map<String, Object>) insuranceSeed(b).get("codes")).get("JTGX")) {
                if (code.get("code").equals(c.get("jtgx"))) {
                    relation = code;
                }
            }
            String from = c.get("qsrq", ""), to = c.get("zzrq", "");
            if (relation == null || !from.matches("\\d{8}") || !to.matches("\\d{8}") || from.compareTo(to) > 0) {
                return fail("1", "请选择家庭关系和正确的起止日期");
            }
            if (b.row("mediBinds", "bsqryid", person.get("ryid"), "sfzhm", member.get("idcard")) != null) {
                return fail("1", "该家庭成员已绑定");
            }
            b.table("mediBinds").add(obj("sjid", Backend.token(), "bsqryid", person.get("ryid"), "xm", member.get("xm"), "sfzhm", member.get("idcard"),
                    "jtgx", relation.get("code"), "jtgxmc", relation.get("content"), "qsrq", from, "zzrq", to, "bdrq", now().substring(0, 10), "bdsj", now()));
            return ok(null);
        });
        // treatments settled with the medical insurance (changXing) and the medical account by year
        Backend.Endpoint treatments = c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            List<Object> ds = new ArrayList<>();
            for (Map<String, Object> row : rows(insured(b, person), "treatments", "310")) {
                String day = String.valueOf(row.get("jssj"));
                if (within(day, c.get("qsrq"), c.get("zzrq"))) {
                    ds.add(obj("yymc", row.get("yymc"), "yltclb", row.get("tclb"), "brjsrq", day, "s", row.get("fyze"), "sjfsfyze", row.get("fyze"),
                            "xjzf", row.get("zfje"), "bcnrtcfw", row.get("bxje"), "grzhzf", "0.00", "jsdd", row.get("yymc")));
                }
            }
            return ok(null, "ds", ds);
        };
        b.mhss("secure/businessQuery/queryCxylJzxx", treatments);
        b.mhss("secure/businessQuery/queryMediPayInfo", treatments);
        b.mhss("secure/businessQuery/queryMediAccountInfo", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || insurance(person, "310") == null) {
                return fail("1", "您未参加职工基本医疗保险");
            }
            Map<String, List<Map<String, Object>>> years = new TreeMap<>();
            for (Map<String, Object> pay : payments(person, "310", null, null)) {
                years.computeIfAbsent(String.valueOf(pay.get("ny")).substring(0, 4), y -> new ArrayList<>()).add(pay);
            }
            List<Object> ds = new ArrayList<>();
            BigDecimal before = BigDecimal.ZERO;
            for (Map.Entry<String, List<Map<String, Object>>> year : years.entrySet()) {
                BigDecimal paid = sum(year.getValue(), "grjf");
                ds.add(obj("nd", year.getKey(), "dnzhye", paid.toPlainString(), "lnzhye", before.toPlainString(), "grzhye", before.add(paid).toPlainString()));
                before = before.add(paid);
            }
            return ok(null, "ds", page(ds, c, "count"));
        });
    }

    /** A row of the identification or report list. */
    static Map<String, Object> listRow(Backend b, Map<String, Object> record) {
        return obj("hrid", record.get("hrid"), "dwmc", record.get("dwmc"), "tjsj", record.get("tjsj"), "dqzt", record.get("dqzt"),
                "dqztmc", record.get("dqztmc"), "shjgmc", record.getOrDefault("shjgmc", ""), "shyj", record.getOrDefault("shyj", ""), "bsbz", "false");
    }

    @SuppressWarnings("unchecked")
    static void state(Backend b, Map<String, Object> record, String state) {
        record.put("dqzt", state);
        record.put("dqztmc", ((Map<String, Object>) insuranceSeed(b).get("identifyStates")).get(state));
    }

    /** The user's own record of a table by the hrid parameter. */
    static Map<String, Object> own(Backend b, Backend.Call c, String table) {
        Map<String, Object> person = person(b, c);
        return person == null ? null : b.row(table, "hrid", c.get("hrid"), "idcard", person.get("idcard"));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> unit(Backend b, String key, Object value) {
        for (Map<String, Object> unit : (List<Map<String, Object>>) insuranceSeed(b).get("units")) {
            if (value != null && value.equals(unit.get(key))) {
                return unit;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Object sbkh(Map<String, Object> person) {
        Map<String, Object> card = (Map<String, Object>) person.get("card");
        return card == null ? "" : card.get("sbkh");
    }

    // ---- the person's records ----

    static Map<String, Object> person(Backend b, Backend.Call c) {
        Map<String, Object> user = c.user();
        return user == null ? null : b.row("persons", "idcard", user.get("idcard"));
    }

    /** What insurance-seed.json adds for the person (empty for one it does not name). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> insured(Backend b, Map<String, Object> person) {
        Map<String, Object> extra = (Map<String, Object>) ((Map<String, Object>) insuranceSeed(b).get("insured")).get(person.get("idcard"));
        return extra == null ? new LinkedHashMap<String, Object>() : extra;
    }

    /** The app's code of a national insurance code, or null for one the app does not show. */
    @SuppressWarnings("unchecked")
    static String appCode(Backend b, Object code) {
        return (String) ((Map<String, Object>) insuranceSeed(b).get("appCodes")).get(String.valueOf(code));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> insurance(Map<String, Object> person, String code) {
        for (Map<String, Object> insurance : (List<Map<String, Object>>) person.get("insurances")) {
            if (code.equals(String.valueOf(insurance.get("cbxz")))) {
                return insurance;
            }
        }
        return null;
    }

    /** The person's payments of one kind in the months from..to (both optional), oldest first. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> payments(Map<String, Object> person, Object kind, String from, String to) {
        List<Map<String, Object>> pays = new ArrayList<>();
        for (Map<String, Object> pay : (List<Map<String, Object>>) person.get("payments")) {
            if (String.valueOf(kind).equals(String.valueOf(pay.get("xzlx"))) && within(String.valueOf(pay.get("ny")), from, to)) {
                pays.add(pay);
            }
        }
        pays.sort((x, y) -> String.valueOf(x.get("ny")).compareTo(String.valueOf(y.get("ny"))));
        return pays;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Map<String, Object> extra, String table, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : (List<Map<String, Object>>) extra.getOrDefault(table, new ArrayList<>())) {
            if (kind.equals(row.get("xzlx"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whether a yyyyMM (or yyyy) month lies in from..to; a missing bound leaves that side open. */
    static boolean within(String month, String from, String to) {
        return (from == null || month.compareTo(from.substring(0, Math.min(from.length(), month.length()))) >= 0)
                && (to == null || month.compareTo(to.substring(0, Math.min(to.length(), month.length()))) <= 0);
    }

    static String last(List<Map<String, Object>> pays) {
        return String.valueOf(pays.get(pays.size() - 1).get("ny"));
    }

    /** The first month paid, else the month the insurance started. */
    static String first(List<Map<String, Object>> pays, Map<String, Object> insurance) {
        return !pays.isEmpty() ? String.valueOf(pays.get(0).get("ny")) : insurance == null ? "" : start(insurance);
    }

    /** The start month of an insurance's period ("2021-01至今" gives 202101). */
    static String start(Map<String, Object> insurance) {
        String period = String.valueOf(insurance.get("sj"));
        return period.length() >= 7 ? period.substring(0, 7).replace("-", "") : "";
    }

    static BigDecimal sum(List<Map<String, Object>> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> row : rows) {
            String value = String.valueOf(row.get(field));
            total = total.add(value.isEmpty() || "null".equals(value) ? BigDecimal.ZERO : new BigDecimal(value));
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    /** A resident pension account: each year's own payment and the subsidy paid with it. */
    static BigDecimal account(Backend b, List<Map<String, Object>> pays) {
        return sum(pays, "grjf").add(new BigDecimal(resident(b).get("czbt")).multiply(new BigDecimal(pays.size())));
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> resident(Backend b) {
        return (Map<String, String>) insuranceSeed(b).get("resident");
    }

    /** The months without a payment between the first and the last paid month, as ranges, within from..to. */
    static List<Object> breaks(List<Map<String, Object>> pays, String from, String to) {
        List<Object> ranges = new ArrayList<>();
        for (int i = 1; i < pays.size(); i++) {
            String start = next(String.valueOf(pays.get(i - 1).get("ny")));
            String end = previous(String.valueOf(pays.get(i).get("ny")));
            if (start.compareTo(end) <= 0 && within(start, null, to) && within(end, from, null)) {
                ranges.add(obj("qsrq", start, "zzrq", end, "zdsc", String.valueOf(monthsBetween(start, end))));
            }
        }
        return ranges;
    }

    static String next(String month) {
        int y = Integer.parseInt(month.substring(0, 4)), m = Integer.parseInt(month.substring(4, 6));
        return m == 12 ? (y + 1) + "01" : String.format("%04d%02d", y, m + 1);
    }

    static String previous(String month) {
        int y = Integer.parseInt(month.substring(0, 4)), m = Integer.parseInt(month.substring(4, 6));
        return m == 1 ? (y - 1) + "12" : String.format("%04d%02d", y, m - 1);
    }

    /** The months from..to, both counted (0 when to is before from). */
    static int monthsBetween(String from, String to) {
        try {
            int months = (Integer.parseInt(to.substring(0, 4)) - Integer.parseInt(from.substring(0, 4))) * 12
                    + Integer.parseInt(to.substring(4, 6)) - Integer.parseInt(from.substring(4, 6)) + 1;
            return Math.max(0, months);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The page of rows the request asks for (page from 1, its size in the named parameter). */
    static List<Object> page(List<Object> rows, Backend.Call c, String sizeName) {
        int size = Integer.parseInt(c.get(sizeName, "1000"));
        int from = (Integer.parseInt(c.get("page", "1")) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static String mask(String idcard) {
        return idcard == null || idcard.length() < 10 ? idcard : idcard.substring(0, 6) + "********" + idcard.substring(idcard.length() - 4);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** insurance-seed.json, put into the state once (again after a reset). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> insuranceSeed(Backend b) {
        Map<String, Object> seed = (Map<String, Object>) b.state.get("insuranceSeed");
        if (seed == null) {
            try {
                String text = new String(Files.readAllBytes(Paths.get("stubs/server/backend/insurance-seed.json")), StandardCharsets.UTF_8);
                seed = Backend.GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
                b.state.put("insuranceSeed", seed);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return seed;
    }
}
