package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Test-only, and no code of the app or of the stand-in server calls it: it plays the payment
 * provider's notice that never comes here, so that a test can see what the app does once the
 * server says an order is paid. It also reads back the orders the server recorded.
 */
public final class TestBilling {

    private TestBilling() {
    }

    /** The user's orders as the server recorded them, newest first (copies). */
    public static List<Map<String, Object>> orders(StandInServer server, String userId) {
        synchronized (server) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : server.store("order").where(o -> userId.equals(o.get("userId")))) {
                out.add(new java.util.LinkedHashMap<>(o));
            }
            return out;
        }
    }

    /** Marks the order paid and credits it: the tickets of a top-up, else the membership bought. */
    public static void pay(StandInServer server, String outTradeNo) {
        synchronized (server) {
            for (Map<String, Object> o : server.store("order").rows.values()) {
                if (outTradeNo.equals(o.get("outTradeNo"))) {
                    o.put("status", "PAID");
                    credit(server, o);
                    return;
                }
            }
            throw new IllegalArgumentException("no order " + outTradeNo);
        }
    }

    private static void credit(StandInServer server, Map<String, Object> o) {
        for (Map<String, Object> t : StandInServer.list(server.seed.get("ticketPriceSets"))) {
            if (t.get("ticketType").equals(o.get("goodsType"))) {
                int count = ((Number) t.get("ticketCount")).intValue();
                server.store("ticketLog").add(Store.map("userId", o.get("userId"), "type", "点券充值",
                        "usedTicket", count, "_delta", count));
                return;
            }
        }
        Map<String, Object> user = server.store("user").get(Store.str(o.get("userId")));
        Calendar until = Calendar.getInstance();
        until.add(Calendar.YEAR, 1);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(until.getTime());
        if ("TEAM_MEMBER".equals(o.get("goodsType"))) {
            user.put("teamVip", true);
            user.put("teamExpirationDate", date);
        } else {
            user.put("vipStatus", 1);
            user.put("isVip", true);
            user.put("vipGrade", o.get("goodsType"));
            user.put("vipExpirationDate", date);
        }
    }
}
