package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.HomeEndpoints.page;

/**
 * Back-end stand-in endpoints for other cities' home modules and tabs: the items of a
 * card transaction (Zibo's card record detail), read from the user's person record in seed.json
 * whose "records" hold the card's transactions and their "items". The transactions themselves are
 * PersonalRightsEndpoints' secure/businessQuery/getCardTrans. Weihai's personal messages (the user's messages of seed.json).
 * And the person events the medical tab hands to its page
 * (the user's events at every hospital, as the hospital screens read them, in hospital-seed.json).
 */
public class CityHomeEndpoints {

    public static void register(final Backend b) {
        // ---- Zibo: the items of one card transaction, by its serial number (jshid) ----
        b.mhss("secure/businessQuery/queryCardScriptItem", c -> {
            Map<String, Object> p = PersonalRightsEndpoints.person(b, c);
            for (Object o : p == null ? new ArrayList<>() : (List<?>) p.get("records")) {
                Map<?, ?> record = (Map<?, ?>) o;
                if (c.get("jshid", "").equals(record.get("xflsh"))) {
                    List<Object> rows = new ArrayList<>();
                    for (Object i : record.get("items") == null ? new ArrayList<>() : (List<?>) record.get("items")) {
                        Map<?, ?> item = (Map<?, ?>) i;
                        rows.add(obj("yyxmmc", item.get("xm"), "gg", item.get("gg") == null ? "" : item.get("gg"),
                                "sl", new BigDecimal(String.valueOf(item.get("sl"))).stripTrailingZeros().toPlainString(),
                                "dj", money(item.get("dj")), "zje", money(item.get("zje"))));
                    }
                    List<Object> page = page(rows, c);
                    return ok(page, "ds", page);
                }
            }
            return fail("1", "未查询到该笔交易");
        });

        // ---- Weihai personal messages module: the user's own messages, a page of them ----
        b.mhss("common/businessQuery/getPerRemindInfo", c -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : InformationEndpoints.personalMessages(b, c.user())) {
                String text = String.valueOf(m.get("content"));
                rows.add(obj("title", m.get("title"), "url", m.get("url"), "prefixion", text.length() > 30 ? text.substring(0, 30) : text,
                        "updatetime", m.get("updatetime"), "uploadfiles", ""));
            }
            return ok(page(rows, c));
        });

        // ---- medical tab: the signed-in user's person events, newest first ----
        b.mhss("secure/medi/BusinessQuery/refreshPersonEvents", c -> {
            List<Map<String, Object>> events = new ArrayList<>(HospitalEndpoints.rows(b, "events", "idcard", c.user().get("idcard")));
            events.sort((x, y) -> String.valueOf(y.get("start_time")).compareTo(String.valueOf(x.get("start_time"))));
            List<Object> ds = new ArrayList<>();
            for (Map<String, Object> event : events) {
                Map<String, Object> row = new LinkedHashMap<>(event);
                row.put("action_list", Collections.singletonList(obj("para", Collections.singletonList(event.get("para")))));
                ds.add(row);
            }
            return ok(null, "ds", ds);
        });
    }

    private static String money(Object amount) {
        return new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
