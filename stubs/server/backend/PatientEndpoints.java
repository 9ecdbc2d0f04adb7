/*
 * Registers handlers on the Backend that look up and change rows in shared tables (events,
 * reports, bills, inpatients, hospitalOrders), mostly filtered by the caller's idcard and often by
 * bee_hosp_id. The event and order helpers find a row of the calling user by evid or sorderid, and
 * the handlers that delete, mark viewed, query state or abort work through them. Recharge, deposit
 * and adpay orders are made by HospitalEndpoints.order, and createSOrder gives it the BigDecimal
 * sum of the caller's unpaid bills. pay, called outside any request while holding the lock on the
 * state map from Backend.start, sets the order to "2", marks the bills it names paid, and turns
 * their "unpaid" events into "paySuccess".
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.HospitalEndpoints.first;
import static backend.HospitalEndpoints.list;
import static backend.HospitalEndpoints.rows;

/**
 * Back-end stand-in endpoints for the hospital's patients: the user's trustees and person events
 * (queue, payment records, hospitalization), viewed/deleted marks, the SI card and its binding page,
 * hospital card recharge, inpatient deposit and daily fees, outpatient bills, and the state of the
 * orders the hospital screens create (HospitalEndpoints.order). Payment stands in for the hospital's
 * pay service and its pay page: an order stays unpaid ("1") until it is aborted ("4") or a test's
 * own call (pay) pays it ("2"); the card-binding service's page binds nothing.
 */
public class PatientEndpoints {

    @SuppressWarnings("unchecked")
    public static void register(final Backend b) {
        b.mhss("secure/medi/BusinessQuery/queryHospitalByHospId", c -> {
            List<Map<String, Object>> found = c.get("bee_hosp_id") == null ? new ArrayList<>() : rows(b, "hospitals", "bee_hosp_id", c.get("bee_hosp_id"));
            return found.isEmpty() ? fail("1", "未查询到该医院") : Backend.okFlat(new LinkedHashMap<>(found.get(0)));
        });
        // the hospital's functions (FunctionModel's fields), by the ids its row lists
        b.mhss("secure/medi/BusinessQuery/queryHospitalFunction", c -> {
            Map<String, Object> hospital = first(rows(b, "hospitals", "bee_hosp_id", c.get("bee_hosp_id", "")));
            if (hospital == null) {
                return fail("1", "未查询到该医院");
            }
            List<Object> functions = new ArrayList<>();
            for (Object id : (List<Object>) hospital.get("functions")) {
                functions.add(obj("functionId", id, "functionName", ((Map<String, Object>) HospitalEndpoints.hospital(b).get("functionNames")).get(id), "sort", String.valueOf(functions.size())));
            }
            return ok(null, "functions", functions);
        });
        // the user's events at the hospital, newest first
        b.mhss("secure/medi/BusinessQuery/refreshPersonInHospEvents", c -> {
            List<Map<String, Object>> events = new ArrayList<>(rows(b, "events", "idcard", c.user().get("idcard"), "bee_hosp_id", c.get("bee_hosp_id", "")));
            events.sort((x, y) -> String.valueOf(y.get("start_time")).compareTo(String.valueOf(x.get("start_time"))));
            List<Object> ds = new ArrayList<>();
            for (Map<String, Object> event : events) {
                Map<String, Object> row = new LinkedHashMap<>(event);
                row.put("action_list", list(obj("para", list(event.get("para")))));
                ds.add(row);
            }
            return ok(null, "ds", ds);
        });
        b.mhss("secure/medi/personevent/updateViewedByBeeHospId", c -> {
            for (Map<String, Object> event : rows(b, "events", "idcard", c.user().get("idcard"), "bee_hosp_id", c.get("bee_hosp_id", ""))) {
                event.put("viewed", "1");
            }
            return ok(null);
        });
        // a lab (barcodeno) or examination (examinationno) report of the user at the hospital
        Backend.Endpoint report = c -> {
            String no = c.get("barcodeno", c.get("examinationno"));
            Map<String, Object> found = no == null ? null : first(rows(b, "reports", "objectid", no, "bee_hosp_id", c.get("bee_hosp_id"), "idcard", c.user().get("idcard")));
            return found == null ? fail("1", "暂无该报告") : Backend.okFlat(new LinkedHashMap<>(found));
        };
        b.mhss("secure/medi/report/getAnalysisReport", report);
        b.mhss("secure/medi/report/getInspectReport", report);
        b.mhss("secure/medi/personevent/getTrustList", c -> ok(null, "ds", rows(b, "trustees", "idcard", c.user().get("idcard"))));
        b.mhss("secure/medi/personevent/getLatestQueueBgEvid", c -> {
            Map<String, Object> event = event(b, c);
            if (event == null) {
                return fail("1", "未查询到排队信息");
            }
            Map<String, Object> para = new LinkedHashMap<>((Map<String, Object>) event.get("para"));
            int difference = Integer.parseInt((String) para.get("queue_index")) - Integer.parseInt((String) para.get("current_index"));
            para.put("difference", String.valueOf(Math.max(difference, 0)));
            return ok(null, "ds", list(obj("evid", event.get("evid"), "action_list", list(obj("para", list(para))))));
        });
        b.mhss("secure/medi/personevent/deleteEventByEvid", c -> {
            Map<String, Object> event = event(b, c);
            if (event == null) {
                return fail("1", "该信息已删除");
            }
            ((List<Object>) HospitalEndpoints.hospital(b).get("events")).remove(event);
            return ok(null);
        });
        b.mhss("secure/medi/personevent/updateViewedById", c -> {
            Map<String, Object> event = event(b, c);
            if (event != null) {
                event.put("viewed", "1");
            }
            return ok(null);
        });
        b.mhss("secure/medi/personevent/getPayRecordList", c -> {
            List<Object> vds = new ArrayList<>();
            for (Map<String, Object> event : rows(b, "events", "idcard", c.user().get("idcard"), "bee_hosp_id", c.get("bee_hosp_id"))) {
                boolean kind = "paymentRecords".equals(c.get("record_type")) ? "paymentRecords".equals(event.get("evt_id"))
                        : java.util.Arrays.asList("paymentRecords", "analysisReport", "mediExamReport").contains(event.get("evt_id"));
                if (kind && String.valueOf(event.get("start_time")).startsWith(c.get("month", "")) && "1".equals(c.get("num", "1"))) {
                    Map<String, Object> row = new LinkedHashMap<>(event);
                    row.put("action_list", list(obj("para", list(event.get("para")))));
                    vds.add(row);
                }
            }
            return ok(null, "vds", vds);
        });
        b.mhss("secure/medi/yycz/query_basic_info", c -> {
            Map<String, Object> person = b.row("persons", "idcard", c.user().get("idcard"));
            Map<String, Object> card = person == null ? null : (Map<String, Object>) person.get("card");
            if (card == null) {
                return fail("1", "未查询到您的社保卡信息");
            }
            return ok(null, "si_card_num", card.get("kh"), "zkrq", String.valueOf(card.get("sbksjxx")).replace("-", ""));
        });
        b.mhss("secure/medi/adpay/queryCardBindUrl", c -> ok(null, "cardbindurl",
                "alipays://platformapi/startapp?appId=20000067&url=" + b.url + "/hospital_third/cardbind.html?state=" + c.user().get("userid")));
        b.mhss("secure/medi/yycz/recharge", c -> {
            if (first(rows(b, "accounts", "jzkh", c.get("jzkh", ""), "idcard", c.user().get("idcard"))) == null) {
                return fail("1", "未查询到该就诊卡");
            }
            return HospitalEndpoints.order(b, c, "recharge", c.get("zje"));
        });
        b.mhss("secure/medi/yyzy/getInHospBaseMsg", c -> {
            Map<String, Object> inpatient = first(rows(b, "inpatients", "objectid", c.get("objectId")));
            if (inpatient == null) {
                return fail("1", "未查询到住院信息");
            }
            double fee = 0;
            for (Map<String, Object> day : (List<Map<String, Object>>) inpatient.get("days")) {
                fee += Double.parseDouble((String) day.get("dayfeeamount"));
            }
            return ok(null, "fee_amount", String.format("%.2f", fee), "pre_pay", inpatient.get("pre_pay"),
                    "be_in_hosp_info", inpatient.get("be_in_hosp_info"), "zyh", inpatient.get("zyh"));
        });
        b.mhss("secure/medi/yyzy/getTotalFeeByEveryday", c -> {
            Map<String, Object> inpatient = first(rows(b, "inpatients", "objectid", c.get("objectid")));
            return ok(null, "fee_list", inpatient == null || !"1".equals(c.get("num", "1")) ? list() : inpatient.get("days"));
        });
        b.mhss("secure/medi/yyzy/getPrePayRecord", c -> {
            Map<String, Object> inpatient = first(rows(b, "inpatients", "objectid", c.get("objectId"), "bee_hosp_id", c.get("bee_hosp_id")));
            return inpatient == null ? fail("1", "未查询到住院信息") : ok(null, "recharge_list", inpatient.get("deposits"));
        });
        b.mhss("secure/medi/yyzy/getDayFeeDetail", c -> {
            Map<String, Object> inpatient = first(rows(b, "inpatients", "objectid", c.get("objectid"), "bee_hosp_id", c.get("bee_hosp_id")));
            for (Object day : inpatient == null ? list() : (List<Object>) inpatient.get("days")) {
                if (((Map<?, ?>) day).get("billdate").equals(c.get("bill_date"))) {
                    return ok(null, "item_fee_list", "1".equals(c.get("num", "1")) ? ((Map<?, ?>) day).get("items") : list());
                }
            }
            return fail("1", "未查询到当日费用");
        });
        b.mhss("secure/medi/yyzy/depositRecharge", c -> HospitalEndpoints.order(b, c, "DepositRecharge", c.get("zje")));
        b.mhss("secure/medi/personevent/queryUnFinishSOrder", c -> {
            List<Object> unfinished = new ArrayList<>();
            for (Map<String, Object> order : b.table("hospitalOrders")) {
                if (order.get("idcard").equals(c.user().get("idcard")) && "1".equals(order.get("orderstate"))
                        && (c.get("bee_hosp_id") == null || c.get("bee_hosp_id").equals(order.get("bee_hosp_id")))) {
                    unfinished.add(obj("sorderid", order.get("sorderid"), "zje", order.get("zje"), "bee_hosp_name", order.get("bee_hosp_name"),
                            "selfpayflag", "1"));
                }
            }
            return ok(null, "unfinishds", unfinished, "count", String.valueOf(unfinished.size()));
        });
        Backend.Endpoint payUrl = c -> {
            Map<String, Object> order = order(b, c);
            return order == null ? fail("1", "未查询到该订单")
                    : ok(null, "flag", "0", "payurl", b.url + "/hospital_third/pay.html?sorderid=" + order.get("sorderid") + "&yhdm=" + c.get("yhdm"));
        };
        b.mhss("secure/medi/adpay/queryPayUrl", payUrl);
        Backend.Endpoint state = c -> {
            Map<String, Object> order = order(b, c);
            return order == null ? fail("1", "未查询到该订单")
                    : ok(null, "orderstate", order.get("orderstate"), "orderdesc", "1".equals(order.get("orderstate")) ? "订单未支付" : "");
        };
        b.mhss("secure/medi/adpay/queryPaymentState", state);
        b.mhss("secure/medi/yycz/queryPaymentState", state);
        b.mhss("secure/medi/yyzy/queryZyPaymentState", state);
        b.mhss("secure/medi/yygh/queryGhPaymentState", state);
        b.mhss("secure/medi/adpay/abortPayBySorderid", c -> {
            Map<String, Object> order = order(b, c);
            if (order == null) {
                return fail("1", "未查询到该订单");
            }
            if ("1".equals(order.get("orderstate"))) {
                order.put("orderstate", "4");
            }
            return ok(null, "orderstate", order.get("orderstate"), "orderdesc", "");
        });
        b.mhss("secure/medi/adpay/queryJfsqdList", c -> {
            List<Object> bills = new ArrayList<>();
            for (Map<String, Object> bill : rows(b, "bills", "idcard", c.user().get("idcard"), "objectid", c.get("objectid"))) {
                if ("0".equals(bill.get("paid"))) {
                    bills.add(bill);
                }
            }
            List<Object> objects = new ArrayList<>();
            for (Object bill : bills) {
                objects.add(obj("objectid", ((Map<?, ?>) bill).get("objectid"), "total_cost", ((Map<?, ?>) bill).get("zje")));
            }
            return ok(null, "ds", bills, "object_list", objects,
                    "methods", list(obj("method_id", "Alipay", "method_name", "支付宝"), obj("method_id", "WeChat", "method_name", "微信支付")));
        });
        // one bill (advice) of the patient, with its doctor and items
        b.mhss("secure/medi/personevent/getPersonEventInfo", c -> {
            Map<String, Object> bill = first(rows(b, "bills", "idcard", c.user().get("idcard"), "objectid", c.get("objectid"), "bee_hosp_id", c.get("bee_hosp_id")));
            if (bill == null) {
                return fail("1", "未查询到该交费单");
            }
            Map<String, Object> detail = new LinkedHashMap<>(bill);
            detail.put("total_cost", bill.get("zje"));
            return Backend.okFlat(detail);
        });
        b.mhss("secure/medi/adpay/calculatePayment", c -> {
            double total = 0;
            int num = 0;
            for (Map<String, Object> bill : rows(b, "bills", "idcard", c.user().get("idcard"))) {
                if (String.valueOf(c.get("objectids", "")).contains((String) bill.get("objectid"))) {
                    total += Double.parseDouble((String) bill.get("zje"));
                    num++;
                }
            }
            return ok(null, "zje", String.format("%.2f", total), "num", String.valueOf(num));
        });
        // a bill already in an unpaid order of this patient is a payment still running
        b.mhss("secure/medi/adpay/hasRunningProcess", c -> {
            for (Map<String, Object> order : b.table("hospitalOrders")) {
                if ("adpay".equals(order.get("sordertype")) && "1".equals(order.get("orderstate")) && String.valueOf(order.get("prid")).equals(c.get("prid"))
                        && c.get("adviceid") != null && String.valueOf(order.get("objectid_list")).contains(c.get("adviceid"))) {
                    return ok(null, "hasRunningProcess", "1", "piid", order.get("sorderid"));
                }
            }
            return ok(null, "hasRunningProcess", "0");
        });
        // the order's amount is the sum of the user's unpaid bills it names
        b.mhss("secure/medi/adpay/createSOrder", c -> {
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (Map<String, Object> bill : rows(b, "bills", "idcard", c.user().get("idcard"), "paid", "0")) {
                if (c.get("objectid_list", "").contains((String) bill.get("objectid"))) {
                    total = total.add(new java.math.BigDecimal((String) bill.get("zje")));
                }
            }
            return HospitalEndpoints.order(b, c, "adpay", total.toPlainString());
        });
        b.on("/hospital_third/pay.html", c -> {
            Map<String, Object> order = null;
            for (Map<String, Object> o : b.table("hospitalOrders")) {
                order = o.get("sorderid").equals(c.get("sorderid")) ? o : order;
            }
            return HomeEndpoints.page(c, "医院支付", order == null ? "未查询到该订单" : "订单 " + order.get("sorderid") + "，金额 " + order.get("zje")
                    + " 元，" + ("2".equals(order.get("orderstate")) ? "已支付" : "未支付"));
        });
        b.on("/hospital_third/cardbind.html", c -> HomeEndpoints.page(c, "就诊卡绑定", "请在发卡机构核验身份后绑定；本页未绑定任何卡"));
    }

    /**
     * A test's own call, standing for the hospital's pay service: pays this hospital order
     * (orderstate "2"), and with it the bills it names, whose unpaid events end as paid. Nothing
     * else pays one; the pay page leaves every order unpaid.
     */
    @SuppressWarnings("unchecked")
    public static void pay(String sorderid) {
        Map<String, Object> state = Backend.start();
        synchronized (state) {
            for (Map<String, Object> order : (List<Map<String, Object>>) state.getOrDefault("hospitalOrders", new ArrayList<>())) {
                if (sorderid.equals(order.get("sorderid"))) {
                    order.put("orderstate", "2");
                    for (Map<String, Object> bill : (List<Map<String, Object>>) HospitalEndpoints.hospital(state).get("bills")) {
                        if (String.valueOf(order.get("objectid_list")).contains((String) bill.get("objectid"))) {
                            bill.put("paid", "1");
                            for (Map<String, Object> event : (List<Map<String, Object>>) HospitalEndpoints.hospital(state).get("events")) {
                                if ("unpaid".equals(event.get("evt_id")) && bill.get("objectid").equals(((Map<?, ?>) event.get("para")).get("objectid"))) {
                                    event.putAll(obj("evt_id", "paySuccess", "title", "交费成功", "is_pay", "0"));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** The user's person event named by evid. */
    static Map<String, Object> event(Backend b, Backend.Call c) {
        return first(rows(b, "events", "evid", c.get("evid"), "idcard", c.user().get("idcard")));
    }

    /** The user's order named by sorderid. */
    static Map<String, Object> order(Backend b, Backend.Call c) {
        for (Map<String, Object> order : b.table("hospitalOrders")) {
            if (order.get("sorderid").equals(c.get("sorderid")) && order.get("idcard").equals(c.user().get("idcard"))) {
                return order;
            }
        }
        return null;
    }
}
