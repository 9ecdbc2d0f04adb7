/*
 * Handlers registered on the Backend read and change lists in one map that seed() parses from the
 * JSON file into b.state on first use, and again once that key is gone from the state. list() adds
 * an empty list for a missing key, so rows a user files land in that map and later queries return
 * them. Rows are matched through where() and find(), which compare string forms and match nothing
 * for a null value. Audit details come back as Base64 of a one-page PDF built by pdf().
 */
package backend;

import com.google.gson.reflect.TypeToken;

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

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.HomeEndpoints.page;

/**
 * Back-end stand-in endpoints for other cities' modules: Gansu (agent login,
 * graduate registration with code lists, help, tips and attachments, leave messages with replies),
 * Shaoxing (e-medical card with the bound health and SI cards, face comparison against the
 * person's stored photo), Zhangqiu government (todos, mayor's mailbox, contacts, on-site audit
 * records as PDF, outpatient notices and audit minutes) and Zhangqiu medical (registration, bus
 * lines, designated institutions, outpatient-disease applications of workers and residents, home
 * messages). The lists and codes are in gansu-shaoxing-zhangqiu-seed.json beside this file, read into the state once
 * (again after a reset); what a user files is kept there and read back.
 */
public class GansuShaoxingZhangqiuEndpoints {

    @SuppressWarnings("unchecked")
    public static void register(final Backend b) {
        // ---- Gansu: agent systems and agent login (by system, login name and password) ----
        b.mhss("common/businessQuery/getAgentList", c -> ok(null, "ds", list(b, "gsAgents")));
        b.mhss("common/user/checkPassword", c -> {
            for (Map<String, Object> agent : list(b, "gsOperators")) {
                if (agent.get("systemtype").equals(c.get("systemtype")) && agent.get("logonname").equals(c.get("logonname"))) {
                    return agent.get("password").equals(c.get("password"))
                            ? ok(null, "xm", agent.get("xm"), "username", agent.get("logonname"), "customerid", agent.get("customerid"))
                            : fail("1", "密码错误");
                }
            }
            return fail("1", "该系统下没有此用户");
        });

        // ---- Gansu: graduate registration ----
        b.mhss("common/businessQuery/fetchCodeList", c -> {
            Object codes = map(b, "gsCodes").get(c.get("dmbh", ""));
            return codes == null ? fail("1", "未查询到代码") : ok(null, "codelist", codes);
        });
        b.mhss("common/businessQuery/fetchOptions", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> option : (List<Map<String, Object>>) map(b, "gsCodes").getOrDefault(c.get("dmbh", ""), new ArrayList<>())) {
                if (String.valueOf(option.get("content")).contains(c.get("keywords", ""))) {
                    found.add(option);
                }
            }
            return ok(null, "vds", found);
        });
        b.mhss("common/businessQuery/fetchHelpContent", c -> {
            Object text = map(b, "gsHelp").get(c.get("type", ""));
            return text == null ? fail("1", "未查询到注意事项") : ok(null, "mbnr", text);
        });
        b.mhss("common/businessQuery/fetchTips", c -> {
            Object text = map(b, "gsTips").get(c.get("type", ""));
            return text == null ? fail("1", "未查询到提示信息") : ok(null, "tsxx", text);
        });
        b.mhss("secure/businessQuery/fetchGraduateInfo", c -> ok(null, "vds", mine(b, "graduates", "sfzhm", c)));
        b.mhss("secure/businessHandle/submitGraduateInfo", c -> {
            List<Map<String, Object>> own = mine(b, "graduates", "sfzhm", c);
            Map<String, Object> record = own.isEmpty() ? obj("sfzhm", c.user().get("idcard"), "xm", c.user().get("name")) : own.get(0);
            if (record.get("shzt") != null && !"2".equals(record.get("shzt"))) {
                return fail("1", "登记信息已提交，请等待审核");
            }
            for (Map.Entry<String, String> field : c.params.entrySet()) {
                if (!"sfzhm".equals(field.getKey()) && !field.getKey().endsWith("token")) {
                    record.put(field.getKey(), field.getValue());
                }
            }
            record.put("shzt", "0");
            if (own.isEmpty()) {
                list(b, "graduates").add(record);
            }
            return ok(null);
        });
        // a picture (graduate attachment or leave-message picture), kept and served back under its address
        b.mhss("secure/businessHandle/uploadImage", c -> {
            String picture = c.get("fileupload", c.get("file"));
            if (picture == null) {
                return fail("1", "请选择图片");
            }
            List<Map<String, Object>> pictures = list(b, "pictures");
            pictures.add(obj("fjxl", c.get("fjxl", ""), "bdlsh", c.get("bdlsh", ""), "data", picture.replaceAll("\\s", ""),
                    "idcard", c.user().get("idcard")));
            return ok(null, "imgurl", b.url + "/mhss/gansu/picture/" + pictures.size());
        });
        b.mhss("gansu/picture/*", c -> {
            int n = Integer.parseInt(c.path.substring(c.path.lastIndexOf('/') + 1));
            List<Map<String, Object>> pictures = list(b, "pictures");
            return n < 1 || n > pictures.size() ? fail("404", "图片不存在")
                    : c.bytes(Base64.getDecoder().decode((String) pictures.get(n - 1).get("data")), "image/png");
        });

        // ---- Gansu: leave messages and their replies; rybz is 1 for the user's own, 0 for the office's ----
        b.mhss("secure/businessQuery/queryLeaveMessages", c -> {
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> message : list(b, "leaveMessages")) {
                Map<String, Object> row = new LinkedHashMap<>(message);
                row.put("rybz", message.get("twrsfzhm").equals(c.user().get("idcard")) ? "1" : "2");
                shown.add(row);
            }
            shown.sort((x, y) -> String.valueOf(y.get("tjsj")).compareTo(String.valueOf(x.get("tjsj"))));
            return ok(null, "ds", page(shown, c));
        });
        b.mhss("secure/businessHandle/addLeaveMessage", c -> {
            if (c.get("title") == null || c.get("wtnr") == null) {
                return fail("1", "请填写留言标题和内容");
            }
            list(b, "leaveMessages").add(obj("wtid", "W" + Backend.random(8), "twrsfzhm", c.user().get("idcard"), "title", c.get("title"),
                    "wtnr", c.get("wtnr"), "lxfs", c.get("lxfs", ""), "imgurl", c.get("imgurl", ""), "tjsj", now(), "type", "1", "state", "0"));
            return ok(null);
        });
        b.mhss("secure/businessHandle/deleteLeaveMessage", c -> {
            Map<String, Object> message = find(list(b, "leaveMessages"), "wtid", c.get("wtid"));
            if (message == null || !message.get("twrsfzhm").equals(c.user().get("idcard"))) {
                return fail("1", "只能删除本人的留言");
            }
            list(b, "leaveMessages").remove(message);
            list(b, "leaveReplies").removeIf(reply -> message.get("wtid").equals(reply.get("wtid")));
            return ok(null);
        });
        b.mhss("secure/businessQuery/queryReplyList", c -> {
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> reply : list(b, "leaveReplies")) {
                if (reply.get("wtid").equals(c.get("wtid"))) {
                    Map<String, Object> row = new LinkedHashMap<>(reply);
                    row.put("rybz", "1".equals(reply.get("admin")) ? "0" : reply.get("hfrsfzhm").equals(c.user().get("idcard")) ? "1" : "2");
                    shown.add(row);
                }
            }
            return ok(null, "ds", page(shown, c));
        });
        b.mhss("secure/businessHandle/submitReply", c -> {
            if (find(list(b, "leaveMessages"), "wtid", c.get("wtid")) == null || c.get("hfnr") == null) {
                return fail("1", "留言不存在");
            }
            list(b, "leaveReplies").add(obj("hfid", "H" + Backend.random(8), "wtid", c.get("wtid"), "hfnr", c.get("hfnr"),
                    "hfrsfzhm", c.user().get("idcard"), "tjsj", now(), "admin", "0"));
            return ok(null);
        });
        b.mhss("secure/businessHandle/deleteReply", c -> {
            Map<String, Object> reply = find(list(b, "leaveReplies"), "hfid", c.get("hfid"));
            if (reply == null || "1".equals(reply.get("admin")) || !reply.get("hfrsfzhm").equals(c.user().get("idcard"))) {
                return fail("1", "只能删除本人的回复");
            }
            list(b, "leaveReplies").remove(reply);
            return ok(null);
        });

        // ---- Shaoxing: e-medical card, its bound health and SI cards ----
        b.mhss("secure/businessQuery/queryMedicalCardInfo", c -> {
            Map<String, Object> card = sxCard(b, c);
            if (card == null) {
                return fail("1", "您尚未申领电子医保卡");
            }
            return Backend.okFlat(obj("xm", card.get("xm"), "qfflag", "1", "issuemedino", card.get("issuemedino"),
                    "emedidynamiccode", card.get("emedidynamiccode"),
                    "isbindehealthcard", String.valueOf(card.containsKey("boundhealthcard")), "ehealthcard_no", card.getOrDefault("boundhealthcard", ""),
                    "isbindesbcard", String.valueOf(card.containsKey("boundsicard")), "esbcard_no", card.getOrDefault("boundsicard", "")));
        });
        b.mhss("secure/businessQuery/queryHealthCard", c -> {
            Map<String, Object> card = sxCard(b, c);
            return card == null ? fail("1", "未查询到您的健康卡") : Backend.okFlat(obj("xm", card.get("xm"), "ehealthcard_no", card.get("ehealthcard_no")));
        });
        b.mhss("secure/businessQuery/querySiCard", c -> {
            Map<String, Object> card = sxCard(b, c);
            return card == null ? fail("1", "未查询到您的社保卡") : Backend.okFlat(obj("xm", card.get("xm"), "sbkh", card.get("sbkh")));
        });
        b.mhss("secure/businessHandle/bindHealthCard", c -> bindCard(b, c, "ehealthcard_no", c.get("healthcardno"), "boundhealthcard"));
        b.mhss("secure/businessHandle/bindSiCard", c -> bindCard(b, c, "sbkh", c.get("sicardno"), "boundsicard"));
        // the face taken is compared with the person's stored photo by the face service: it matches only
        // for a person the service passed (a test's Backend.passChecks)
        b.mhss("secure/businessHandle/postFormWithLoading", c -> {
            Object photo = map(b, "faces").get(String.valueOf(c.user().get("idcard")));
            return ok(null, "bdjg", photo != null && c.get("base64") != null && b.checksPassed(c.user().get("idcard")) ? "0" : "1", "sfzhm", c.user().get("idcard"));
        });
        // the stored photo and the likeness the comparison must reach (dbd)
        b.mhss("secure/businessHandle/postForm", c -> {
            Object photo = map(b, "faces").get(c.get("sfzhm", ""));
            return photo == null ? fail("1", "未查询到该人员的照片") : ok(null, "photo", photo, "dbd", "0.8");
        });

        // ---- Zhangqiu government: todos, mayor's mailbox, contacts ----
        b.mhss("secure/businessQuery/getTodoList", c -> ok(null, "ds", list(b, "zqTodos")));
        Backend.Endpoint suggests = c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> suggest : list(b, "zqSuggests")) {
                if (TaianZiboEndpoints.same(suggest, "channel", c.get("channel")) && TaianZiboEndpoints.same(suggest, "type", c.get("type"))) {
                    found.add(suggest);
                }
            }
            return ok(null, "vds", page(found, c));
        };
        b.mhss("secure/businessQuery/getSuggestList", suggests);
        b.mhss("secure/businessQuery/querySuggestList", suggests);
        b.mhss("secure/businessQuery/getSuggestReplies", c -> ok(null, "ds", where(list(b, "zqSuggestReplies"), "id", c.get("id"))));
        b.mhss("secure/businessHandle/replySuggest", c -> {
            if (find(list(b, "zqSuggests"), "id", c.get("id")) == null || c.get("content") == null) {
                return fail("1", "请填写回复内容");
            }
            list(b, "zqSuggestReplies").add(obj("id", c.get("id"), "time", now(), "content", c.get("content")));
            return ok(null);
        });
        b.mhss("secure/businessQuery/getContractList", c -> ok(null, "vds", list(b, "zqContracts")));
        b.mhss("secure/businessQuery/searchContract", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> contact : list(b, "zqContracts")) {
                if (TaianZiboEndpoints.has(contact, "name", c.get("s")) || TaianZiboEndpoints.has(contact, "sjhm", c.get("s"))) {
                    found.add(contact);
                }
            }
            return ok(null, "vds", found);
        });
        b.mhss("common/businessQuery/getDepartmentContracts", c -> ok(null, "vds", where(list(b, "zqContracts"), "department", c.get("department"))));
        b.mhss("common/businessQuery/queryCode", c -> {
            Object codes = map(b, "zqCodes").get(c.get("type", ""));
            return codes == null ? fail("1", "未查询到代码") : ok(null, "ds", codes);
        });
        // TaianZiboEndpoints' code lists, with Zhangqiu's disease and goods codes beside them
        b.mhss("common/businessQuery/queryCodeList", c -> {
            Object codes = map(b, "zqCodes").get(c.get("dictcode", ""));
            if (codes == null) {
                codes = ((Map<String, Object>) TaianZiboEndpoints.seed(b, "codeLists")).get(c.get("dictcode", ""));
            }
            return codes == null ? fail("1", "未查询到代码") : TaianZiboEndpoints.top("ds", codes);
        });

        // ---- Zhangqiu government: on-site audit records (pharmacy ydjc, institution yljgjc, person grjc), notices, minutes ----
        Backend.Endpoint audits = c -> ok(null, "ds", where(list(b, "zqAudits"), "type", c.get("type")));
        b.mhss("secure/businessQuery/queryAuditList", audits);
        b.mhss("common/businessQuery/fetchList", audits);
        b.mhss("secure/businessHandle/saveAgencyAudit", c -> saveAudit(b, c, "yljgjc", "JG", "yljgmc", "jcsj", "jcqkjl"));
        b.mhss("secure/businessHandle/savePharmacyAudit", c -> saveAudit(b, c, "ydjc", "YD", "ydmc", "fzr", "lxfs", "jcsj"));
        b.mhss("secure/businessQuery/queryAuditDetail", c -> {
            String type = c.get("inspectiontype", "");
            List<Map<String, Object>> rows = "mz".equals(type) ? list(b, "zqOutpatients") : "bl".equals(type) ? list(b, "zqRecords") : list(b, "zqAudits");
            Map<String, Object> row = find(rows, "mz".equals(type) || "bl".equals(type) ? "id" : "jcbh", c.get("inspectionid"));
            return row == null ? fail("1", "未查询到该稽查单") : ok(null, "pdfdata", Base64.getEncoder().encodeToString(pdf(row)));
        });
        b.mhss("common/businessQuery/getOutpatientNoticeList", c -> ok(null, "ds", page(list(b, "zqOutpatients"), c)));
        b.mhss("common/businessQuery/getRecordNoticeList", c -> ok(null, "ds", page(list(b, "zqRecords"), c)));
        b.mhss("common/businessHandle/saveOutpatientNotice", c -> saveNotice(b, c, "zqOutpatients", "MZ", "mzmc", "jcsj", "jcwt"));
        b.mhss("common/businessHandle/saveRecordNotice", c -> saveNotice(b, c, "zqRecords", "BL", "jcdd", "qsjcsj", "bjcrxm", "jcqk"));

        // ---- Zhangqiu medical: registration (process id, SMS code, account) ----
        b.mhss("common/businessQuery/queryPiid", c -> ok(null, "piid", "ZQZC" + Backend.random(10)));
        b.mhss("common/register/sendRegisterCode", c -> {
            if (c.get("piid") == null || c.get("sjhm") == null) {
                return fail("1", "请输入手机号");
            }
            b.sendSms(c.get("sjhm"), "zc");
            return ok(null);
        });
        b.mhss("common/register/register", c -> {
            if (!b.checkSms(c.get("sjhm"), c.get("yzm"))) {
                return fail("1", "验证码错误");
            }
            if (b.account(c.get("sfzhm")) != null) {
                return fail("1", "该身份证号已注册");
            }
            b.table("users").add(obj("userid", AccountEndpoints.newUserId(b), "username", c.get("sfzhm"), "password", AccountEndpoints.md5(c.get("password")),
                    "name", c.get("xm"), "idcard", c.get("sfzhm"), "cellphone", c.get("sjhm"), "cityid", "370181", "qqid", "", "wxid", ""));
            return ok(null);
        });

        // ---- Zhangqiu medical: bus lines, designated institutions, home messages ----
        b.mhss("common/businessQuery/queryBus", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> bus : list(b, "zqBuses")) {
                if (TaianZiboEndpoints.has(bus, "title", c.get("keyword")) || TaianZiboEndpoints.has(bus, "content", c.get("keyword"))) {
                    found.add(bus);
                }
            }
            return ok(null, "ds", found);
        });
        b.mhss("secure/businessQuery/requestFixedMedicalList", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> place : list(b, "zqFixedMedicals")) {
                if (TaianZiboEndpoints.has(place, "name", c.get("keywords")) && "ddyy".equals(c.get("type", "ddyy")) == "1".equals(place.get("type"))) {
                    found.add(place);
                }
            }
            return ok(null, "ds", page(found, c));
        });
        b.mhss("secure/businessQuery/queryHomeMessage", c -> {
            List<Map<String, Object>> own = where(list(b, "zqHomeMessages"), "sfzhm", c.get("sfzhm"));
            return own.isEmpty() ? ok(null) : Backend.okFlat(new LinkedHashMap<>(own.get(0)));
        });

        // ---- Zhangqiu medical: outpatient-disease applications (one open application per kind) ----
        Backend.Endpoint workers = c -> applications(b, c, "zqWorkerApplies");
        b.mhss("secure/businessQuery/getWorkerApplyList", workers);
        b.mhss("secure/businessQuery/queryWorkerApply", workers);
        b.mhss("secure/businessQuery/getResidentApplyList", c -> applications(b, c, "zqResidentApplies"));
        b.mhss("secure/businessHandle/saveWorkersMedicalApply", c -> apply(b, c, "zqWorkerApplies"));
        b.mhss("secure/businessHandle/saveResidentMedicalApply", c -> apply(b, c, "zqResidentApplies"));
        b.mhss("secure/businessHandle/cancelWorkerApply", c -> cancel(b, c, "zqWorkerApplies"));
        b.mhss("secure/businessHandle/cancelResidentApply", c -> cancel(b, c, "zqResidentApplies"));
    }

    // ---- helpers ----

    private static Map<String, Object> saveAudit(Backend b, Backend.Call c, String type, String prefix, String... required) {
        for (String key : required) {
            if (c.get(key) == null) {
                return fail("1", "请填写完整的检查记录");
            }
        }
        Map<String, Object> row = obj("type", type, "jcbh", prefix + Backend.random(7));
        row.putAll(c.params);
        list(b, "zqAudits").add(0, row);
        return ok(null);
    }

    private static Map<String, Object> saveNotice(Backend b, Backend.Call c, String table, String prefix, String... required) {
        for (String key : required) {
            if (c.get(key) == null) {
                return fail("1", "请填写完整的告知书");
            }
        }
        Map<String, Object> row = obj("id", prefix + Backend.random(7));
        row.putAll(c.params);
        list(b, table).add(0, row);
        return ok(null);
    }

    private static Map<String, Object> applications(Backend b, Backend.Call c, String table) {
        List<Map<String, Object>> open = where(list(b, table), "sfzhm", c.user().get("idcard"));
        return ok(null, "flag", open.isEmpty() ? "0" : "1", "vds", open);
    }

    private static Map<String, Object> apply(Backend b, Backend.Call c, String table) {
        if (!where(list(b, table), "sfzhm", c.user().get("idcard")).isEmpty()) {
            return fail("1", "您已有门规申请，请撤回后再申请");
        }
        for (String key : new String[]{"xm", "sfzhm", "lxdh", "sbbzdm", "ddyljg", "dzqm"}) {
            if (c.get(key) == null) {
                return fail("1", "申请信息不完整");
            }
        }
        if (!c.get("sfzhm").equals(c.user().get("idcard"))) {
            return fail("1", "只能为本人申请");
        }
        Map<String, Object> row = new LinkedHashMap<>(c.params);
        row.put("state", "0");
        list(b, table).add(row);
        return ok(null);
    }

    private static Map<String, Object> cancel(Backend b, Backend.Call c, String table) {
        return list(b, table).removeIf(row -> row.get("sfzhm").equals(c.user().get("idcard"))) ? ok(null) : fail("1", "没有可撤回的申请");
    }

    private static Map<String, Object> bindCard(Backend b, Backend.Call c, String key, String number, String bound) {
        Map<String, Object> card = sxCard(b, c);
        if (card == null || number == null || !number.equals(card.get(key))) {
            return fail("1", "卡号与本人不符");
        }
        card.put(bound, number);
        return ok(null);
    }

    private static Map<String, Object> sxCard(Backend b, Backend.Call c) {
        return find(list(b, "sxCards"), "sfzhm", c.user().get("idcard"));
    }

    private static List<Map<String, Object>> mine(Backend b, String table, String key, Backend.Call c) {
        return where(list(b, table), key, c.user().get("idcard"));
    }

    /** The rows whose field equals the value. */
    private static List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (value != null && String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                found.add(row);
            }
        }
        return found;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> found = where(rows, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A one-page PDF listing the record's fields (ASCII text: keys and the values' ASCII characters). */
    static byte[] pdf(Map<String, Object> row) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 40 800 Td 16 TL");
        for (Map.Entry<String, Object> field : row.entrySet()) {
            text.append(" (").append(field.getKey()).append(": ")
                    .append(String.valueOf(field.getValue()).replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The birth date yyyy-MM-dd in an 18-digit id card number. */
    static String birth(String idcard) {
        return idcard.substring(6, 10) + "-" + idcard.substring(10, 12) + "-" + idcard.substring(12, 14);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Backend b, String key) {
        return (List<Map<String, Object>>) seed(b).computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Backend b, String key) {
        return (Map<String, Object>) seed(b).get(key);
    }

    /** gansu-shaoxing-zhangqiu-seed.json, read into the state once (again after a reset). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> seed(Backend b) {
        if (!b.state.containsKey("gansuShaoxingZhangqiuSeed")) {
            try {
                String text = new String(Files.readAllBytes(Paths.get("stubs/server/backend/gansu-shaoxing-zhangqiu-seed.json")), StandardCharsets.UTF_8);
                b.state.put("gansuShaoxingZhangqiuSeed", Backend.GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() { }.getType()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return (Map<String, Object>) b.state.get("gansuShaoxingZhangqiuSeed");
    }
}
