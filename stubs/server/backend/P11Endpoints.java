package backend;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;

/**
 * Back-end stand-in endpoints for part P11 (hospital I, the s/medi services of other cities'
 * medical tabs): a hospital's sections and departments, its doctors, today's registration
 * schedule, the patient's hospital cards and the registration order (挂号). The hospital data
 * (hospitals, departments, doctors, cards, trustees, events, inpatients, bills) is in
 * hospital-seed.json beside this file; orders live in the state under "hospitalOrders". Answers
 * carry their fields at the top, where the hospital screens read them.
 */
public class P11Endpoints {

    @SuppressWarnings("unchecked")
    public static void register(final Backend b) {
        Backend.Endpoint departments = c -> {
            String hospId = c.get("bee_hosp_id");
            List<Map<String, Object>> sections = rows(b, "sections", "bee_hosp_id", hospId);
            if (sections.isEmpty()) {
                return fail("1", "未查询到该医院的科室");
            }
            return ok(null, "ds_sect", sections, "ds_dept", rows(b, "departments", "bee_hosp_id", hospId));
        };
        b.mhss("secure/medi/yygh/queryDeptList", departments);
        b.mhss("secure/medi/BusinessQuery/queryDeptList", departments);
        b.mhss("secure/medi/BusinessQuery/queryDeptById", c -> {
            Map<String, Object> dept = first(rows(b, "departments", "bee_hosp_id", c.get("bee_hosp_id"), "dept_id", c.get("dept_id")));
            return dept == null ? fail("1", "未查询到该科室") : ok(null, "ds", list(dept));
        });
        b.mhss("secure/medi/BusinessQuery/queryDocByName", c -> {
            List<Object> found = new ArrayList<>();
            String name = c.get("doc_name", "");
            for (Map<String, Object> doc : rows(b, "doctors", "bee_hosp_id", c.get("bee_hosp_id"))) {
                if (String.valueOf(doc.get("doc_name")).contains(name)) {
                    found.add(obj("doc_id", doc.get("doc_id"), "doc_name", doc.get("doc_name"), "dept_name", doc.get("dept_name"),
                            "title_shown", doc.get("title_shown"), "goodat", doc.get("goodat"), "head_photo", ""));
                }
            }
            return ok(null, "doclist", found);
        });
        b.mhss("secure/medi/BusinessQuery/queryDocById", c -> {
            Map<String, Object> doc = first(rows(b, "doctors", "bee_hosp_id", c.get("bee_hosp_id"), "doc_id", c.get("doc_id")));
            return doc == null ? fail("1", "未查询到该医生") : ok(null, "ds", list(doc));
        });
        b.mhss("secure/medi/yygh/getTodaySchedule", c -> {
            List<Object> schedule = new ArrayList<>();
            for (Map<String, Object> doc : rows(b, "doctors", "bee_hosp_id", c.get("bee_hosp_id"), "dept_id", c.get("dept_id"))) {
                schedule.add(obj("doctorid", doc.get("doc_id"), "doctorname", doc.get("doc_name"), "goodat", doc.get("goodat"),
                        "cost", doc.get("cost"), "rsrctype", doc.get("rsrctype"), "daytype", "am", "headphoto", "",
                        "isremain", ((Number) doc.get("remain")).intValue() > 0 ? "y" : "n"));
            }
            Date today = new Date();
            return ok(null, "schedule_info_list", schedule, "date", new SimpleDateFormat("yyyy-MM-dd").format(today),
                    "week", new SimpleDateFormat("EEEE", Locale.CHINA).format(today));
        });
        // a doctor's registration time of the half day: open while the doctor has numbers left
        b.mhss("secure/medi/yygh/getRegisterResource", c -> {
            Map<String, Object> doc = first(rows(b, "doctors", "bee_hosp_id", c.get("bee_hosp_id"), "doc_id", c.get("doctor_id")));
            if (doc == null) {
                return fail("1", "未查询到该医生的排班");
            }
            String hysj = "am".equals(c.get("day_type")) ? "08:00-12:00" : "14:00-17:30";
            return ok(null, "source_list", list(obj("hysj", hysj, "isremain", ((Number) doc.get("remain")).intValue() > 0 ? "y" : "n")),
                    "register_note", "请按时到" + doc.get("dept_name") + "就诊");
        });
        b.mhss("secure/medi/yycz/getPatientAccountInfo", c -> {
            Map<String, Object> user = c.user();
            return ok(null, "account_list", rows(b, "accounts", "idcard", user.get("idcard"), "bee_hosp_id", c.get("bee_hosp_id")));
        });
        b.mhss("secure/medi/yygh/queryReserveView", c -> {
            Map<String, Object> reservation = first(rows(b, "reservations", "evid", c.get("evid"), "idcard", c.user().get("idcard")));
            if (reservation == null) {
                return fail("1", "未查询到该预约");
            }
            boolean reserved = "reserved".equals(reservation.get("status"));
            return ok(null, "registered", reserved ? reservation.get("registered") : "N", "cancelReserved", reserved ? "Y" : "N");
        });
        b.mhss("secure/medi/yygh/cancelReserve", c -> {
            Map<String, Object> reservation = first(rows(b, "reservations", "evid", c.get("evid"), "idcard", c.user().get("idcard")));
            if (reservation == null || !"reserved".equals(reservation.get("status"))) {
                return fail("1", "该预约已取消或不存在");
            }
            reservation.put("status", "cancelled");
            return ok(null);
        });
        b.mhss("secure/medi/personevent/queryBeeHospNotice", c -> ok(null, "notice", ""));
        b.mhss("secure/medi/yygh/ghRecharge", c -> {
            Map<String, Object> doc = first(rows(b, "doctors", "bee_hosp_id", c.get("bee_hosp_id"), "doc_id", c.get("doctor_id")));
            if (doc == null || ((Number) doc.get("remain")).intValue() <= 0) {
                return fail("1", "该时间段挂号已满，请选择其他时间");
            }
            return order(b, c, c.get("sordertype", "register"), c.get("zje"));
        });
    }

    /** Stores an unpaid order of the user and answers with its id and the ways it can be paid. */
    static Map<String, Object> order(Backend b, Backend.Call c, String type, String amount) {
        if (amount == null || new java.math.BigDecimal(amount).signum() <= 0) {
            return fail("1", "金额不正确");
        }
        Map<String, Object> order = new LinkedHashMap<>(c.params);
        order.put("sorderid", "SO" + Backend.random(10));
        order.put("sordertype", type);
        order.put("zje", amount);
        order.put("idcard", c.user().get("idcard"));
        order.put("orderstate", "1");
        b.table("hospitalOrders").add(order);
        return ok(null, "sorderid", order.get("sorderid"), "selfpayflag", "1", "zje", amount,
                "yhds", list(obj("yhdm", "Alipay", "yhmc", "支付宝"), obj("yhdm", "wx", "yhmc", "微信支付")));
    }

    static Map<String, Object> hospital(Backend b) {
        return hospital(b.state);
    }

    /** hospital-seed.json, put into the state once (again after a reset). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> hospital(Map<String, Object> state) {
        Map<String, Object> hospital = (Map<String, Object>) state.get("hospital");
        if (hospital == null) {
            try {
                String text = new String(Files.readAllBytes(Paths.get("stubs/server/backend/hospital-seed.json")), StandardCharsets.UTF_8);
                hospital = Backend.GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
                state.put("hospital", hospital);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return hospital;
    }

    /** The rows of a hospital table whose fields equal the given values (a null value matches any). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Backend b, String table, Object... match) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : (List<Map<String, Object>>) hospital(b).get(table)) {
            boolean all = true;
            for (int i = 0; i + 1 < match.length; i += 2) {
                all &= match[i + 1] == null || String.valueOf(match[i + 1]).equals(String.valueOf(row.get((String) match[i])));
            }
            if (all) {
                found.add(row);
            }
        }
        return found;
    }

    static Map<String, Object> first(List<Map<String, Object>> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        java.util.Collections.addAll(list, items);
        return list;
    }
}
