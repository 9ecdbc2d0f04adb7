/*
 * Registers request handlers on a Backend that imitate a contribution-payment service. All of
 * their data lives in the Backend's in-memory state, which seed() fills once from
 * payment-seed.json the first time any helper needs it. A started process keeps its user and id
 * card in its vars. The step endpoints save the user's choices into those vars, and completeTask
 * runs the current step's action before moving on. order() reads the saved choices in a fixed
 * priority (level, company, zbxz, zdlsh, then the pdid) to store an unpaid order. A process
 * reaching its end counts as finished only when that order's zfzt is "1"; otherwise it counts as
 * aborted.
 */
package backend;

import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.solvovex.framework.util.barCode.ZXingUtil;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.okFlat;

/**
 * Back-end stand-in endpoints for contribution payment: the business-process engine under
 * secure/businessHandle (the same process definitions and steps as Processes), the checks before a
 * payment, the people a user pays for, each payment step's data, orders and bills, arrears and the
 * regional pay codes. Its rows are in payment-seed.json beside this file. A payment's order is stored
 * unpaid when its confirm step is left; the bank page (WebEndpoints) shows it, and only a test that sets the
 * order's zfzt to "1" makes it paid.
 */
public class PaymentEndpoints {
    /** A payment kind's check endpoint and the eligible list it reads. */
    private static final String[][] CHECKS = {{"checkTgryjf", "tgryjf"}, {"checkRgjf", "rgjf"}, {"checkRmjf", "rmjf"},
            {"checkRmjfbj", "rmjfbj"}, {"checkGrqtjf", "qtjf"}, {"checkPayedZg29hwjf", "zg29hwjf"}, {"checkSwjf", "swjf"}, {"checkWnRmjf", "rmjf"}};

    @SuppressWarnings("unchecked")
    public static void register(final Backend b) {
        // ---- the process engine of the secure flows ----
        Backend.Endpoint start = c -> {
            seed(b);
            Map<String, Object> def = Processes.def(b, c.get("pdid"));
            if (def == null) {
                return fail("1", "未找到业务流程：" + c.get("pdid"));
            }
            Map<String, Object> vars = new LinkedHashMap<>();
            if (c.get("varjson") != null) {
                vars.putAll(Backend.GSON.fromJson(c.get("varjson"), Map.class));
            }
            vars.put("userid", c.user().get("userid"));
            vars.put("sfzhm", c.get("sfzhm", (String) c.user().get("idcard")));
            Map<String, Object> process = new LinkedHashMap<>(obj("piid", Backend.token(), "pdid", c.get("pdid"), "at", 0,
                    "vars", vars, "status", "running", "ddkssj", now()));
            b.map("processes").put((String) process.get("piid"), process);
            return ok(Processes.step(b, process));
        };
        b.mhss("secure/businessHandle/doNewProcess", start);
        b.mhss("secure/businessHandle/doNewProcessDc", start);
        b.mhss("secure/businessHandle/getCurrentTpid", c -> {
            Map<String, Object> process = process(b, c);
            return process == null ? fail("1", "业务流程不存在") : ok(Processes.step(b, process));
        });
        b.mhss("secure/businessHandle/completeTask", c -> {
            Map<String, Object> process = process(b, c);
            if (process == null) {
                return fail("1", "业务流程不存在");
            }
            Map<String, Object> current = Processes.steps(b, process).get((Integer) process.get("at"));
            if (!current.get("tpid").equals(c.get("curtpid"))) {
                return fail("1", "该环节已被提交，无法继续操作！");
            }
            String path = c.get("flowpath", "gonext");
            if (path.equals("gonext") || path.equals("gosuccess")) {
                Processes.Action action = Processes.ACTIONS.get(current.get("action"));
                Map<String, Object> refusal = action == null ? null : action.run(b, process);
                if (refusal != null) {
                    return refusal;
                }
            }
            Processes.move(b, process, path);
            Map<String, Object> step = Processes.step(b, process);
            if ("end".equals(step.get("type"))) {
                Map<String, Object> order = b.row("orders", "piid", process.get("piid"));
                process.put("status", order != null && "1".equals(order.get("zfzt")) ? "finished" : "aborted");
            }
            return ok(step);
        });
        // an automatic step: its action decides whether it may go on (workflag 1) or stops with a report (0)
        b.mhss("secure/businessHandle/doAutMethod", c -> {
            Map<String, Object> process = process(b, c);
            if (process == null) {
                return fail("1", "业务流程不存在");
            }
            Map<String, Object> step = Processes.step(b, process);
            Processes.Action action = Processes.ACTIONS.get(Processes.steps(b, process).get((Integer) process.get("at")).get("action"));
            Map<String, Object> refusal = action == null ? null : action.run(b, process);
            step.put("workflag", refusal == null ? "1" : "0");
            step.put("autbtn_goabort", "1");
            if (refusal != null) {
                step.put("reporttext", refusal.get("errortext"));
            }
            return ok(step);
        });
        b.mhss("secure/businessHandle/hasRunningProcess", c -> {
            boolean running = false;
            for (Object p : b.map("processes").values()) {
                Map<String, Object> process = (Map<String, Object>) p;
                running |= "running".equals(process.get("status")) && String.valueOf(process.get("pdid")).equals(c.get("pdid"))
                        && c.user().get("userid").equals(vars(process).get("userid"));
            }
            return ok(obj("hasrunningprocess", running ? 1 : 0));
        });

        // ---- before a payment: may this person pay, and for whom ----
        for (final String[] check : CHECKS) {
            b.mhss("secure/businessHandle/" + check[0], c -> {
                String sfzhm = c.get("sfzhm", (String) c.user().get("idcard"));
                List<Object> eligible = (List<Object>) map(b, "eligible").get(check[1]);
                return eligible != null && eligible.contains(sfzhm) ? ok(obj("sfzhm", sfzhm))
                        : fail("1", "未查询到" + sfzhm + "的缴费信息，暂不能缴费");
            });
        }
        b.mhss("secure/businessHandle/queryDjbz", c -> okFlat(obj("djbz", map(b, "djbz").getOrDefault(c.get("pdid", ""), "0"))));
        b.mhss("secure/businessHandle/queryDjrxx", c -> okFlat(obj("ds", registrants(b, c), "tsxx", "")));
        b.mhss("secure/businessHandle/saveDjrxx", c -> {
            String name = c.get("djrxm"), id = c.get("djrsfzhm");
            if (name == null || id == null || !id.matches("\\d{17}[\\dXx]")) {
                return fail("1", "请输入正确的姓名和身份证号码");
            }
            for (Map<String, Object> row : registrants(b, c)) {
                if (id.equalsIgnoreCase((String) row.get("djrsfzhm"))) {
                    return fail("1", "该人员已添加");
                }
            }
            table(b, "registrants").add(obj("userid", c.user().get("userid"), "djrxm", name, "djrsfzhm", id.toUpperCase()));
            return ok(null);
        });
        b.mhss("secure/businessHandle/deleteDjrxx", c -> {
            boolean removed = table(b, "registrants").removeIf(row -> row.get("userid").equals(c.user().get("userid"))
                    && String.valueOf(row.get("djrsfzhm")).equals(c.get("djrsfzhm")));
            return removed ? ok(null) : fail("1", "未找到该缴费人员");
        });

        // ---- the steps: trustee and self-employed contributions ----
        b.mhss("secure/businessHandle/jbxxTgryjf", c -> {
            Map<String, Object> person = person(b, (String) pvars(b, c).get("sfzhm"));
            return person == null ? fail("1", "未查询到参保信息") : ok(obj("xm", person.get("xm"), "sfzhm", person.get("idcard"),
                    "xb", person.get("xbmc"), "csrq", person.get("csrq"), "rylb", person.get("rqlb"), "dwmc", person.get("dwmc"), "gz", "灵活就业"));
        });
        b.mhss("secure/businessHandle/jfxzTgryjf", c -> {
            Map<String, Object> base = map(b, "tgBase");
            return ok(obj("yxxzsjbz", "0", "xm", name(b, c), "jfqsny", base.get("jfqsny"), "jfzzny", base.get("jfzzny"), "ds", list(b, "tgCategories")));
        });
        b.mhss("secure/businessHandle/jfjsTgryjf", c -> {
            Map<String, Object> base = map(b, "tgBase");
            List<Object> levels = new ArrayList<>();
            Map<String, Object> pension = list(b, "tgCategories").get(0);
            for (Object jfjs : (List<Object>) base.get("dsjfjs")) {
                levels.add(obj("jfjs", jfjs, "xzbz", pension.get("xzbz"), "xzmc", pension.get("xzmc")));
            }
            return ok(obj("xm", name(b, c), "sfzhm", pvars(b, c).get("sfzhm"), "pdid", process(b, c).get("pdid"),
                    "jfqsny", base.get("jfqsny"), "jfzzny", base.get("jfzzny"), "jfjsxx", base.get("jfjsxx"), "jfjssx", base.get("jfjssx"),
                    "jfqzny", base.get("jfqsny") + "-" + base.get("jfzzny"), "qsny", base.get("jfqsny"), "zzny", base.get("jfzzny"),
                    "jfbl", base.get("jfbl"), "hint", "缴费基数范围" + base.get("jfjsxx") + "-" + base.get("jfjssx") + "元", "cqbz", "0", "dsjfjs", levels));
        });
        b.mhss("secure/businessHandle/saveJfxzTgryjf", c -> {
            Map<String, Object> jfxzs = c.get("jfxzs") == null ? null : Backend.GSON.fromJson(c.get("jfxzs"), Map.class);
            if (jfxzs == null || !(jfxzs.get("ds") instanceof List) || ((List<?>) jfxzs.get("ds")).isEmpty()) {
                return fail("1", "请选择缴费险种");
            }
            pvars(b, c).put("jfxz", jfxzs.get("ds"));
            return ok(null);
        });
        b.mhss("secure/businessHandle/saveJfjsTgryjf", c -> {
            Map<String, Object> base = map(b, "tgBase");
            String text = c.get("jfjs", "");
            // a base per insurance ([{xzbz, qsny, zzny, jfjs}], the flexible employment step) or one base for all
            List<Map<String, Object>> chosen = text.startsWith("[") ? Backend.GSON.fromJson(text, List.class) : null;
            BigDecimal jfjs = money(chosen == null ? text : chosen.isEmpty() ? null : chosen.get(0).get("jfjs"));
            if (jfjs == null || jfjs.compareTo(money(base.get("jfjsxx"))) < 0 || jfjs.compareTo(money(base.get("jfjssx"))) > 0) {
                return fail("1", "缴费基数不在范围内");
            }
            if (chosen != null) {
                List<Map<String, Object>> categories = new ArrayList<>();
                for (Map<String, Object> row : chosen) {
                    categories.addAll(rows(b, "tgCategories", "xzbz", row.get("xzbz")));
                }
                pvars(b, c).put("jfxz", categories);
            }
            pvars(b, c).put("jfjs", jfjs.toPlainString());
            return ok(null);
        });
        b.mhss("secure/businessHandle/orderTgryjf", c -> {
            Map<String, Object> order = tgOrder(b, process(b, c));
            return order == null ? fail("1", "请先选择缴费险种和缴费基数") : ok(order);
        });

        // ---- resident pension and medical insurance levels ----
        b.mhss("secure/businessHandle/rgjfXzjfdc", c -> ok(obj("xm", name(b, c), "jfnd", year(), "jfrylb", "01", "jfrylbmc", "城乡居民",
                "tsxx", "请选择缴费档次", "dsjfdc", list(b, "rgjfLevels"))));
        b.mhss("secure/businessHandle/rmjfXzjfdc", c -> ok(obj("xm", name(b, c), "jfnd", year(), "tsxx", "请选择缴费人员类别",
                "sndjfrylbmc", "普通居民", "dsjfdc", list(b, "rmjfLevels"))));
        Backend.Endpoint saveLevel = c -> {
            if (c.get("grjnje") == null) {
                return fail("1", "请选择缴费档次");
            }
            pvars(b, c).put("level", obj("dcid", c.get("dcid"), "dcmc", c.get("dcmc", c.get("jfrylbmc")), "grjnje", c.get("grjnje"),
                    "jfrylb", c.get("jfrylb"), "jfrylbmc", c.get("jfrylbmc"), "jfnd", c.get("jfnd", year())));
            return ok(null);
        };
        b.mhss("secure/businessHandle/rgjfSaveJfdc", saveLevel);
        b.mhss("secure/businessHandle/rmjfSaveJfdc", saveLevel);
        Backend.Endpoint confirm = c -> {
            Map<String, Object> level = (Map<String, Object>) pvars(b, c).get("level");
            if (level == null) {
                return fail("1", "请先选择缴费档次");
            }
            Map<String, Object> bill = new LinkedHashMap<>(level);
            bill.put("xm", name(b, c));
            bill.put("sfzhm", pvars(b, c).get("sfzhm"));
            bill.put("tsxx", "请核对缴费信息，确认后前往网上银行支付");
            bill.put("dsjfxm", new ArrayList<>());
            return ok(bill);
        };
        b.mhss("secure/businessHandle/rgjfCkyj", confirm);
        b.mhss("secure/businessHandle/rmjfCkyj", confirm);
        b.mhss("secure/businessHandle/rmjfbjCkyj", c -> {
            List<Map<String, Object>> rows = rows(b, "rmjfbj", "sfzhm", pvars(b, c).get("sfzhm"));
            return rows.isEmpty() ? fail("1", "未查询到需补缴的记录") : okFlat(obj("zjfje", sum(rows, "grjnje").toPlainString(),
                    "tsxx", "补缴完成后医疗待遇自到账次月起享受", "ds", rows));
        });

        // ---- Weihai's tax-collected resident contributions: the levels, the chosen one, the bill ----
        b.mhss("secure/businessHandle/querySwjfJfdc", c -> okFlat(obj("jfnx", Integer.parseInt(year()), "sfzhm", pvars(b, c).get("sfzhm"),
                "xm", name(b, c), "zsxmmc", "城乡居民基本养老保险", "dcds", list(b, "swjfLevels"))));
        b.mhss("secure/businessHandle/saveSwjfxx", c -> {
            BigDecimal jfje = money(c.get("jfje"));
            if (jfje == null) {
                return fail("1", "请选择缴费档次");
            }
            pvars(b, c).put("level", obj("dcmc", c.get("yjfedc"), "grjnje", jfje.toPlainString(), "jfnd", c.get("jfnx", year()),
                    "jfrylbmc", "城乡居民"));
            return ok(null);
        });
        b.mhss("secure/businessHandle/querySwjfYjxx", c -> {
            Map<String, Object> level = (Map<String, Object>) pvars(b, c).get("level");
            return level == null ? fail("1", "请先选择缴费档次") : okFlat(obj("ds", java.util.Arrays.asList(obj("title", "姓名", "subtitle", name(b, c)),
                    obj("title", "缴费金额", "subtitle", level.get("grjnje")), obj("title", "缴费年度", "subtitle", level.get("jfnd")))));
        });

        // ---- the "29号文" supplementary contributions: the person's total ----
        b.mhss("secure/businessHandle/getOrderZg29hwjf", c -> {
            List<Map<String, Object>> rows = rows(b, "zg29hwjfBills", "sfzhm", pvars(b, c).get("sfzhm"));
            return rows.isEmpty() ? fail("1", "未查询到需补缴的29号文缴费信息")
                    : ok(obj("xm", name(b, c), "sfzhm", pvars(b, c).get("sfzhm"), "zje", rows.get(0).get("zje")));
        });

        // ---- a unit's contributions: what it owes by insurance, the saved bill, its total ----
        b.mhss("secure/businessHandle/getDwlistDwjf", c -> {
            // the units the user may pay for: those of the user's own employer
            Map<String, Object> person = person(b, (String) c.user().get("idcard"));
            List<Object> units = new ArrayList<>();
            for (Map.Entry<String, Object> unit : map(b, "companyBills").entrySet()) {
                Map<String, Object> bill = (Map<String, Object>) unit.getValue();
                if (person != null && bill.get("dwmc").equals(person.get("dwmc"))) {
                    units.add(obj("dwdjid", unit.getKey(), "ztid", unit.getKey(), "dwbh", bill.get("dwbh"), "dwmc", bill.get("dwmc")));
                }
            }
            return ok(obj("dsdw", units));
        });
        b.mhss("secure/businessHandle/checkIsExistJfxxDwjf", c -> map(b, "companyBills").containsKey(c.get("dwdjid", "")) ? ok(null) : fail("1", "该单位暂无应缴信息"));
        b.mhss("secure/businessHandle/ckyjDwjf", c -> {
            Object bill = map(b, "companyBills").get(String.valueOf(pvars(b, c).get("ztid")));
            return bill == null ? fail("1", "该单位暂无应缴信息") : ok(bill);
        });
        b.mhss("secure/businessHandle/saveDwjfxxDwjf", c -> {
            Map<String, Object> bill = c.get("data") == null ? null : Backend.GSON.fromJson(c.get("data"), Map.class);
            if (bill == null || !(bill.get("dsbillfillinfo") instanceof List)) {
                return fail("1", "缴费信息有误");
            }
            bill.put("jfzje", sum((List<Map<String, Object>>) bill.get("dsbillfillinfo"), "jfe").toPlainString());
            // each insurance's subtotal (hj): its contributions and late fees
            for (Map<String, Object> row : (List<Map<String, Object>>) bill.get("dsbillfillinfo")) {
                row.put("hj", money(row.get("jfe")).add(money(row.get("znj"))).toPlainString());
            }
            pvars(b, c).put("company", bill);
            return ok(null);
        });
        b.mhss("secure/businessHandle/jfhzDwjf", c -> {
            Object bill = pvars(b, c).get("company");
            return bill == null ? fail("1", "请先确认应缴信息") : ok(bill);
        });

        // ---- Zibo's trustee contributions: a level for each insurance ----
        b.mhss("secure/businessQuery/fetchSelectInfo", c -> okFlat(obj("xm", name(b, c), "sfzhm", pvars(b, c).get("sfzhm"),
                "qsny", year() + "01", "zzny", year() + "12", "jfqzny", year() + "12", "jfrylb", "01", "spgz", "14400.00",
                "wxts", "请选择缴费档次，确认后前往网上银行支付", "dsjfjs", list(b, "zbLevels"))));
        b.mhss("secure/businessHandle/submitSelection", c -> {
            List<Map<String, Object>> chosen = c.get("type") == null ? null : Backend.GSON.fromJson(c.get("type"), List.class);
            if (chosen == null || chosen.isEmpty()) {
                return fail("1", "请至少选择一个缴费档次");
            }
            pvars(b, c).put("zbxz", chosen);
            return ok(null);
        });

        // ---- Dongying's trustee contributions: categories and base in one step ----
        b.mhss("secure/businessHandle/fwdXzJfxxUTC", c -> {
            Map<String, Object> base = map(b, "tgBase");
            List<Object> rates = new ArrayList<>(), categories = new ArrayList<>();
            for (Map<String, Object> category : list(b, "tgCategories")) {
                rates.add(obj("xzmc", category.get("xzmc"), "jfbl", category.get("bl")));
                Map<String, Object> optional = new LinkedHashMap<>(category);
                optional.put("bxbz", "0");
                categories.add(optional);
            }
            return okFlat(obj("xm", name(b, c), "qsny", base.get("jfqsny"), "zzny", base.get("jfzzny"), "jfjsxx", base.get("jfjsxx"),
                    "jfjssx_3spgz", base.get("jfjssx"), "jfjs", String.join(",", (List<String>) base.get("dsjfjs")),
                    "dsxz", categories, "dsbl", rates));
        });
        b.mhss("secure/businessHandle/saveJfxx", c -> {
            Map<String, Object> base = map(b, "tgBase");
            BigDecimal jfjs = money(c.get("jfjs"));
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Map<String, Object> row : (List<Map<String, Object>>) Backend.GSON.fromJson(c.get("jfxzs", "[]"), List.class)) {
                if ("1".equals(row.get("yxbz"))) {
                    chosen.add(row);
                }
            }
            if (jfjs == null || jfjs.compareTo(money(base.get("jfjsxx"))) < 0 || jfjs.compareTo(money(base.get("jfjssx"))) > 0) {
                return fail("1", "缴费基数不在范围内");
            }
            if (chosen.isEmpty()) {
                return fail("1", "请选择缴费险种");
            }
            pvars(b, c).put("jfjs", jfjs.toPlainString());
            pvars(b, c).put("jfxz", chosen);
            return ok(null);
        });

        // ---- orders and bills ----
        b.mhss("secure/businessHandle/queryBillInfo", c -> {
            Map<String, Object> order = b.row("orders", "piid", c.get("piid"));
            return order == null ? fail("1", "未找到缴费订单") : ok(order);
        });
        b.mhss("secure/businessHandle/queryBillTipInfo", c -> ok(obj("tsxx", "如已在银行完成支付，请稍后查询缴费结果")));
        b.mhss("secure/businessHandle/updatePayState", c -> {
            Map<String, Object> order = b.row("orders", "piid", c.get("piid"));
            return order == null ? fail("1", "未找到缴费订单") : ok(order);
        });
        b.mhss("secure/businessHandle/getRunningBills", c -> bills(b, c, "running"));
        b.mhss("secure/businessHandle/getFinishedBills", c -> bills(b, c, "finished"));
        b.mhss("secure/businessHandle/getAbortedBills", c -> bills(b, c, "aborted"));
        for (String kind : new String[]{"", "Rg", "Rm", "Rgcs", "Rmcs", "Tgry", "Tgrycs", "Dw", "Dwcs", "Qt", "Zg29hw", "Zg29hwcs"}) {
            b.mhss("secure/businessHandle/get" + kind + (kind.isEmpty() ? "Bills" : "jfBills") + "Detail", c -> {
                Map<String, Object> process = process(b, c);
                Map<String, Object> order = b.row("orders", "piid", c.get("piid"));
                if (process == null || !vars(process).get("userid").equals(c.user().get("userid"))) {
                    return fail("1", "未找到该账单");
                }
                return ok(bill(b, process, order));
            });
        }

        // ---- arrears of the self-employed and the regional pay codes ----
        b.mhss("secure/businessQuery/getPerdeclLxZnj", c -> {
            List<Map<String, Object>> ds = new ArrayList<>();
            int from = Integer.parseInt(c.get("qsny", "0")), to = Integer.parseInt(c.get("zzny", "9999"));
            for (Map<String, Object> row : rows(b, "arrears", "sfzhm", c.user().get("idcard"))) {
                int nd = Integer.parseInt((String) row.get("nd"));
                if (nd >= from && nd <= to) {
                    ds.add(row);
                }
            }
            int count = Integer.parseInt(c.get("count", "20")), page = Integer.parseInt(c.get("page", "1"));
            return okFlat(obj("ds", ds.subList(Math.min(ds.size(), (page - 1) * count), Math.min(ds.size(), page * count))));
        });
        b.mhss("secure/businessQuery/fetch", c -> {
            List<Map<String, Object>> ds = new ArrayList<>();
            for (Map<String, Object> row : rows(b, "scanCodes", "cityid", c.get("cityid", "3716"))) {
                Map<String, Object> code = new LinkedHashMap<>(row);
                code.put("url", b.url + row.get("url"));
                ds.add(code);
            }
            return okFlat(obj("ds", ds));
        });
        // the picture a region's pay code row names: the QR code of that region's payment, as a phone scans it
        b.on("/files/scanpay/*", c -> {
            for (Map<String, Object> row : list(b, "scanCodes")) {
                if (c.path.equals(row.get("url"))) {
                    BitMatrix code = new MultiFormatWriter().encode(row.get("region") + "社会保险费缴费", BarcodeFormat.QR_CODE, 400, 400,
                            Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ZXingUtil.writeToStream(code, "png", png);
                    return c.bytes(png.toByteArray(), "image/png");
                }
            }
            return fail("404", "no pay code: " + c.path);
        });

        // ---- the steps' actions ----
        Processes.ACTIONS.put("paymentCategories", (bk, p) -> vars(p).get("jfxz") == null || vars(p).get("jfjs") == null
                ? fail("1", "请选择缴费险种并填写缴费基数") : null);
        Processes.ACTIONS.put("paymentLevel", (bk, p) -> vars(p).get("level") == null ? fail("1", "请选择缴费档次") : null);
        Processes.ACTIONS.put("paymentBase", (bk, p) -> vars(p).get("jfjs") == null ? fail("1", "请选择缴费基数") : null);
        Processes.ACTIONS.put("paymentOrder", (bk, p) -> {
            Map<String, Object> order = order(bk, p);
            if (order == null) {
                return fail("1", "未能生成缴费订单");
            }
            bk.table("orders").removeIf(row -> p.get("piid").equals(row.get("piid")));
            bk.table("orders").add(order);
            return null;
        });
        Processes.ACTIONS.put("paymentPaid", (bk, p) -> {
            Map<String, Object> order = bk.row("orders", "piid", p.get("piid"));
            if (order == null || !"1".equals(order.get("zfzt"))) {
                return fail("1", "银行尚未收到您的缴费，请完成支付后重新查询");
            }
            order.put("ddzt", "缴费成功");
            order.put("jfztmc", "已缴费");
            return null;
        });
    }

    // ---- state ----

    /** Puts payment-seed.json into the state once (again after a reset) and its process definitions beside the others. */
    @SuppressWarnings("unchecked")
    static void seed(Backend b) {
        if (b.state.containsKey("paymentSeed")) {
            return;
        }
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/backend/payment-seed.json")), StandardCharsets.UTF_8);
            Map<String, Object> seed = Backend.GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            Map<String, Object> defs = (Map<String, Object>) seed.remove("processDefs");
            // the processes that run a sibling's steps under their own pdid and name: the medical (28) and aged (6)
            // self-employed payments, the other cities' resident, trustee, unit and other payments
            String[][] copies = {{"bztgryjf", "bztgryjfaged", "个体人员医疗缴费"}, {"rgjf", "bzrgjf", "居民养老缴费"},
                    {"cxrgjf", "bzrgjf", "城乡居民养老缴费"}, {"rmjf", "bzrmjf", "居民医疗缴费"}, {"cxrmjf", "bzrmjf", "城乡居民医疗缴费"},
                    {"dytgryjfaged", "dytgryjf", "托管人员养老缴费"}, {"zbytgryjf", "zbtgryjf", "托管人员缴费"},
                    {"zztxtgryjf", "tgryjf", "托管人员缴费"}, {"zzmdtgryjf", "tgryjf", "托管人员缴费"}, {"whtgryjf", "tgryjf", "托管人员缴费"},
                    {"jndwjf", "dwjf", "单位缴费"}, {"jndwjfMedi", "dwjf", "单位医疗缴费"}, {"ljmyljf", "nzg29hwjf", "其他缴费"},
                    {"bjwx", "nzg29hwjf", "其他缴费"}, {"ddyl", "nzg29hwjf", "其他缴费"}, {"ddsy", "nzg29hwjf", "其他缴费"}};
            for (String[] copy : copies) {
                Map<String, Object> def = Backend.GSON.fromJson(Backend.GSON.toJson(defs.get(copy[1])).replace(copy[1], copy[0]), Map.class);
                def.put("pdname", copy[2]);
                defs.put(copy[0], def);
            }
            b.map("processDefs").putAll(defs);
            b.table("registrants").addAll((List<Map<String, Object>>) seed.remove("registrants"));
            b.state.put("paymentSeed", seed);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Backend b, String name) {
        seed(b);
        return (Map<String, Object>) ((Map<String, Object>) b.state.get("paymentSeed")).get(name);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Backend b, String name) {
        seed(b);
        return (List<Map<String, Object>>) ((Map<String, Object>) b.state.get("paymentSeed")).get(name);
    }

    private static List<Map<String, Object>> rows(Backend b, String name, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : list(b, name)) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    private static List<Map<String, Object>> table(Backend b, String name) {
        seed(b);
        return b.table(name);
    }

    private static List<Map<String, Object>> registrants(Backend b, Backend.Call c) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> row : table(b, "registrants")) {
            if (row.get("userid").equals(c.user().get("userid"))) {
                mine.add(row);
            }
        }
        return mine;
    }

    private static Map<String, Object> process(Backend b, Backend.Call c) {
        seed(b);
        return Processes.get(b, c.get("piid"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> vars(Map<String, Object> process) {
        return (Map<String, Object>) process.get("vars");
    }

    /** The variables of the request's process (a fresh map when there is none, so reads give null). */
    private static Map<String, Object> pvars(Backend b, Backend.Call c) {
        Map<String, Object> process = process(b, c);
        return process == null ? new LinkedHashMap<String, Object>() : vars(process);
    }

    /** The person with this id card: an insured person of the seed, or one of the people paid for. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> person(Backend b, String sfzhm) {
        Map<String, Object> person = b.row("persons", "idcard", sfzhm);
        if (person == null && map(b, "payees").containsKey(sfzhm)) {
            person = new LinkedHashMap<>((Map<String, Object>) map(b, "payees").get(sfzhm));
            person.put("idcard", sfzhm);
        }
        return person;
    }

    private static String name(Backend b, Backend.Call c) {
        Map<String, Object> person = person(b, (String) pvars(b, c).get("sfzhm"));
        return person == null ? "" : (String) person.get("xm");
    }

    private static BigDecimal money(Object text) {
        try {
            return new BigDecimal(String.valueOf(text)).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal sum(List<Map<String, Object>> rows, String key) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> row : rows) {
            total = total.add(money(row.get(key)));
        }
        return total;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String year() {
        return new SimpleDateFormat("yyyy").format(new Date());
    }

    /** The trustee order: each chosen category's contribution for the months of the period, at the chosen base. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> tgOrder(Backend b, Map<String, Object> process) {
        Map<String, Object> vars = vars(process);
        BigDecimal jfjs = money(vars.get("jfjs"));
        if (jfjs == null) {
            return null;
        }
        List<Map<String, Object>> chosen = (List<Map<String, Object>>) vars.get("jfxz");
        if (chosen == null) {
            chosen = list(b, "tgCategories");
        }
        Map<String, Object> base = map(b, "tgBase");
        String qsny = (String) base.get("jfqsny"), zzny = (String) base.get("jfzzny");
        int months = (Integer.parseInt(zzny.substring(0, 4)) - Integer.parseInt(qsny.substring(0, 4))) * 12
                + Integer.parseInt(zzny.substring(4)) - Integer.parseInt(qsny.substring(4)) + 1;
        List<Map<String, Object>> detail = new ArrayList<>();
        for (Map<String, Object> category : chosen) {
            BigDecimal bl = money(category.get("bl"));
            BigDecimal je = jfjs.multiply(bl == null ? BigDecimal.ZERO : bl).multiply(new BigDecimal(months)).setScale(2, BigDecimal.ROUND_HALF_UP);
            detail.add(obj("xzmc", category.get("xzmc"), "jfbl", category.get("bl"), "qsny", qsny, "zzny", zzny,
                    "dwjfe", "0.00", "grjfe", je.toPlainString(), "je", je.toPlainString()));
        }
        Map<String, Object> person = person(b, (String) vars.get("sfzhm"));
        return obj("name", person == null ? "" : person.get("xm"), "sfzhm", vars.get("sfzhm"), "jfjs", jfjs.toPlainString(),
                "hj", sum(detail, "je").toPlainString(), "tsxx", "请核对缴费信息，确认后前往网上银行支付", "detail", detail);
    }

    /** The order a process's confirm step leaves: its amount from the chosen level, the trustee order or the arrears. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> order(Backend b, Map<String, Object> process) {
        Map<String, Object> vars = vars(process);
        String pdid = (String) process.get("pdid");
        Map<String, Object> level = (Map<String, Object>) vars.get("level");
        String jfje;
        if (level != null) {
            jfje = (String) level.get("grjnje");
        } else if (vars.get("company") != null) {
            jfje = (String) ((Map<String, Object>) vars.get("company")).get("jfzje");
        } else if (vars.get("zbxz") != null) {
            jfje = sum((List<Map<String, Object>>) vars.get("zbxz"), "njfe").toPlainString();
        } else if (vars.get("zdlsh") != null) {
            List<Map<String, Object>> rows = rows(b, "qtjfBills", "zdlsh", vars.get("zdlsh"));
            jfje = rows.isEmpty() ? null : (String) rows.get(0).get("jfje");
        } else if (pdid.contains("zg29hwjf")) {
            List<Map<String, Object>> rows = rows(b, "zg29hwjfBills", "sfzhm", vars.get("sfzhm"));
            jfje = rows.isEmpty() ? null : (String) rows.get(0).get("zje");
        } else if (pdid.contains("tgryjf")) {
            Map<String, Object> tg = tgOrder(b, process);
            jfje = tg == null ? null : (String) tg.get("hj");
        } else {
            List<Map<String, Object>> rows = rows(b, "rmjfbj", "sfzhm", vars.get("sfzhm"));
            jfje = rows.isEmpty() ? null : sum(rows, "grjnje").toPlainString();
        }
        if (jfje == null) {
            return null;
        }
        Map<String, Object> person = person(b, (String) vars.get("sfzhm"));
        return obj("piid", process.get("piid"), "pdid", pdid, "pdname", Processes.def(b, pdid).get("pdname"),
                "userid", vars.get("userid"), "sfzhm", vars.get("sfzhm"), "xm", person == null ? "" : person.get("xm"),
                "ddh", "DD" + Backend.random(12), "jfje", jfje, "jfnd", level == null ? year() : level.get("jfnd"),
                "jfrylbmc", level == null ? "" : level.get("jfrylbmc"), "jfjs", vars.get("jfjs"), "ddkssj", process.get("ddkssj"),
                "jysj", now(), "zfzt", "0", "ddzt", "待支付", "jfztmc", "未缴费", "gzbz", "0", "cityname", "滨州市");
    }

    /** A bill as the history lists and detail pages read it: the order when there is one, else the process. */
    private static Map<String, Object> bill(Backend b, Map<String, Object> process, Map<String, Object> order) {
        Map<String, Object> bill = new LinkedHashMap<>();
        if (order != null) {
            bill.putAll(order);
        } else {
            Map<String, Object> person = person(b, (String) vars(process).get("sfzhm"));
            bill.putAll(obj("piid", process.get("piid"), "pdid", process.get("pdid"), "pdname", Processes.def(b, (String) process.get("pdid")).get("pdname"),
                    "sfzhm", vars(process).get("sfzhm"), "xm", person == null ? "" : person.get("xm"), "jfje", "0.00",
                    "ddkssj", process.get("ddkssj"), "ddzt", "未下单", "cityname", "滨州市"));
        }
        if ("aborted".equals(process.get("status"))) {
            bill.put("ddzt", "已终止");
        }
        return bill;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> bills(Backend b, Backend.Call c, String status) {
        seed(b);
        List<Map<String, Object>> ds = new ArrayList<>();
        for (Object p : b.map("processes").values()) {
            Map<String, Object> process = (Map<String, Object>) p;
            if (status.equals(process.get("status")) && c.user().get("userid").equals(vars(process).get("userid"))
                    && (c.get("jftype") == null || String.valueOf(process.get("pdid")).contains("tgryjf"))) {
                ds.add(bill(b, process, b.row("orders", "piid", process.get("piid"))));
            }
        }
        int count = Integer.parseInt(c.get("count", "10")), page = Integer.parseInt(c.get("page", "1"));
        // the running and finished lists read data as the array, the aborted one reads ds beside it
        List<Map<String, Object>> rows = ds.subList(Math.min(ds.size(), (page - 1) * count), Math.min(ds.size(), page * count));
        return ok(rows, "ds", rows);
    }
}
