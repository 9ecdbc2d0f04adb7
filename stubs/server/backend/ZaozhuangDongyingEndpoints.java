/*
 * Registers path handlers on the given Backend through mhss, and adds two tips to CardEndpoints
 * and three process actions to Processes. Most handlers first find the logged-in user's row in
 * "persons" through person(), then read seeded lists through seed(), and answer with top() (fields
 * merged into ok(null)) or data() (ok(fields)). seed() parses the JSON file only on its first call
 * and caches it in b.state; that same call moves its "processDefs" into b.map("processDefs"), so
 * those definitions exist only after some seed() call. Filings, applications and orders are
 * written to b.table rows and read back by later handlers. The Zaozhuang payment depends on call
 * order: submitSelectedPayment stores "levels" in the process vars, the zzjmyljfSelected action
 * fails until they are there, and zzjmyljfOrder sums each level's grjnje. order() then replaces
 * any order with the same piid by an unpaid one.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;

/**
 * Back-end stand-in endpoints for other cities' modules: Zaozhuang (personal base
 * information and card application with photo upload, ID-card entry, pension simulation, disease
 * and exam queries, talent information accounts, card production, medical map lists, resident
 * pension payment, card records, card binding), Dongying (age transfers, designated-hospital
 * filing, material lists, phone check before releasing a card loss, trade list), Heze (remote
 * medical filing, resident medical payment), Jining (community-admin batch cards, bound card,
 * WeChat certification, proofs), Caoxian (archives), Liaocheng (card application, where to collect
 * the card) and Weinan (medical catalogue). The person is the one of seed.json whose id card is the
 * user's; dictionaries, catalogues and the other cities' records are in zaozhuang-dongying-seed.json beside this
 * file; what a user files, applies for or uploads is kept in the state and read back. The two
 * payments (processes zzjmyljf, hzjmyljf, defined in zaozhuang-dongying-seed.json) leave their order unpaid at the
 * bank's page, as PaymentEndpoints' do; the WeChat face check is not passed unless a test's own call passes it.
 */
public class ZaozhuangDongyingEndpoints {

    @SuppressWarnings("unchecked")
    public static void register(final Backend b) {
        CardEndpoints.TIPS.put("ywbl_mzsm", "<holder/>门诊统筹实行定点管理，参保人需签约一家定点医疗机构。<br/>签约后一个年度内不得变更。");
        CardEndpoints.TIPS.put("ywbl_bgsm", "<holder/>变更签约的定点医疗机构，每年度限一次。");

        // ---- Zaozhuang: personal base information (with its dictionaries) and the card application ----
        b.mhss("secure/businessQuery/getSCPersonInfo", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            Map<String, Object> dict = (Map<String, Object>) seed(b, "dictionaries");
            Map<String, Object> info = obj("scid", person.get("ryid"), "xm", person.get("xm"), "xb", person.get("xb"),
                    "csrq", String.valueOf(person.get("csrq")).replace("-", ""), "sfzhm", person.get("idcard"), "mz", person.get("mz"),
                    "hkxz", person.getOrDefault("hkxz", "10"), "whcd", person.getOrDefault("whcd", "21"), "hyzk", person.getOrDefault("hyzk", "20"),
                    "txdz", person.get("txdz"), "jtzz", person.get("jtzz"), "lxdh", person.get("lxdh"), "yzbm", person.get("yzbm"),
                    "sjhm", person.get("sjhm"), "fzjg", person.get("fzjg"), "zjqsrq", "20160101", "zjdqrq", "20360101",
                    "jhrbz", "0", "mzds", dict.get("mz"), "hkxzds", dict.get("hkxz"), "whcdds", dict.get("whcd"),
                    "hyzkds", dict.get("hyzk"), "xbds", dict.get("xb"));
            return Backend.okFlat(info);
        });
        b.mhss("common/businessQuery/fetchDictionary", c -> {
            Object ds = ((Map<String, Object>) seed(b, "dictionaries")).get(c.get("type", ""));
            return ds == null ? fail("1", "未查询到字典") : top("ds", ds);
        });
        b.mhss("secure/businessQuery/querySiPhoto", c -> {
            Map<String, Object> person = person(b, c);
            return person == null ? fail("1", "未查询到您的参保信息") : top("photo", person.get("photo"));
        });
        // a photo for the card; with sqbz 1 it carries the application (bank, address, phone) and files it
        b.mhss("secure/businessHandle/uploadSiPhoto", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            if (!image(c.get("photo"))) {
                return fail("1", "请上传照片");
            }
            if (c.get("yhinfo_id") != null) {
                Map<String, Object> entry = b.row("zaozhuangIdCardEntries", "yhinfo_id", c.get("yhinfo_id"), "idcard", person.get("idcard"));
                if (entry == null) {
                    return fail("1", "未查询到您的基本信息登记");
                }
                entry.put("photo", c.get("photo"));
            }
            person.put("photo", c.get("photo"));
            if ("1".equals(c.get("sqbz"))) {
                if (c.get("yhbh") == null || c.get("txdz") == null || c.get("sjhm") == null) {
                    return fail("1", "申领信息不完整");
                }
                if (b.row("zaozhuangCardApplications", "idcard", person.get("idcard")) != null) {
                    return fail("1", "您已提交社保卡申请，请勿重复提交");
                }
                b.table("zaozhuangCardApplications").add(obj("idcard", person.get("idcard"), "yhbh", c.get("yhbh"), "txdz", c.get("txdz"),
                        "sjhm", c.get("sjhm"), "mz", c.get("mz"), "hyzk", c.get("hyzk")));
            }
            return ok(null);
        });
        // the ID card read by the camera: its name and number must be the user's; a new entry gets an id the photo step names
        b.mhss("secure/businessQuery/checkIdCardInfo", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || !String.valueOf(person.get("idcard")).equals(c.get("zjhm")) || !String.valueOf(person.get("xm")).equals(c.get("xm"))) {
                return fail("1", "身份证信息与登录用户不符");
            }
            if (c.get("yzbm") == null || !c.get("yzbm").matches("\\d{6}")) {
                return fail("1", "邮政编码应为6位数字");
            }
            String id = "YH" + Backend.random(8);
            b.table("zaozhuangIdCardEntries").add(obj("yhinfo_id", id, "idcard", person.get("idcard"), "hkxz", c.get("hkxz"), "yzbm", c.get("yzbm")));
            return top("yhinfo_id", id);
        });
        b.mhss("secure/businessHandle/bindCard", c -> {
            Map<String, Object> person = person(b, c);
            Map<String, Object> card = person == null ? null : (Map<String, Object>) person.get("card");
            if (card == null || !(c.get("card", "").equals(card.get("kh")) || c.get("card", "").equals(card.get("sbkh")))) {
                return fail("1", "社保卡号与本人不符");
            }
            c.user().put("bindcard", card.get("kh"));
            return ok(null);
        });

        // ---- Zaozhuang: pension simulation (periods and bounds of a kind, then the amounts) ----
        b.mhss("common/businessQuery/queryPayCode", c -> {
            Object periods = ((Map<String, Object>) seed(b, "payPeriods")).get(c.get("jflb", ""));
            if (periods == null) {
                return fail("1", "该缴费类别无需选择缴费时间");
            }
            return periods instanceof Map ? top(((Map<String, Object>) periods)) : top("ds_zg", periods);
        });
        b.mhss("common/businessQuery/queryPayAcc", c -> {
            String kind = c.get("jflb", "");
            Object rates = ((Map<String, Object>) seed(b, "payRates")).get(kind);
            if (rates == null) {
                return fail("1", "不支持的缴费类别");
            }
            if (kind.startsWith("jm")) {
                return top("ds_" + kind, rates);
            }
            double base;
            try {
                base = Double.parseDouble(c.get("jfjs", ""));
            } catch (NumberFormatException e) {
                return fail("1", "请输入缴费基数");
            }
            List<Object> rows = new ArrayList<>();
            double person = 0, unit = 0;
            for (Map<String, Object> rate : (List<Map<String, Object>>) rates) {
                double p = base * ((Number) rate.get("grjfbl")).doubleValue() / 100, u = base * ((Number) rate.get("dwjfbl")).doubleValue() / 100;
                person += p;
                unit += u;
                rows.add(obj("xzbz", rate.get("xzbz"), "xzbzmc", rate.get("xzbzmc"), "sxh", String.valueOf(rows.size() + 1),
                        "grjfbl", num(rate.get("grjfbl")), "dwjfbl", num(rate.get("dwjfbl")), "grjfe", money(p), "dwjfe", money(u), "zjfe", money(p + u)));
            }
            return top("jfxq", rows, "grjfze", money(person), "dwjfze", money(unit), "zje", money(person + unit));
        });

        // ---- Zaozhuang: outpatient chronic diseases, exams and scores ----
        b.mhss("common/businessQuery/queryMzmxbxx", c -> top("ds", page(matching((List<Map<String, Object>>) seed(b, "diseases"), "jbmc", c.get("jbmc")), c)));
        b.mhss("common/businessQuery/queryHelpInfo", c -> top("tsxx", "<holder/>请输入疾病名称或机构名称查询。<br/>查询结果仅供参考，以经办机构认定为准。"));
        b.mhss("common/businessQuery/queryKsxm", c -> {
            List<Object> names = new ArrayList<>();
            for (Map<String, Object> exam : (List<Map<String, Object>>) seed(b, "exams")) {
                names.add(obj("ksmc", exam.get("ksmc"), "sxh", exam.get("sxh")));
            }
            return top("ds", names);
        });
        b.mhss("common/businessQuery/queryExamScore", c -> {
            for (Map<String, Object> exam : (List<Map<String, Object>>) seed(b, "exams")) {
                if (!exam.get("ksmc").equals(c.get("examname"))) {
                    continue;
                }
                for (Map<String, Object> result : (List<Map<String, Object>>) exam.get("results")) {
                    if (result.get("xm").equals(c.get("xm")) && result.get("sfzhm").equals(c.get("sfzhm")) && result.get("zkzh").equals(c.get("ticketnumber"))) {
                        return top("ds", listOf(obj("ksmc", exam.get("ksmc"), "xm", result.get("xm"), "zkzh", result.get("zkzh"), "kscjds", result.get("kscjds"))));
                    }
                }
            }
            return fail("1", "未查询到考试成绩，请核对姓名、身份证号和准考证号");
        });

        // ---- Zaozhuang: high-level talent information (accounts of its own, information, code lists) ----
        b.mhss("common/businessQuery/logonFsp", c -> {
            Map<String, Object> account = fsp(b, c.get("yhid"));
            return account == null || !account.get("mm").equals(c.get("mm")) ? fail("1", "账号或密码错误") : top("yhid", account.get("yhid"));
        });
        b.mhss("common/businessQuery/registerAccountFromFsp", c -> {
            for (String key : new String[]{"yhid", "yhxm", "mm", "sfzhm", "lxdh"}) {
                if (c.get(key) == null) {
                    return fail("1", "注册信息不完整");
                }
            }
            if (fsp(b, c.get("yhid")) != null) {
                return fail("1", "该账号已被注册");
            }
            fspAccounts(b).add(obj("yhid", c.get("yhid"), "mm", c.get("mm"), "yhxm", c.get("yhxm"), "sfzhm", c.get("sfzhm"), "lxdh", c.get("lxdh"),
                    "email", c.get("email"), "info", obj("xm", c.get("yhxm"), "gmsfhm", c.get("sfzhm"), "yddh", c.get("lxdh"), "dzyx", c.get("email"),
                            "csny", c.get("sfzhm").length() == 18 ? c.get("sfzhm").substring(6, 14) : "")));
            return ok(null);
        });
        b.mhss("common/businessQuery/queryPerInfoByFsp", c -> {
            Map<String, Object> account = fsp(b, c.get("yhid"));
            return account == null ? fail("1", "未查询到人才信息") : top((Map<String, Object>) account.get("info"));
        });
        b.mhss("common/businessQuery/getCodeByFsp", c -> {
            Object ds = ((Map<String, Object>) seed(b, "fspCodes")).get(c.get("dmbh", ""));
            return ds == null ? fail("1", "未查询到代码") : top("ds", ds);
        });
        // saves the edited information; each coded field gets its name from the code list
        b.mhss("common/businessQuery/modifyPerInfoByFsp", c -> {
            Map<String, Object> account = null;
            for (Map<String, Object> row : fspAccounts(b)) {
                if (((Map<String, Object>) row.get("info")).get("gmsfhm").equals(c.get("gmsfhm"))) {
                    account = row;
                }
            }
            if (account == null) {
                return fail("1", "未查询到人才信息");
            }
            if (c.get("yddh") == null || !c.get("yddh").matches("1\\d{10}")) {
                return fail("1", "移动电话格式不正确");
            }
            Map<String, Object> info = (Map<String, Object>) account.get("info");
            Map<String, Object> codes = (Map<String, Object>) seed(b, "fspCodes");
            for (Map.Entry<String, String> param : c.params.entrySet()) {
                if (info.containsKey(param.getKey()) || codes.containsKey(param.getKey())) {
                    info.put(param.getKey(), param.getValue());
                }
            }
            for (String code : codes.keySet()) {
                String name = code.equals("sfkblxcx") ? "sfkblxcxmc" : code + "mc";
                for (Map<String, Object> item : (List<Map<String, Object>>) codes.get(code)) {
                    if (item.get("value").equals(info.get(code))) {
                        info.put(name, item.get("content"));
                    }
                }
            }
            return ok(null);
        });

        // ---- Zaozhuang: card production by id card ----
        b.mhss("common/businessQuery/fetchRemind", c -> top("mbnr", "<holder/>输入身份证号码即可查询社保卡制卡进度。<br/>卡片下发后请携带身份证到申领网点领取。"));
        b.mhss("secure/businessQuery/fetchMakeCardInfo", c -> {
            String idcard = c.get("number", "");
            Map<String, Object> person = b.row("persons", "idcard", idcard);
            Map<String, Object> application = b.row("cardApplications", "idcard", idcard);
            Map<String, Object> own = b.row("zaozhuangCardApplications", "idcard", idcard);
            int step;
            if (application != null) {
                step = Math.min(5, Integer.parseInt(String.valueOf(application.get("dqjd"))));
            } else if (own != null) {
                step = 1;
            } else if (person != null && person.get("card") != null) {
                step = 5;
            } else {
                return fail("1", "未查询到该身份证号码的制卡信息");
            }
            return top("dqjd", String.valueOf(step), "tsxx", "", "vds", seed(b, "makeCardStages"));
        });

        // ---- Zaozhuang: medical map (its functions, institution and pharmacy lists) ----
        b.mhss("common/system/getFunctionListByParentFnid", c -> {
            Object functions = ((Map<String, Object>) seed(b, "mapFunctions")).get(c.get("parent_fnid", ""));
            return functions == null ? fail("1", "未查询到功能") : top("allfunlist", functions);
        });
        Backend.Endpoint medicalMap = c -> {
            String type = c.path.substring(c.path.lastIndexOf('/') + 1);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : matching((List<Map<String, Object>>) seed(b, "pharmacies"), "name", c.get("keywords"))) {
                if (type.equals(row.get("type")) && (c.get("code") == null || c.get("code").equals(row.get("code")))) {
                    found.add(row);
                }
            }
            return top("ds", page(found, c), "ds_jbjg", seed(b, "medicalAreas"));
        };
        b.mhss("common/map/queryDdyy", medicalMap);
        b.mhss("common/map/getPharmacyDotSearch", medicalMap);

        // ---- Zaozhuang: resident pension payment (process zzjmyljf: levels of each year, then the order) ----
        b.mhss("secure/businessQuery/fetchSelectPaymentBase", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || Processes.get(b, c.get("piid")) == null) {
                return fail("1", "未查询到缴费信息");
            }
            Map<String, Object> levels = (Map<String, Object>) seed(b, "paymentLevels");
            List<Object> years = new ArrayList<>();
            for (Map<String, Object> year : (List<Map<String, Object>>) levels.get("years")) {
                Map<String, Object> first = ((List<Map<String, Object>>) year.get("dcds")).get(0);
                years.add(obj("jfnd", year.get("jfnd"), "dcds", year.get("dcds"), "dcid", first.get("dsid"), "dcmc", first.get("dsmc"),
                        "grjfje", first.get("grjnje"), "xzbz", "2"));
            }
            return data(obj("xm", person.get("xm"), "jfrylb", levels.get("jfrylb"), "jfrylbmc", levels.get("jfrylbmc"), "dsjfdc", years));
        });
        b.mhss("secure/businessHandle/submitSelectedPayment", c -> {
            Map<String, Object> process = Processes.get(b, c.get("piid"));
            if (process == null) {
                return fail("1", "业务流程不存在");
            }
            List<Map<String, Object>> rows = Backend.GSON.fromJson(c.get("jfdcds", "[]"), new TypeToken<List<Map<String, Object>>>() { }.getType());
            if (rows == null || rows.isEmpty()) {
                return fail("1", "请至少选择一项缴费年度");
            }
            Processes.vars(b, c.get("piid")).put("levels", rows);
            return ok(null);
        });
        b.mhss("secure/businessQuery/fetchPaymentOrders", c -> {
            Map<String, Object> person = person(b, c);
            List<Map<String, Object>> rows = (List<Map<String, Object>>) Processes.vars(b, c.get("piid")).get("levels");
            if (person == null || rows == null) {
                return fail("1", "未查询到订单信息");
            }
            List<Object> orders = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                orders.add(obj("jfnd", row.get("jfnd"), "dcmc", row.get("dcmc"), "grjnje", row.get("grjfje"),
                        "dsjfxm", ((Map<String, Object>) seed(b, "paymentLevels")).get("others")));
            }
            return data(obj("xm", person.get("xm"), "sfzhm", person.get("idcard"), "tsxx", "请确认缴费信息", "ds", orders));
        });
        Processes.ACTIONS.put("zzjmyljfSelected", (bk, process) -> ((Map<String, Object>) process.get("vars")).get("levels") == null
                ? fail("1", "请先选择缴费档次") : null);
        // the confirmed order, its amount from the chosen levels of each year, goes to the bank unpaid
        Processes.ACTIONS.put("zzjmyljfOrder", (bk, process) -> {
            double amount = 0;
            for (Map<String, Object> row : (List<Map<String, Object>>) ((Map<String, Object>) process.get("vars")).get("levels")) {
                Map<String, Object> year = first(((Map<String, Object>) seed(bk, "paymentLevels")).get("years"), "jfnd", row.get("jfnd"));
                Map<String, Object> level = year == null ? null : first(year.get("dcds"), "dsid", row.get("dcid"));
                if (level == null) {
                    return fail("1", "缴费档次不存在");
                }
                amount += Double.parseDouble((String) level.get("grjnje"));
            }
            return order(bk, process, "居民养老保险", amount);
        });

        // ---- Zaozhuang: card records (income 0, costs 1, by year) and a cost's items ----
        b.mhss("secure/businessQuery/getSiRecordList", c -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : rows(seed(b, "siRecords"), "idcard", c.user().get("idcard"), "jylx", c.get("jylx"))) {
                if (String.valueOf(dated(row).get("jysj")).startsWith(c.get("ksrq", ""))) {
                    found.add(dated(row));
                }
            }
            return top("ds", page(found, c));
        });
        b.mhss("secure/businessQuery/getSiTradeDetail", c -> {
            List<Map<String, Object>> rows = rows(seed(b, "siRecords"), "idcard", c.user().get("idcard"), "jylsh", c.get("serialno"));
            if (!rows.isEmpty()) {
                return top("ds", rows.get(0).get("detail"));
            }
            // binZhou/Zhangqiu card records (the person's records, by consumption serial xflsh)
            Map<String, Object> person = person(b, c);
            for (Map<String, Object> record : person == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) person.get("records")) {
                if (c.get("serialno").equals(record.get("xflsh"))) {
                    return top("ds", record.get("items"));
                }
            }
            return fail("1", "未查询到交易明细");
        });

        // ---- Dongying: age transfers and their certificate (a PDF) ----
        b.mhss("secure/businessQuery/queryAgeTransferList", c -> top("tsxx", "以下为您的养老保险关系转移记录，点击查看可浏览转移凭证。",
                "dsmoveinfo", page(rows(seed(b, "ageTransfers"), "idcard", c.user().get("idcard")), c)));
        b.mhss("secure/businessQuery/queryAgeTransferDetail", c -> {
            List<Map<String, Object>> rows = rows(seed(b, "ageTransfers"), "idcard", c.user().get("idcard"), "zyid", c.get("zyid"));
            if (rows.isEmpty()) {
                return fail("1", "未查询到转移记录");
            }
            Map<String, Object> row = rows.get(0);
            return top("printpdfstr", pdf("养老保险关系转移凭证  转入地：" + row.get("zrdxzqhmc") + "  转移基金：" + row.get("zyjjze") + "  日期：" + row.get("zyrq")));
        });

        // ---- Dongying: designated-hospital filing (what can be filed, checks, hospitals, submitting with a photo) ----
        b.mhss("secure/businessQuery/queryFilingBusiness", c -> top("ds", seed(b, "filingBusinesses")));
        b.mhss("secure/businessQuery/checkAddFiling", c -> b.row("dongyingFilings", "idcard", c.user().get("idcard")) == null
                ? ok(null) : fail("1", "您已签约定点医疗机构，如需更换请办理变更备案"));
        b.mhss("secure/businessQuery/checkChangeFiling", c -> b.row("dongyingFilings", "idcard", c.user().get("idcard")) != null
                ? ok(null) : fail("1", "您尚未签约定点医疗机构，请先办理新增备案"));
        b.mhss("common/businessQuery/queryHospitals", c -> {
            Map<String, Object> filing = c.user() == null ? null : b.row("dongyingFilings", "idcard", c.user().get("idcard"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> hospital : matching(b.table("medicalInstitutions"), "yymc", c.get("key"))) {
                Map<String, Object> row = new LinkedHashMap<>(hospital);
                row.put("assigned", filing != null && hospital.get("yybm").equals(filing.get("yybm")));
                found.add(row);
            }
            return top("ds", page(found, c));
        });
        b.mhss("secure/businessHandle/submitFiling", c -> {
            if (b.row("medicalInstitutions", "yybm", c.get("yybm")) == null) {
                return fail("1", "请选择定点医疗机构");
            }
            if (!image(c.get("photo"))) {
                return fail("1", "请拍摄本人照片");
            }
            Map<String, Object> filing = b.row("dongyingFilings", "idcard", c.user().get("idcard"));
            if ("mztcdzyljgxzba".equals(c.get("ywbh")) && filing == null) {
                b.table("dongyingFilings").add(obj("idcard", c.user().get("idcard"), "yybm", c.get("yybm"), "jbjgid", c.get("jbjgid")));
            } else if ("mztcdzyljgbgba".equals(c.get("ywbh")) && filing != null) {
                filing.put("yybm", c.get("yybm"));
            } else {
                return fail("1", filing == null ? "您尚未签约定点医疗机构" : "您已签约定点医疗机构");
            }
            return ok(null);
        });
        // the chronic-disease filings of the person a Weex page names (babh: the id card or personal
        // number), each with its disease, state and audit opinion; only the user's own
        b.mhss("secure/businessQuery/queryProcessList", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || !c.get("babh", "").equalsIgnoreCase((String) person.get("idcard")) && !c.get("babh", "").equals(person.get("ryid"))) {
                return fail("1", "未查询到该人员的业务");
            }
            return top("ds", matching((List<Map<String, Object>>) seed(b, "diseaseFilings"), "sfzhm", (String) person.get("idcard")));
        });
        // a reminder on the user's own filing that may be reminded (bsbz true); once reminded, it may not be again
        b.mhss("secure/businessHandle/remindProcess", c -> {
            Map<String, Object> filing = first(seed(b, "diseaseFilings"), "piid", c.get("piid"), "sfzhm", c.user().get("idcard"));
            if (filing == null) {
                return fail("1", "未查询到该业务");
            }
            if (!"true".equals(filing.get("bsbz"))) {
                return fail("1", "0".equals(filing.get("dqzt")) ? "该业务已催办，请耐心等待审核" : "该业务已审核，无需催办");
            }
            filing.put("bsbz", "false");
            return ok(null);
        });
        // the materials of a business (its material code dmbh) in three lists, each with the upload id of this process (piid)
        b.mhss("secure/businessQuery/queryMaterialDs", c -> {
            Map<String, Object> lists = (Map<String, Object>) ((Map<String, Object>) seed(b, "materials")).get(c.get("dmbh", ""));
            if (lists == null || c.get("piid") == null) {
                return fail("1", "未找到需要上传的材料");
            }
            Map<String, Object> answer = ok(null);
            int xh = 1;
            for (String list : new String[]{"bxds", "bxyds", "fbxds"}) {
                List<Object> ds = new ArrayList<>();
                for (Map<String, Object> material : (List<Map<String, Object>>) lists.get(list)) {
                    Map<String, Object> row = new LinkedHashMap<>(material);
                    row.put("xh", xh++);
                    row.put("bmiid", c.get("piid") + "-" + material.get("code"));
                    row.put("group", material.get("grouptype"));
                    ds.add(row);
                }
                answer.put(list, ds);
            }
            return answer;
        });

        // ---- Dongying: the phone kept for the card (a code is sent there before releasing a loss), trade list ----
        b.mhss("common/businessQuery/queryMobile", c -> {
            Map<String, Object> person = person(b, c);
            return person == null ? fail("1", "请先登录") : top("sjhm", person.get("sjhm"));
        });
        b.mhss("common/businessQuery/checkVerifyCode", c -> b.checkSms(c.get("id"), c.get("yzm")) ? ok(null) : fail("1", "验证码错误或已失效"));
        b.mhss("secure/businessQuery/queryTradeList", c -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : rows(seed(b, "tradeRecords"), "idcard", c.user().get("idcard"))) {
                String day = String.valueOf(dated(row).get("jysj")).replace("-", "").substring(0, 8);
                if (day.compareTo(c.get("ksrq", "")) >= 0 && day.compareTo(c.get("jsrq", "")) <= 0) {
                    found.add(dated(row));
                }
            }
            Map<String, Object> card = (Map<String, Object>) person(b, c).get("card");
            return top("ds", page(found, c), "sbkye", card == null ? 0 : Double.parseDouble(String.valueOf(card.get("ye"))), "wkts", "该年度无交易记录");
        });

        // ---- Heze: remote medical filing and resident medical payment (process hzjmyljf) ----
        b.mhss("common/businessQuery/queryTipMessage", c -> top("mbnr", "ydjyba".equals(c.get("type"))
                ? "1. 异地就医备案需填写备案起止日期、就医类别和异地类型。\\r\\n2. 请上传本人身份证和异地居住证明。" : "请携带本人社保卡到定点机构就医购药。"));
        b.mhss("secure/businessHandle/submitRemoteMedicalRecord", c -> {
            for (String key : new String[]{"baqsrq", "bazzrq", "jylb", "snswbz", "sjh"}) {
                if (c.get(key) == null) {
                    return fail("1", "备案信息不完整");
                }
            }
            if (c.get("baqsrq").compareTo(c.get("bazzrq")) > 0) {
                return fail("1", "备案终止日期不能早于起始日期");
            }
            if (!image(c.get("photostr1"))) {
                return fail("1", "请上传备案材料");
            }
            b.table("hezeRemoteFilings").add(obj("idcard", c.user().get("idcard"), "baqsrq", c.get("baqsrq"), "bazzrq", c.get("bazzrq"),
                    "jylb", c.get("jylb"), "snswbz", c.get("snswbz"), "sjh", c.get("sjh"), "bz", c.get("bz")));
            return ok(null);
        });
        b.mhss("secure/businessQuery/queryPaymentOrder", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || Processes.get(b, c.get("piid")) == null) {
                return fail("1", "未查询到订单信息");
            }
            List<Map<String, Object>> levels = (List<Map<String, Object>>) ((Map<String, Object>) seed(b, "paymentLevels")).get("heze");
            return data(obj("xm", person.get("xm"), "sfzhm", person.get("idcard"), "grjnje", levels.get(0).get("grjnje"),
                    "tsxx", "缴费成功后次月生效", "ds", levels));
        });
        Processes.ACTIONS.put("hzjmyljfOrder", (bk, process) -> {
            double amount = 0;
            for (Map<String, Object> level : (List<Map<String, Object>>) ((Map<String, Object>) seed(bk, "paymentLevels")).get("heze")) {
                amount += Double.parseDouble((String) level.get("grjnje"));
            }
            return order(bk, process, "居民医疗保险", amount);
        });

        // ---- Jining: community administrators' batch card applications, the bound card, certification, proofs ----
        b.mhss("common/businessQuery/communityAdminLogin", c -> {
            Map<String, Object> admin = first(seed(b, "batchCards"), "sjhm", c.get("sjhm"));
            return admin == null || !admin.get("password").equals(c.get("password")) ? fail("1", "账号或密码错误") : top("sqid", admin.get("sqid"));
        });
        b.mhss("common/businessQuery/queryBatchCardPeople", c -> {
            Map<String, Object> admin = first(seed(b, "batchCards"), "sqid", c.get("sqid"));
            return admin == null ? fail("1", "请先登录") : top("ds", admin.get("people"));
        });
        b.mhss("common/businessHandle/passBatchCard", c -> {
            Map<String, Object> admin = first(seed(b, "batchCards"), "sqid", c.get("sqid"));
            List<Map<String, Object>> people = admin == null ? new ArrayList<>() : (List<Map<String, Object>>) admin.get("people");
            Map<String, Object> one = first(people, "shbzhm", c.get("shbzhm"));
            if (one == null) {
                return fail("1", "未查询到该办卡人员");
            }
            people.remove(one);
            b.table("jiningBatchCards").add(obj("sqid", c.get("sqid"), "shbzhm", one.get("shbzhm"), "xm", one.get("xm")));
            return ok(null);
        });
        b.mhss("secure/businessQuery/getBindCardInfo", c -> {
            Map<String, Object> person = person(b, c);
            Map<String, Object> card = person == null ? null : (Map<String, Object>) person.get("card");
            return card == null ? fail("1", "未查询到您的社保卡信息") : top("xm", person.get("xm"), "sfzhm", person.get("idcard"),
                    "bdkkh", card.get("kh"), "bdklx", card.get("kplxmc"), "bdkzt", card.get("kzt"), "bdkztmc", card.get("kztmc"));
        });
        b.mhss("secure/businessQuery/requestWechatCertification", c -> {
            Map<String, Object> person = b.row("persons", "idcard", c.get("sfzhm"));
            if (person == null || !person.get("xm").equals(c.get("xm"))) {
                return fail("1", "未查询到该人员的待遇信息");
            }
            String order = "WX" + Backend.random(12);
            b.table("jiningWechatOrders").add(obj("orderNo", order, "sfzhm", c.get("sfzhm")));
            return top("orderno", order, "url", b.url + "/mhss/common/wechat/face?orderNo=" + order);
        });
        b.mhss("common/wechat/face", c -> c.bytes(("<html><body><h3>微信人脸认证</h3><p>订单 " + c.get("orderNo") + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8"));
        b.mhss("secure/businessHandle/saveCertificationResult", c -> {
            Map<String, Object> order = b.row("jiningWechatOrders", "orderNo", c.get("orderno"), "sfzhm", c.get("sfzhm"));
            if (order == null) {
                return fail("1", "认证订单不存在");
            }
            // the WeChat face service's result: not verified unless a test's own call passed this person's checks
            if (!b.checksPassed(c.get("sfzhm"))) {
                return fail("1", "微信人脸认证未通过");
            }
            b.table("certificationRecords").add(obj("idcard", c.get("sfzhm"), "way", "微信认证", "orderNo", c.get("orderno")));
            return ok(null);
        });
        Backend.Endpoint proof = c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            if (c.get("qsny") == null || c.get("zzny") != null && c.get("qsny").compareTo(c.get("zzny")) > 0) {
                return fail("1", "请选择正确的起止年月");
            }
            String kind = c.path.contains("Retirement") ? "retirementPay" : c.path.contains("Insured") ? "insured" : "benefit";
            String title = (String) ((Map<String, Object>) seed(b, "proofs")).get(kind);
            String text = title + "：" + person.get("xm") + "（" + person.get("idcard") + "）" + c.get("qsny") + (c.get("zzny") == null ? "起" : "至" + c.get("zzny"));
            return top("printhtml", "<html><body><h3>" + title + "</h3><p>" + text + "</p></body></html>", "filebase64", pdf(text));
        };
        b.mhss("secure/businessQuery/queryRetirementPayProof", proof);
        b.mhss("secure/businessQuery/queryInsuredProof", proof);
        b.mhss("secure/businessQuery/queryBenefitProof", proof);

        // ---- Caoxian: personnel archives by graduation year and school ----
        b.mhss("secure/businessQuery/searchRsdaInfo", c -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : (List<Map<String, Object>>) seed(b, "archives")) {
                if (String.valueOf(row.get("bynd")).equals(c.get("bynd")) && String.valueOf(row.get("byyx")).contains(c.get("byyx", "-"))) {
                    found.add(row);
                }
            }
            return top("ds", found);
        });

        // ---- Liaocheng: card application (bank, collecting point, checks) and where to collect it ----
        b.mhss("common/businessQuery/queryGrantPoints", c -> data(obj("lkdds", seed(b, "grantPoints"))));
        b.mhss("secure/businessQuery/checkCardApply", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || !String.valueOf(person.get("idcard")).equals(c.get("sfzhm"))) {
                return fail("1", "未查询到您的参保信息");
            }
            return b.row("liaochengCardApplications", "idcard", person.get("idcard")) == null ? ok(null) : fail("1", "您已提交申领，请等待审核");
        });
        b.mhss("secure/businessHandle/confirmCardApply", c -> c.get("bankcode") == null ? fail("1", "请选择制卡银行") : ok(null));
        b.mhss("secure/businessHandle/submitCardApply", c -> {
            Map<String, Object> point = first(seed(b, "grantPoints"), "fkdid", c.get("lkdid"));
            if (c.get("zkyh") == null || point == null) {
                return fail("1", "请选择制卡银行和领卡网点");
            }
            if (b.row("liaochengCardApplications", "idcard", c.user().get("idcard")) != null) {
                return fail("1", "您已提交申领，请等待审核");
            }
            b.table("liaochengCardApplications").add(obj("idcard", c.user().get("idcard"), "zkyh", c.get("zkyh"), "lkdid", c.get("lkdid"),
                    "lkwdxx", point.get("fkdmc")));
            return ok(null);
        });
        b.mhss("secure/businessQuery/queryCollarCard", c -> {
            Map<String, Object> application = b.row("liaochengCardApplications", "idcard", c.user().get("idcard"));
            Map<String, Object> card = (Map<String, Object>) person(b, c).get("card");
            if (application != null) {
                Map<String, Object> bank = TaianZiboEndpoints.find((List<Map<String, Object>>) ((Map<String, Object>) TaianZiboEndpoints.seed(b, "codeLists")).get("JSZKYH"), "code", application.get("zkyh"));
                return top("lkwdxx", application.get("lkwdxx"), "yhmc", bank == null ? application.get("zkyh") : bank.get("content"));
            }
            return card == null ? top("lkwdxx", "", "yhmc", "") : top("lkwdxx", card.get("ffdmc"), "yhmc", card.get("zkyhmc"));
        });

        // ---- Weinan: medical catalogue by kind and name ----
        b.mhss("common/businessQuery/queryMedicalTreatment", c -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : matching((List<Map<String, Object>>) seed(b, "medicalCatalogue"), "xmmc", c.get("blmc"))) {
                if (c.get("mllb") == null || c.get("mllb").equals(row.get("mllb"))) {
                    found.add(row);
                }
            }
            return top("ds", page(found, c));
        });
    }

    // ---- helpers ----

    /**
     * A process step's order: stored unpaid for the process's user, as PaymentEndpoints' are; the bank's page
     * (WebEndpoints) shows it and the next step (paymentPaid) waits for the bank to pay it.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> order(Backend b, Map<String, Object> process, String kind, double amount) {
        Map<String, Object> vars = (Map<String, Object>) process.get("vars");
        Map<String, Object> user = b.row("users", "userid", vars.get("userid"));
        Object sfzhm = vars.get("sfzhm") != null ? vars.get("sfzhm") : user == null ? null : user.get("idcard");
        Map<String, Object> person = b.row("persons", "idcard", sfzhm);
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        b.table("orders").removeIf(row -> process.get("piid").equals(row.get("piid")));
        b.table("orders").add(obj("piid", process.get("piid"), "pdid", process.get("pdid"), "pdname", Processes.def(b, (String) process.get("pdid")).get("pdname"),
                "userid", vars.get("userid"), "sfzhm", sfzhm, "xm", person == null ? "" : person.get("xm"), "xz", kind, "levels", vars.get("levels"),
                "ddh", "DD" + Backend.random(12), "jfje", money(amount), "jfnd", String.valueOf(java.time.Year.now().getValue()),
                "ddkssj", now, "jysj", now, "zfzt", "0", "ddzt", "待支付", "jfztmc", "未缴费"));
        return null;
    }

    /** A success answer with the given fields at the top, where the screens read them. */
    static Map<String, Object> top(Object... pairs) {
        Map<String, Object> answer = ok(null);
        answer.putAll(obj(pairs));
        return answer;
    }

    static Map<String, Object> top(Map<String, Object> fields) {
        Map<String, Object> answer = ok(null);
        answer.putAll(fields);
        return answer;
    }

    /** A success answer whose data is the JSON text of the fields (the screens that read "data"). */
    static Map<String, Object> data(Map<String, Object> fields) {
        return ok(fields);
    }

    static List<Object> listOf(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    /** The rows of a seeded list whose fields equal the given key/value pairs. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Object list, Object... match) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : (List<Map<String, Object>>) list) {
            boolean all = true;
            for (int i = 0; i + 1 < match.length; i += 2) {
                all &= match[i + 1] != null && String.valueOf(match[i + 1]).equals(String.valueOf(row.get((String) match[i])));
            }
            if (all) {
                found.add(row);
            }
        }
        return found;
    }

    static Map<String, Object> first(Object list, Object... match) {
        List<Map<String, Object>> found = rows(list, match);
        return found.isEmpty() ? null : found.get(0);
    }

    static List<Map<String, Object>> matching(List<Map<String, Object>> rows, String key, String text) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (text == null || String.valueOf(row.get(key)).contains(text)) {
                found.add(row);
            }
        }
        return found;
    }

    static <T> List<T> page(List<T> list, Backend.Call c) {
        return HomeEndpoints.page(list, c);
    }

    /** A seeded record with its "{year}" dates in this year (the seed's records are this year's). */
    static Map<String, Object> dated(Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.put("jysj", String.valueOf(row.get("jysj")).replace("{year}", String.valueOf(java.time.Year.now().getValue())));
        return copy;
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static String num(Object value) {
        double d = ((Number) value).doubleValue();
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** True for base64 text of a JPEG or PNG image. */
    static boolean image(String base64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64 == null ? "" : base64);
            return bytes.length > 3 && ((bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 || (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P');
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** A one-page PDF showing the text, as base64 (its text in the PDF's plain content stream). */
    static String pdf(String text) {
        String content = "BT /F1 12 Tf 40 780 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.getBytes(StandardCharsets.UTF_8).length + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.toString().getBytes(StandardCharsets.UTF_8).length);
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.UTF_8).length;
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return Base64.getEncoder().encodeToString(out.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> person(Backend b, Backend.Call c) {
        Map<String, Object> user = c.user();
        return user == null ? null : b.row("persons", "idcard", user.get("idcard"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> fspAccounts(Backend b) {
        return (List<Map<String, Object>>) seed(b, "fspAccounts");
    }

    static Map<String, Object> fsp(Backend b, String yhid) {
        for (Map<String, Object> account : fspAccounts(b)) {
            if (account.get("yhid").equals(yhid)) {
                return account;
            }
        }
        return null;
    }

    /** A value of zaozhuang-dongying-seed.json, read into the state once (again after a reset). */
    @SuppressWarnings("unchecked")
    static Object seed(Backend b, String key) {
        if (!b.state.containsKey("zaozhuangDongyingSeed")) {
            try {
                String text = new String(Files.readAllBytes(Paths.get("stubs/server/backend/zaozhuang-dongying-seed.json")), StandardCharsets.UTF_8);
                Map<String, Object> seed = Backend.GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
                b.map("processDefs").putAll((Map<String, Object>) seed.remove("processDefs"));
                b.state.put("zaozhuangDongyingSeed", seed);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return ((Map<String, Object>) b.state.get("zaozhuangDongyingSeed")).get(key);
    }
}
