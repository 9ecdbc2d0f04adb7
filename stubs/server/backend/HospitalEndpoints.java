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
 * Back-end stand-in endpoints for the hospital (the s/medi services of other cities'
 * medical tabs): a hospital's sections and departments, its doctors, today's registration
 * schedule, the patient's hospital cards and the registration order (挂号). The hospital data
 * (hospitals, departments, doctors, cards, trustees, events, inpatients, bills) is in
 * hospital-seed.json beside this file, with the booking process (yygh) put beside the other
 * process definitions; orders live in the state under "hospitalOrders". Booking (预约) holds a
 * doctor's numbers of a half day in the coming week. Answers
 * carry their fields at the top, where the hospital screens read them.
 */
public class HospitalEndpoints {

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
        b.mhss("secure/medi/personevent/queryBeeHospNotice", c -> {
            Map<String, Object> hospital = first(rows(b, "hospitals", "bee_hosp_id", c.get("bee_hosp_id", "")));
            return hospital == null ? fail("1", "未查询到该医院") : ok(null, "registration_notes", hospital.get("registration_notes"));
        });
        // ---- booking (yygh): a doctor works each half day of the coming week; numbers left are the doctor's less the bookings held ----
        b.mhss("secure/medi/yygh/confirmAppointment", c -> {
            Map<String, Object> doc = first(rows(b, "doctors", "bee_hosp_id", c.get("bee_hosp_id", ""), "doc_id", c.get("doctor_id", "")));
            Map<String, Object> hospital = first(rows(b, "hospitals", "bee_hosp_id", c.get("bee_hosp_id", "")));
            return doc == null || hospital == null ? fail("1", "未查询到该医生的排班")
                    : reserve(b, c.user(), hospital, doc, c.get("sch_date", ""), c.get("day_type", ""), c.get("hysj", ""), c.get("prid", (String) c.user().get("idcard")), null);
        });
        b.mhss("secure/medi/yygh/queryDayReserveList", c -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<Object> ds = new ArrayList<>();
            for (Map<String, Object> event : rows(b, "events", "idcard", c.user().get("idcard"), "bee_hosp_id", c.get("bee_hosp_id", ""), "evt_id", "reserve")) {
                Map<String, Object> held = first(rows(b, "reservations", "evid", event.get("evid"), "status", "reserved", "visit_date", today));
                if (held != null && (c.get("reserve_evids") == null || c.get("reserve_evids").contains((String) event.get("evid")))) {
                    ds.add(obj("evid", event.get("evid"), "para", Backend.GSON.toJson(event.get("para"))));
                }
            }
            return ok(null, "ds", ds);
        });
        // the choices the booking pages save into the running yygh process
        b.mhss("secure/medi/yygh/saveDept", c -> save(b, c, first(rows(b, "departments", "dept_id", c.get("dept_id", ""))), "dept_id", "dept_name"));
        Backend.Endpoint saveSch = c -> {
            Map<String, Object> vars = Processes.vars(b, c.get("piid"));
            String[] sch = c.get("sch_id", "").split("-", 2);
            Map<String, Object> doc = first(rows(b, "doctors", "bee_hosp_id", vars.get("ztid"), "doc_id", sch[0]));
            if (doc == null || sch.length < 2 || !sch[1].matches("\\d{4}-\\d{2}-\\d{2}-(am|pm)") || left(b, doc, sch[1].substring(0, 10), sch[1].substring(11)) <= 0) {
                return fail("1", "该时段已约满，请选择其他时间");
            }
            String hysj = c.get("start_time") == null ? ("am".equals(sch[1].substring(11)) ? "08:00-12:00" : "14:00-17:00") : c.get("start_time") + "-" + c.get("end_time", "");
            return save(b, c, obj("doctor_id", doc.get("doc_id"), "doctor_name", doc.get("doc_name"), "cost", doc.get("cost"), "dept_id", doc.get("dept_id"),
                    "dept_name", doc.get("dept_name"), "sch_date", sch[1].substring(0, 10), "day_type", sch[1].substring(11), "hysj", hysj),
                    "doctor_id", "doctor_name", "cost", "dept_id", "dept_name", "sch_date", "day_type", "hysj");
        };
        b.mhss("secure/medi/yygh/saveSch", saveSch);
        b.mhss("secure/medi/yygh/queryGhxx", c -> {
            Map<String, Object> vars = Processes.vars(b, c.get("piid"));
            if (vars.isEmpty()) {
                return fail("1", "业务流程不存在");
            }
            Map<String, Object> user = c.user();
            return ok(null, "bee_hosp_name", vars.get("ztmc"), "name", user.get("name"), "dept_name", vars.get("dept_name"), "doctor_name", vars.get("doctor_name"),
                    "sch_date", vars.get("sch_date"), "hysj", vars.get("hysj"), "cost", vars.get("cost"));
        });
        b.mhss("secure/medi/yygh/queryGhcgxx", c -> {
            Map<String, Object> held = first(rows(b, "reservations", "piid", c.get("piid", ""), "idcard", c.user().get("idcard")));
            return held == null ? fail("1", "未查询到预约信息") : Backend.okFlat(new LinkedHashMap<>(held));
        });
        Processes.ACTIONS.put("yyghConfirm", (bk, process) -> {
            Map<String, Object> vars = (Map<String, Object>) process.get("vars");
            Map<String, Object> doc = first(rows(bk, "doctors", "bee_hosp_id", vars.get("ztid"), "doc_id", vars.get("doctor_id")));
            Map<String, Object> hospital = first(rows(bk, "hospitals", "bee_hosp_id", vars.get("ztid")));
            if (doc == null || hospital == null || vars.get("sch_date") == null) {
                return fail("1", "请先选择医生和就诊时间");
            }
            Map<String, Object> user = bk.row("users", "userid", vars.get("userid"));
            Map<String, Object> answer = reserve(bk, user, hospital, doc, (String) vars.get("sch_date"), (String) vars.get("day_type"), (String) vars.get("hysj"),
                    (String) user.get("idcard"), (String) process.get("piid"));
            return "0".equals(answer.get("errorcode")) ? null : answer;
        });
        b.mhss("secure/medi/yygh/ghRecharge", c -> {
            Map<String, Object> doc = first(rows(b, "doctors", "bee_hosp_id", c.get("bee_hosp_id"), "doc_id", c.get("doctor_id")));
            if (doc == null || ((Number) doc.get("remain")).intValue() <= 0) {
                return fail("1", "该时间段挂号已满，请选择其他时间");
            }
            return order(b, c, c.get("sordertype", "register"), (String) doc.get("cost"));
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

    /** Books a doctor's half day for the user (a held reservation and its "reserve" event), if numbers are left. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> reserve(Backend b, Map<String, Object> user, Map<String, Object> hospital, Map<String, Object> doc, String date, String half,
                                       String hysj, String prid, String piid) {
        if (!week().contains(date) || left(b, doc, date, half) <= 0) {
            return fail("1", "该时段已约满，请选择其他时间");
        }
        String evid = "E" + Backend.random(8);
        String objectid = "YY" + Backend.random(8);
        Map<String, Object> para = obj("objectid", objectid, "prid", prid, "bee_hosp_id", hospital.get("bee_hosp_id"), "bee_hosp_name", hospital.get("bee_hosp_name"),
                "doctor_name", doc.get("doc_name"), "doctor_id", doc.get("doc_id"), "hysj", hysj, "rsrc_type", doc.get("rsrctype"), "dept_name", doc.get("dept_name"),
                "day_type", half, "visit_date", date, "cost", doc.get("cost"), "dept_id", doc.get("dept_id"), "name", user.get("name"));
        int num = ((Number) doc.get("remain")).intValue() - left(b, doc, date, half) + 1;
        ((List<Object>) hospital(b).get("reservations")).add(obj("evid", evid, "idcard", user.get("idcard"), "objectid", objectid, "status", "reserved",
                "registered", "N", "doctor_id", doc.get("doc_id"), "doctor_name", doc.get("doc_name"), "dept_name", doc.get("dept_name"), "visit_date", date,
                "day_type", half, "hysj", hysj, "num", String.valueOf(num), "bee_hosp_name", hospital.get("bee_hosp_name"), "piid", piid));
        ((List<Object>) hospital(b).get("events")).add(obj("evid", evid, "idcard", user.get("idcard"), "bee_hosp_id", hospital.get("bee_hosp_id"),
                "hosp_title", hospital.get("bee_hosp_name"), "evt_id", "reserve", "title", "预约成功", "subtitle", doc.get("dept_name") + " " + doc.get("doc_name") + " " + date,
                "start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "viewed", "0", "para", para));
        return ok(null, "evid", evid, "objectid", objectid, "num", String.valueOf(num));
    }

    /** Numbers of a doctor's half day not yet held by a booking. */
    static int left(Backend b, Map<String, Object> doc, String date, String half) {
        return ((Number) doc.get("remain")).intValue() - rows(b, "reservations", "doctor_id", doc.get("doc_id"), "visit_date", date, "day_type", half, "status", "reserved").size();
    }

    /** The days that can be booked: the seven after today. */
    static List<String> week() {
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            days.add(java.time.LocalDate.now().plusDays(i).toString());
        }
        return days;
    }

    /** Stores the named fields of a choice into the running booking process, or refuses an unknown choice or process. */
    static Map<String, Object> save(Backend b, Backend.Call c, Map<String, Object> choice, String... fields) {
        Map<String, Object> vars = Processes.vars(b, c.get("piid"));
        if (vars.isEmpty() || choice == null) {
            return fail("1", vars.isEmpty() ? "业务流程不存在" : "所选项目不存在");
        }
        for (String field : fields) {
            vars.put(field, choice.get(field));
        }
        return ok(null);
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
                ((Map<String, Object>) state.get("processDefs")).putAll((Map<String, Object>) hospital.remove("processDefs"));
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
