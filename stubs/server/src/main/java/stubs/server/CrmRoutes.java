package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonParser;

import stubs.server.StandInServer.Req;
import stubs.server.Store.Refusal;

/**
 * Part of the stand-in for the app's backend server (see StandInServer): the CRM records
 * (customers, contacts, follow-ups, work summaries and cycle reports, opportunities, contract
 * orders, after-sales records, tasks, remarks, comments), the home figures computed from them, and
 * the potential-customer ("resource") leads with the caller's tags. The seven
 * /webapi/rest/{module}/ record types share one set of handlers, driven by Module.
 */
final class CrmRoutes {

    static final long DAY = 24 * 60 * StandInServer.MINUTE;

    /** A record type: its store, id key, the request keys naming one or several, and its list filters. */
    static final class Module {
        final String name;
        final String store;
        final String key;
        final String[] oneKeys;
        final String[] manyKeys;
        final String what;
        final String[][] filters;
        /** The /webapi/rest/{name}/ operations the app calls for this type. */
        String ops;

        Module(String name, String key, String[] oneKeys, String[] manyKeys, String what, String filters) {
            this.name = name;
            this.store = name;
            this.key = key;
            this.oneKeys = oneKeys;
            this.manyKeys = manyKeys;
            this.what = what;
            String[] parts = filters.split(";");
            this.filters = new String[parts.length][];
            for (int i = 0; i < parts.length; i++) {
                this.filters[i] = (parts[i] + ":").split(":", -1);
            }
        }
    }

    static final Module CUSTOMER = new Module("customer", "customerId", a("customerId"), a("customerIds", "customerId", "ids"), "客户",
            "customerName:like:customerName;customerTypes:in:customerType;employeeNumTypes:in:employeeNumber;"
            + "personCharge:in:chargeUserId;participant:share;provinces:in:province;customerPrimaryIndustry:in:industry;"
            + "customerSecondaryIndustry:in:industryDetail;sources:in:source;createType:scope;customerCreateTimeStart:from;"
            + "customerCreateTimeEnd:to;searchKey:like:customerName|phone;roleTypes:in:roleType");
    static final Module CONTACTS = new Module("contacts", "contactsId", a("contactsId"), a("contactsIds", "contactsId", "ids"), "联系人",
            "contactName:like:name;chargeUsers:in:chargeUserId;participant:share;contactCreateStartTime:from;"
            + "contactCreateEndTime:to;searchKey:like:name|mobile|customerName");
    static final Module OPPORTUNITY = new Module("opportunity", "opportunityId", a("opportunityId"),
            a("opportunityIds", "opportunityId", "ids"), "销售商机",
            "opportunityName:like:opportunityName|customerName;createOpportunityType:scope;importantTypes:in:importance;"
            + "progresses:in:progress;personCharge:in:chargeUserId;participant:share;opportunityCreateTimeStart:from;"
            + "opportunityCreateTimeEnd:to;searchKey:like:opportunityName|customerName");
    static final Module SALES = new Module("sales", "saleId", a("saleId"), a("saleIds", "saleId", "ids"), "合同订单",
            "customerName:like:customerName;opportunityName:like:opportunityName;saleSignedUser:like:saleSignedUser;"
            + "createSalesType:scope;importantTypes:in:important;progresses:in:progress;chargeUsers:in:chargeUserId;"
            + "saleCreateTimeStart:from;saleCreateTimeEnd:to;searchKey:like:saleName|saleNo|customerName");
    static final Module SERVICE = new Module("service", "serviceId", a("serviceId"), a("serviceIds", "serviceId", "ids"),
            "售后记录", "customerName:like:customerName;saleName:like:saleName;status:in:status;importantTypes:in:important;"
            + "createServiceType:scope;chargeUsers:in:chargeUserId;serviceCreateTimeStart:from;serviceCreateTimeEnd:to;"
            + "searchKey:like:title|customerName");
    static final Module COMMUNICATION = new Module("communication", "id", a("communicationId", "commId", "id"),
            a("commIds", "ids", "communicationId", "id"), "跟进记录", "commType:in:commType;status:in:commStatus;"
            + "createUsers:in:createById;queryTypes:review;followCreateStartTime:from;followCreateEndTime:to;"
            + "searchKey:like:theme|customerName");
    static final Module NOTES = new Module("notes", "id", a("noteId", "id"), a("notesIds", "noteIds", "ids", "noteId", "id"),
            "工作总结", "notesType:in:type;notesSource:review;queryTypes:review;searchKey:like:title;type:in:type");
    static final Module[] MODULES = {CUSTOMER, CONTACTS, OPPORTUNITY, SALES, SERVICE, COMMUNICATION, NOTES};

    /** Text fields each record type always carries ("" when the form left them out): the app reads them unchecked. */
    static final Map<Module, String[]> TEXT = new java.util.HashMap<>();

    static {
        CUSTOMER.ops = " find get add delete changeCharge findParticipant updateShareEmployee getFilter ";
        CONTACTS.ops = " find get delete changeCharge findParticipant findTab getFilter ";
        OPPORTUNITY.ops = " find get add update delete changeCharge findParticipant updateShareEmployee findTab getFilter ";
        SALES.ops = OPPORTUNITY.ops;
        SERVICE.ops = OPPORTUNITY.ops;
        COMMUNICATION.ops = " find get delete review findTab getFilter ";
        NOTES.ops = " find get add addToDraft update delete review getFilter ";
        TEXT.put(CUSTOMER, a("customerName", "customerType", "roleType", "industry", "industryDetail", "province", "city",
                "address", "phone", "website", "employeeNumber", "description", "remark", "source", "clientType",
                "contactsId", "name", "mobile", "contactsMobile"));
        TEXT.put(CONTACTS, a("name", "mobile", "phone", "email", "position", "department", "qq", "wechat", "remark",
                "customerId", "customerName", "important", "searchValue"));
        TEXT.put(OPPORTUNITY, a("opportunityName", "customerId", "customerName", "contactsId", "contactsName", "progress",
                "importance", "competitor", "transactionAmount", "closingTime", "currency"));
        TEXT.put(SALES, a("saleName", "saleNo", "customerId", "customerName", "contactsId", "contactsName", "opportunityId",
                "opportunityName", "progress", "important", "saleSignedUser", "saleTime", "expireTime", "totalAmount", "remark"));
        TEXT.put(SERVICE, a("title", "content", "customerId", "customerName", "saleId", "saleName", "opportunityId",
                "opportunityName", "status", "important", "postDate", "finishDate", "remark"));
        TEXT.put(COMMUNICATION, a("theme", "content", "commType", "commTime", "startTime", "endTime", "customerId",
                "customerName", "contactsId", "contactsName"));
        TEXT.put(NOTES, a("type", "title", "startTime", "endTime", "summary", "experience", "nextPlan", "copymail"));
    }

    final StandInServer s;

    CrmRoutes(StandInServer s) {
        this.s = s;
    }

    static String[] a(String... keys) {
        return keys;
    }

    Store st(String name) {
        return s.store(name);
    }

    static String str(Object o) {
        return Store.str(o);
    }

    static Map<String, Object> map(Object... kv) {
        return Store.map(kv);
    }

    // ---- who sees and who changes a record ----

    boolean visible(Map<String, Object> rec, Map<String, Object> me) {
        if (!StandInServer.company(me).equals(rec.get("_companyId"))) {
            return false;
        }
        String id = StandInServer.id(me);
        if (Boolean.TRUE.equals(rec.get("isDraft"))) {
            return id.equals(rec.get("createById"));
        }
        return "1".equals(rec.get("clientType")) || StandInServer.admin(me) || id.equals(rec.get("chargeUserId"))
                || id.equals(rec.get("createById")) || share(rec).contains(id)
                || Store.ids(str(rec.get("auditIds"))).contains(id) || Store.ids(str(rec.get("sendIds"))).contains(id);
    }

    boolean editable(Map<String, Object> rec, Map<String, Object> me) {
        String id = StandInServer.id(me);
        return StandInServer.company(me).equals(rec.get("_companyId"))
                && (StandInServer.admin(me) || id.equals(rec.get("chargeUserId")) || id.equals(rec.get("createById")));
    }

    static List<String> share(Map<String, Object> rec) {
        return Store.strings(rec.get("_share"));
    }

    Map<String, Object> find(Module m, String id, Map<String, Object> me) {
        Map<String, Object> rec = st(m.store).need(id, m.what);
        if (!visible(rec, me)) {
            throw new Refusal(m.what + "不存在");
        }
        return rec;
    }

    Map<String, Object> findEditable(Module m, String id, Map<String, Object> me) {
        Map<String, Object> rec = find(m, id, me);
        if (!editable(rec, me)) {
            throw new Refusal("您没有操作该" + m.what + "的权限");
        }
        return rec;
    }

    List<Map<String, Object>> many(Module m, Req r, Map<String, Object> me) {
        List<String> ids = Store.ids(r.first(m.manyKeys));
        if (ids.isEmpty()) {
            throw new Refusal("请选择" + m.what);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids) {
            out.add(findEditable(m, id, me));
        }
        return out;
    }

    List<Map<String, Object>> people(List<String> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String uid : ids) {
            String name = s.userName(uid);
            out.add(map("userId", uid, "userName", name, "name", name));
        }
        return out;
    }

    // ---- the generic record handlers ----

    boolean matches(Module m, Map<String, Object> rec, Req r, Map<String, Object> me) {
        String id = StandInServer.id(me);
        for (String[] f : m.filters) {
            String v = r.s(f[0]);
            if (v.isEmpty()) {
                continue;
            }
            boolean ok;
            switch (f[1]) {
                case "like":
                    ok = false;
                    for (String field : f[2].split("\\|")) {
                        ok |= Store.like(rec.get(field), v);
                    }
                    break;
                case "in":
                    ok = Store.in(f[2].equals("commStatus") ? commStatus(rec) : rec.get(f[2]), v);
                    break;
                case "share":
                    ok = false;
                    for (String uid : Store.ids(v)) {
                        ok |= share(rec).contains(uid);
                    }
                    break;
                case "scope":
                    ok = v.equals("1") ? id.equals(rec.get("chargeUserId")) : v.equals("2") ? share(rec).contains(id)
                            : !v.equals("3") || id.equals(rec.get("createById"));
                    break;
                case "review":
                    boolean sent = !Boolean.TRUE.equals(rec.get("isDraft"));
                    ok = v.equals("0") ? id.equals(rec.get("createById"))
                            : v.equals("3") ? sent && Store.ids(str(rec.get("auditIds"))).contains(id)
                            : !v.equals("4") || sent && Store.ids(str(rec.get("sendIds"))).contains(id);
                    break;
                case "from":
                    ok = StandInServer.startOfDay(v) < 0 || ((Number) rec.get("createTime")).longValue() >= StandInServer.startOfDay(v);
                    break;
                case "to":
                    ok = StandInServer.startOfDay(v) < 0 || ((Number) rec.get("createTime")).longValue() < StandInServer.startOfDay(v) + DAY;
                    break;
                default:
                    ok = true;
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    List<Map<String, Object>> list(Module m, Req r, Map<String, Object> me) {
        boolean highSeas = m == CUSTOMER && ("1".equals(r.s("clientType")) || "公海客户".equals(r.s("clientType")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : st(m.store).where(x -> visible(x, me) && matches(m, x, r, me))) {
            if (m != CUSTOMER || highSeas == "1".equals(rec.get("clientType"))) {
                out.add(view(m, rec, me));
            }
        }
        return out;
    }

    /** The record as the app's list and detail beans read it. */
    Map<String, Object> view(Module m, Map<String, Object> rec, Map<String, Object> me) {
        Map<String, Object> v = new LinkedHashMap<>(rec);
        String charge = s.userName(rec.get("chargeUserId"));
        String creator = s.userName(rec.get("createById"));
        List<Map<String, Object>> sharing = people(share(rec));
        v.put("chargeUserName", charge);
        v.put("createByName", creator);
        v.put("createByUser", creator);
        v.put("shareList", sharing);
        v.put("participants", sharing);
        boolean edit = editable(rec, me);
        v.put("canUpdate", edit);
        v.put("canDelete", edit);
        v.put("canChangeCharge", edit);
        for (String k : TEXT.get(m)) {
            v.putIfAbsent(k, "");
        }
        if (m == COMMUNICATION || m == NOTES) {
            v.put("auditList", people(Store.ids(str(rec.get("auditIds")))));
            v.put("sendList", people(Store.ids(str(rec.get("sendIds")))));
        }
        if (m == CUSTOMER) {
            v.put("userId", rec.get("chargeUserId"));
            v.put("userName", charge);
            v.put("customerShareList", sharing);
            for (Map<String, Object> c : st("contacts").where(c -> rec.get("customerId").equals(c.get("customerId")))) {
                v.put("contactsId", c.get("contactsId"));
                v.put("name", c.get("name"));
                v.put("mobile", c.get("mobile"));
                v.put("contactsMobile", c.get("mobile"));
            }
        } else if (m == CONTACTS) {
            Map<String, Object> customer = st("customer").get(str(rec.get("customerId")));
            v.put("customerType", customer == null ? "" : str(customer.get("customerType")));
            v.put("roleType", customer == null ? "" : str(customer.get("roleType")));
            v.put("companyName", rec.containsKey("companyName") ? rec.get("companyName") : str(rec.get("customerName")));
            v.put("contactsShareList", sharing);
            v.put("detail", str(rec.get("remark")));
        } else if (m == COMMUNICATION) {
            v.put("contentValue", str(rec.get("content")));
            v.put("dateValue", str(rec.get("commTime")).isEmpty() ? "" : StandInServer.today("yyyy-MM-dd", Long.parseLong(str(rec.get("commTime")))));
            v.put("commStatus", commStatus(rec));
            v.put("commstartTime", str(rec.get("startTime")));
            v.put("commStartTime", str(rec.get("startTime")));
            v.put("commEndTime", str(rec.get("endTime")));
            v.put("detail", str(rec.get("content")));
        } else if (m == NOTES) {
            String type = str(rec.get("type"));
            v.put("typeValue", type.equals("DAY") ? "日报" : type.equals("WEEK") ? "周报" : type.equals("MONTH") ? "月报" : type);
            for (String k : new String[]{"start", "end"}) {
                v.put(k + "Value", str(rec.get(k + "Time")));
            }
            for (String k : new String[]{"summary", "experience", "nextPlan"}) {
                v.put(k + "Value", str(rec.get(k)));
            }
        }
        return v;
    }

    void register() {
        for (Module m : MODULES) {
            op(m, "find", 'O', r -> {
                Map<String, Object> me = s.me(r);
                Map<String, Object> page = Store.pageA(list(m, r, me), r.s("pageNo"), r.s("pageSize"));
                return page;
            });
            op(m, "get", 'O', r -> detail(m, find(m, r.first(m.oneKeys), s.me(r)), s.me(r)));
            op(m, "add", 'O', r -> {
                Map<String, Object> me = s.me(r);
                Map<String, Object> rec = create(m, r, me, false);
                r.message = "添加成功";
                return view(m, rec, me);
            });
            op(m, "addToDraft", 'O', r -> view(m, create(m, r, s.me(r), true), s.me(r)));
            op(m, "update", 'O', r -> {
                Map<String, Object> me = s.me(r);
                r.message = "修改成功";
                return view(m, update(m, findEditable(m, r.first(m.oneKeys), me), r, me), me);
            });
            op(m, "delete", 'O', r -> {
                for (Map<String, Object> rec : many(m, r, s.me(r))) {
                    st(m.store).remove(str(rec.get(m.key)));
                }
                r.message = "删除成功";
                return null;
            });
            op(m, "changeCharge", 'O', r -> {
                Map<String, Object> me = s.me(r);
                List<Map<String, Object>> to = s.usersOf(me, r.s("toUserIds"));
                if (to.isEmpty()) {
                    throw new Refusal("请选择负责人");
                }
                List<Map<String, Object>> recs = m == CUSTOMER && "1".equals(r.s("clientType"))
                        ? highSeas(r, me) : many(m, r, me);
                for (Map<String, Object> rec : recs) {
                    rec.put("chargeUserId", StandInServer.id(to.get(0)));
                    rec.put("clientType", "");
                }
                r.message = "转移成功";
                return null;
            });
            op(m, "findParticipant", 'L', r -> people(share(find(m, r.first(m.oneKeys), s.me(r)))));
            op(m, "updateShareEmployee", 'O', r -> {
                Map<String, Object> me = s.me(r);
                List<String> ids = new ArrayList<>();
                for (Map<String, Object> u : s.usersOf(me, r.s("toUserIds"))) {
                    ids.add(StandInServer.id(u));
                }
                for (Map<String, Object> rec : many(m, r, me)) {
                    rec.put("_share", ids);
                }
                return null;
            });
            op(m, "findTab", 'L', r -> {
                Map<String, Object> me = s.me(r);
                String dataId = r.need("dataId", "数据ID");
                // Also the record the one named links to, as a contract's opportunity.
                Map<String, Object> owner = null;
                for (Module o : MODULES) {
                    owner = owner != null ? owner : st(o.store).get(dataId);
                }
                String ownId = owner == null ? "" : str(owner.get(m.key));
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> rec : st(m.store).where(x -> visible(x, me) && (linked(x, dataId)
                        || !ownId.isEmpty() && !ownId.equals(dataId) && ownId.equals(str(x.get(m.key)))))) {
                    out.add(view(m, rec, me));
                }
                return out;
            });
            op(m, "getFilter", 'O', r -> filter(m, s.me(r)));
            op(m, "review", 'O', r -> review(m, r));
        }
        s.on("/webapi/rest/customer/operationCustomer", 'O', r -> {
            Map<String, Object> me = s.me(r);
            if ("1".equals(r.s("clientType"))) {
                for (Map<String, Object> rec : many(CUSTOMER, r, me)) {
                    rec.put("clientType", "1");
                    rec.put("chargeUserId", "");
                }
                r.message = "已释放到公海";
            } else {
                for (Map<String, Object> rec : highSeas(r, me)) {
                    rec.put("clientType", "");
                    rec.put("chargeUserId", StandInServer.id(me));
                }
                r.message = "领取成功";
            }
            return null;
        });
        s.on("/webapi/rest/customer/findPageByName", 'O', r -> {
            Map<String, Object> me = s.me(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : st("customer").where(x -> visible(x, me) && !"1".equals(x.get("clientType"))
                    && Store.like(x.get("customerName"), r.first("keyword", "customerName", "searchKey")))) {
                out.add(map("customerId", rec.get("customerId"), "customerName", rec.get("customerName")));
            }
            return Store.pageA(out, r.s("pageNo"), r.s("pageSize"));
        });
        s.on("/webapi/rest/contacts/findByCustomerAndName", 'O', r -> map("list", search(CONTACTS, r, "contactsId", "name")));
        s.on("/webapi/rest/opportunity/selectOpportunity", 'L', r -> search(OPPORTUNITY, r, "opportunityId", "opportunityName"));
        s.on("/webapi/rest/sales/selectSale", 'L', r -> search(SALES, r, "saleId", "saleName"));
        s.on("/webapi/rest/notes/addComment", 'O', r -> addComment(r, "note", NOTES, r.first("noteId", "id")));
        oldRoutes();
        taskRoutes();
        homeRoutes();
        leadRoutes();
    }

    /** Registers /webapi/rest/{module}/{name} where the app calls it. */
    void op(Module m, String name, char kind, StandInServer.Handler h) {
        if (m.ops.contains(" " + name + " ")) {
            s.on("/webapi/rest/" + m.name + "/" + name, kind, h);
        }
    }

    List<Map<String, Object>> highSeas(Req r, Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : Store.ids(r.first(CUSTOMER.manyKeys))) {
            Map<String, Object> rec = find(CUSTOMER, id, me);
            if (!"1".equals(rec.get("clientType"))) {
                throw new Refusal("该客户不在公海中");
            }
            out.add(rec);
        }
        if (out.isEmpty()) {
            throw new Refusal("请选择客户");
        }
        return out;
    }

    List<Map<String, Object>> search(Module m, Req r, String idKey, String nameKey) {
        Map<String, Object> me = s.me(r);
        String customerId = r.s("customerId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : st(m.store).where(x -> visible(x, me)
                && (customerId.isEmpty() || customerId.equals(x.get("customerId")))
                && Store.like(x.get(nameKey), r.first("keyword", "searchKey")))) {
            out.add(map(idKey, rec.get(idKey), nameKey, rec.get(nameKey)));
        }
        return out;
    }

    static boolean linked(Map<String, Object> rec, String dataId) {
        for (String k : new String[]{"customerId", "contactsId", "opportunityId", "saleId", "serviceId"}) {
            if (Store.ids(str(rec.get(k))).contains(dataId)) {
                return true;
            }
        }
        return false;
    }

    /** Fields every add and update checks and turns into the stored form. */
    void normalize(Module m, Map<String, Object> rec, Req r, Map<String, Object> me) {
        String company = StandInServer.company(me);
        if (r.p.containsKey("toUserIds") || r.p.containsKey("shareArray")) {
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> u : s.usersOf(me, r.first("toUserIds", "shareArray"))) {
                ids.add(StandInServer.id(u));
            }
            rec.put("_share", ids);
        }
        rec.remove("toUserIds");
        rec.remove("shareArray");
        rec.remove("isUpdateShare");
        for (String k : new String[]{"auditIds", "sendIds"}) {
            if (rec.containsKey(k)) {
                s.usersOf(me, str(rec.get(k)));
            }
        }
        String[][] refs = {{"customerId", "customer", "客户", "customerName"}, {"opportunityId", "opportunity", "销售商机", "opportunityName"},
                {"saleId", "sales", "合同订单", "saleName"}};
        for (String[] ref : refs) {
            String id = str(rec.get(ref[0]));
            if (!id.isEmpty()) {
                Map<String, Object> target = st(ref[1]).get(id);
                if (target == null || !company.equals(target.get("_companyId"))) {
                    throw new Refusal(ref[2] + "不存在");
                }
                if (str(rec.get(ref[3])).isEmpty()) {
                    rec.put(ref[3], target.get(ref[3]));
                }
            }
        }
        if (m != CONTACTS) {
            for (String id : Store.ids(str(rec.get("contactsId")))) {
                Map<String, Object> c = st("contacts").get(id);
                if (c == null || !company.equals(c.get("_companyId"))) {
                    throw new Refusal("联系人不存在");
                }
                if ((m == OPPORTUNITY || m == SALES) && str(rec.get("contactsName")).isEmpty()) {
                    rec.put("contactsName", c.get("name"));
                }
            }
        }
        if (rec.containsKey("goodsListJsonStr")) {
            rec.remove("goodsListJsonStr");
            rec.put("goodList", json(r.s("goodsListJsonStr"), "商品信息"));
            if (m == SALES) {
                // The contract form names a row's fields otherwise than the detail reads them.
                for (Map<String, Object> g : StandInServer.list(rec.get("goodList"))) {
                    for (String[] k : new String[][]{{"goodsName", "goodName"}, {"unitPrice", "price"}, {"quantity", "count"}}) {
                        if (g.containsKey(k[0])) {
                            g.put(k[1], g.remove(k[0]));
                        }
                    }
                }
            }
        }
        if (rec.containsKey("mobiles") || rec.containsKey("phones")) {
            for (String k : new String[]{"mobile", "phone"}) {
                if (rec.containsKey(k + "s")) {
                    List<String> l = Store.ids(str(rec.get(k + "s")));
                    rec.put(k + "s", l);
                    rec.put(k, l.isEmpty() ? "" : l.get(0));
                }
            }
        }
        if (m == CUSTOMER && rec.containsKey("clientType")) {
            rec.put("clientType", "1".equals(rec.get("clientType")) || "公海客户".equals(rec.get("clientType")) ? "1" : "");
        }
        if (m == COMMUNICATION) {
            plans(rec, r);
            long day = StandInServer.startOfDay(str(rec.get("commTime")));
            if (day >= 0) {
                rec.put("commTime", String.valueOf(day));
            }
        }
    }

    /** A follow-up's state as the app reads it: 0 draft, 1 awaiting review, 2 reviewed. */
    static int commStatus(Map<String, Object> rec) {
        return Boolean.TRUE.equals(rec.get("isDraft")) ? 0 : Boolean.TRUE.equals(rec.get("isRead")) ? 2 : 1;
    }

    /** commNextPlanApp (the app's JSON list of next steps) into commNextPlan; delList drops plans. */
    void plans(Map<String, Object> rec, Req r) {
        List<Map<String, Object>> old = StandInServer.list(rec.get("commNextPlan"));
        List<String> dropped = Store.ids(str(rec.remove("delList")));
        Object sent = rec.remove("commNextPlanApp");
        if (sent == null) {
            List<Map<String, Object>> kept = new ArrayList<>();
            for (Map<String, Object> p : old) {
                if (!dropped.contains(str(p.get("planId")))) {
                    kept.add(p);
                }
            }
            rec.put("commNextPlan", kept);
            return;
        }
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Map<String, Object> p : StandInServer.list(json(r.s("commNextPlanApp"), "下一步计划"))) {
            String id = str(p.get("planId"));
            if (dropped.contains(id)) {
                continue;
            }
            long time = StandInServer.startOfDay(str(p.get("nextPlanTime")));
            plans.add(map("planId", id.isEmpty() ? Store.nextId() : id, "nextPlan", str(p.get("nextPlan")),
                    "nextPlanTime", time < 0 ? 0L : time, "assistantId", str(p.get("assistantId")),
                    "assistantName", str(p.get("assistantName"))));
        }
        rec.put("commNextPlan", plans);
    }

    /** A JSON list the app sends as text; anything else is refused. */
    static Object json(String text, String what) {
        try {
            Object o = StandInServer.java(new JsonParser().parse(text.isEmpty() ? "[]" : text));
            if (o instanceof List) {
                return o;
            }
        } catch (RuntimeException e) {
            // falls through to the refusal
        }
        throw new Refusal(what + "格式不正确");
    }

    Map<String, Object> create(Module m, Req r, Map<String, Object> me, boolean draft) {
        Map<String, Object> rec = r.form();
        if (m == CUSTOMER) {
            String name = r.need("customerName", "客户名称");
            for (Map<String, Object> c : st("customer").where(c -> StandInServer.company(me).equals(c.get("_companyId")))) {
                if (name.equals(c.get("customerName"))) {
                    throw new Refusal("客户名称已存在");
                }
            }
        } else if (m == CONTACTS) {
            r.need("name", "联系人姓名");
        }
        normalize(m, rec, r, me);
        rec.put("_companyId", StandInServer.company(me));
        rec.put("createById", StandInServer.id(me));
        rec.put("chargeUserId", "1".equals(rec.get("clientType")) ? "" : StandInServer.id(me));
        if (m == COMMUNICATION || m == NOTES) {
            rec.put("isDraft", draft);
            rec.put("isRead", false);
        }
        rec.put("updateTime", System.currentTimeMillis());
        return st(m.store).add(rec);
    }

    Map<String, Object> update(Module m, Map<String, Object> rec, Req r, Map<String, Object> me) {
        Map<String, Object> form = r.form();
        for (String k : m.oneKeys) {
            form.remove(k);
        }
        form.remove(m.key);
        if (form.containsKey("commNextPlanApp") || form.containsKey("delList")) {
            form.put("commNextPlan", rec.get("commNextPlan"));
        }
        normalize(m, form, r, me);
        if (m == CUSTOMER && str(form.get("customerName")).isEmpty() && form.containsKey("customerName")) {
            throw new Refusal("请填写客户名称");
        }
        rec.putAll(form);
        if (m == COMMUNICATION || m == NOTES) {
            rec.put("isDraft", false);
        }
        rec.put("updateTime", System.currentTimeMillis());
        return rec;
    }

    Object detail(Module m, Map<String, Object> rec, Map<String, Object> me) {
        Map<String, Object> v = view(m, rec, me);
        boolean mine = StandInServer.id(me).equals(rec.get("createById"));
        boolean canAudit = !Boolean.TRUE.equals(rec.get("isDraft")) && !Boolean.TRUE.equals(rec.get("isRead"))
                && Store.ids(str(rec.get("auditIds"))).contains(StandInServer.id(me));
        if (m == CUSTOMER) {
            String id = str(rec.get("customerId"));
            v.put("totalCount", totals(id, me));
        } else if (m == COMMUNICATION) {
            return map("clickComm", v, "canAudit", canAudit, "canModify", mine, "auditList", people(Store.ids(str(rec.get("auditIds")))),
                    "sendList", people(Store.ids(str(rec.get("sendIds")))), "shareList", v.get("shareList"));
        } else if (m == NOTES) {
            v.put("canAudit", canAudit);
            v.put("canModify", mine);
        }
        return v;
    }

    List<Map<String, Object>> totals(String customerId, Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        // the app shows a box's count when its type is "num", and its summed amount otherwise
        Object[][] kinds = {{CONTACTS, "联系人", "num", null}, {COMMUNICATION, "跟进记录", "num", null},
                {OPPORTUNITY, "销售商机", "opportunity", "transactionAmount"}, {SALES, "合同订单", "sales", "totalAmount"},
                {SERVICE, "售后记录", "num", null}};
        for (Object[] k : kinds) {
            Module m = (Module) k[0];
            double amount = 0;
            int n = 0;
            for (Map<String, Object> rec : st(m.store).where(x -> visible(x, me) && customerId.equals(x.get("customerId")))) {
                n++;
                amount += k[3] == null ? 0 : number(rec.get(k[3]));
            }
            out.add(map("name", k[1], "num", n, "type", k[2], "amount", (float) amount, "target", 0));
        }
        return out;
    }

    static double number(Object o) {
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    Object review(Module m, Req r) {
        Map<String, Object> me = s.me(r);
        List<String> ids = Store.ids(r.first(m.manyKeys));
        if (ids.isEmpty()) {
            throw new Refusal("请选择" + m.what);
        }
        for (String id : ids) {
            Map<String, Object> rec = find(m, id, me);
            if (!Store.ids(str(rec.get("auditIds"))).contains(StandInServer.id(me)) || Boolean.TRUE.equals(rec.get("isDraft"))) {
                throw new Refusal("您不是该" + m.what + "的审阅人");
            }
            rec.put("isRead", true);
        }
        r.message = "审阅成功";
        return null;
    }

    Map<String, Object> filter(Module m, Map<String, Object> me) {
        Map<String, Object> e = StandInServer.obj(s.seed.get("enums"));
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> u : s.companyUsers(StandInServer.company(me))) {
            String name = s.userName(u.get("userId"));
            users.add(map("userId", u.get("userId"), "userName", name, "chargeUserId", u.get("userId"), "chargeUserName", name,
                    "createById", u.get("userId"), "createByName", name, "select", false));
        }
        Object scope = s.copy(e.get("scope"));
        switch (m.name) {
            case "customer":
                return map("createType", scope, "customerTypes", s.copy(e.get("customerTypes")),
                        "employeeNumTypes", s.copy(e.get("employeeNumTypes")), "personCharge", users, "participant", users);
            case "contacts":
                return map("chargeUsers", users, "participant", users);
            case "opportunity":
                return map("createOpportunityType", scope, "importantTypes", s.copy(e.get("importantTypes")),
                        "progresses", s.copy(e.get("opportunityProgresses")), "personCharge", users, "participant", users);
            case "sales":
                return map("createSalesType", scope, "importantTypes", s.copy(e.get("importantTypes")),
                        "progresses", s.copy(e.get("salesProgresses")), "chargeUsers", users);
            case "service":
                return map("createServiceType", scope, "importantTypes", s.copy(e.get("importantTypes")),
                        "status", s.copy(e.get("serviceStatus")), "chargeUsers", users);
            case "communication":
                return map("commType", s.copy(e.get("commTypes")), "status", s.copy(e.get("commStatus")),
                        "queryTypes", s.copy(e.get("queryTypes")), "createUsers", users);
            default:
                return map("notesType", s.copy(e.get("notesTypes")), "notesSource", s.copy(e.get("queryTypes")),
                        "queryTypes", s.copy(e.get("queryTypes")), "createUsers", users);
        }
    }

    // ---- comments on follow-ups and reports ----

    Map<String, Object> commentView(Map<String, Object> c, Map<String, Object> me) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.put("commentId", c.get("id"));
        v.put("userName", s.userName(c.get("userId")));
        v.put("commentTime", c.get("createTime"));
        v.put("isCreate", StandInServer.id(me).equals(c.get("userId")));
        return v;
    }

    Object addComment(Req r, String kind, Module m, String targetId) {
        Map<String, Object> me = s.me(r);
        find(m, targetId, me);
        String text = r.need("comment", "评论内容");
        r.message = "评论成功";
        return commentView(st("comment").add(map("target", kind + ":" + targetId, "comment", text, "userId", StandInServer.id(me))), me);
    }

    void commentRoutes(String base, String kind, Module m, String key) {
        s.on(base + "findComment", 'L', r -> {
            Map<String, Object> me = s.me(r);
            String target = kind + ":" + find(m, r.first(key, "id"), me).get("id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : st("comment").where(c -> target.equals(c.get("target")))) {
                out.add(commentView(c, me));
            }
            return out;
        });
        s.on(base + "addComment", 'O', r -> addComment(r, kind, m, r.first(key, "id")));
        s.on(base + "deleteComment", 'O', r -> {
            Map<String, Object> me = s.me(r);
            Map<String, Object> c = st("comment").need(r.first("commentId", "id"), "评论");
            if (!StandInServer.id(me).equals(c.get("userId"))) {
                throw new Refusal("只能删除自己的评论");
            }
            st("comment").remove(str(c.get("id")));
            r.message = "删除成功";
            return null;
        });
    }

    // ---- the paths without /webapi/rest (api.md §3.4, §3.6) ----

    void oldRoutes() {
        // customers
        s.on("/customer/findMyCustomers", 'O', r -> {
            Map<String, Object> me = s.me(r);
            return map("pageInfo", Store.pageInfo(list(CUSTOMER, r, me), r.s("page"), "20"));
        });
        s.on("/customer/myCustomer/detail", 'O', r -> {
            Map<String, Object> me = s.me(r);
            Map<String, Object> rec = find(CUSTOMER, r.s("customerId"), me);
            return map("hasRight", editable(rec, me), "detail", view(CUSTOMER, rec, me));
        });
        s.on("/customer/detail", 'O', r -> view(CUSTOMER, find(CUSTOMER, r.s("customerId"), s.me(r)), s.me(r)));
        s.on("/customer/update", 'O', r -> {
            Map<String, Object> me = s.me(r);
            r.message = "修改成功";
            return view(CUSTOMER, update(CUSTOMER, findEditable(CUSTOMER, r.s("customerId"), me), r, me), me);
        });
        s.on("/customer/delete", 'O', r -> {
            for (Map<String, Object> rec : many(CUSTOMER, r, s.me(r))) {
                st("customer").remove(str(rec.get("customerId")));
            }
            r.message = "删除成功";
            return null;
        });
        s.on("/customer/findRecentCustomerByName", 'L', r -> {
            Map<String, Object> me = s.me(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : st("customer").where(x -> visible(x, me) && !"1".equals(x.get("clientType"))
                    && Store.like(x.get("customerName"), r.s("customerName")))) {
                if (out.size() < 10) {
                    out.add(map("customerId", rec.get("customerId"), "customerName", rec.get("customerName")));
                }
            }
            return out;
        });
        s.on("/customerShare/findShareEmployee", 'L', r -> people(share(find(CUSTOMER, r.s("customerId"), s.me(r)))));
        s.on("/contactsShare/findShareEmployee", 'L', r -> people(share(find(CONTACTS, r.s("contactsId"), s.me(r)))));

        // contacts
        s.on("/appContacts/add", 'O', r -> {
            Map<String, Object> me = s.me(r);
            boolean newCustomer = false;
            if (r.s("customerId").isEmpty() && !r.s("customerName").isEmpty()) {
                Map<String, Object> customer = null;
                for (Map<String, Object> c : st("customer").where(c -> visible(c, me) && r.s("customerName").equals(c.get("customerName")))) {
                    customer = c;
                }
                if (customer == null) {
                    customer = st("customer").add(map("customerName", r.s("customerName"), "clientType", "",
                            "_companyId", StandInServer.company(me), "createById", StandInServer.id(me),
                            "chargeUserId", StandInServer.id(me), "updateTime", System.currentTimeMillis()));
                    newCustomer = true;
                }
                r.p.put("customerId", str(customer.get("customerId")));
            }
            Map<String, Object> rec = create(CONTACTS, r, me, false);
            rec.remove("customerSearchKey");
            r.message = "添加成功";
            return map("needPerfectCustomer", newCustomer, "contacts", view(CONTACTS, rec, me));
        });
        s.on("/appContacts/myContact/detail", 'O', r -> {
            Map<String, Object> me = s.me(r);
            Map<String, Object> rec = find(CONTACTS, r.s("contactsId"), me);
            return map("hasRight", editable(rec, me), "detail", view(CONTACTS, rec, me));
        });
        s.on("/appContacts/detail", 'O', r -> {
            Map<String, Object> me = s.me(r);
            Map<String, Object> rec = find(CONTACTS, r.s("contactsId"), me);
            List<Map<String, Object>> others = new ArrayList<>();
            for (Map<String, Object> c : st("contacts").where(x -> visible(x, me) && x != rec && !str(rec.get("customerId")).isEmpty()
                    && rec.get("customerId").equals(x.get("customerId")))) {
                others.add(view(CONTACTS, c, me));
            }
            Map<String, Object> customer = st("customer").get(str(rec.get("customerId")));
            Map<String, Object> c = customer == null ? map() : customer;
            Map<String, Object> info = map("contacts", view(CONTACTS, rec, me), "area", str(c.get("province")) + str(c.get("city")),
                    "industry", str(c.get("industry")), "industryDetail", str(c.get("industryDetail")),
                    "marksList", remarks("contactsId", str(rec.get("contactsId")), me), "otherContactsList", others);
            return map("contactsInfo", info, "vipStatus", me.get("vipStatus"), "isVip", "false");
        });
        for (String path : new String[]{"/appContacts/myContact/update", "/appContacts/update"}) {
            s.on(path, path.endsWith("myContact/update") ? 'O' : 'S', r -> {
                Map<String, Object> me = s.me(r);
                update(CONTACTS, findEditable(CONTACTS, r.s("contactsId"), me), r, me);
                r.message = "修改成功";
                return path.endsWith("myContact/update") ? null : "";
            });
        }
        s.on("/appContacts/delete", 'O', r -> {
            for (Map<String, Object> rec : many(CONTACTS, r, s.me(r))) {
                st("contacts").remove(str(rec.get("contactsId")));
            }
            r.message = "删除成功";
            return null;
        });
        s.on("/appContacts/findByCustomer", 'L', r -> {
            Map<String, Object> me = s.me(r);
            find(CUSTOMER, r.s("customerId"), me);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : st("contacts").where(x -> visible(x, me) && r.s("customerId").equals(x.get("customerId")))) {
                out.add(view(CONTACTS, rec, me));
            }
            return out;
        });
        s.on("/appContacts/findMyContacts", 'O', r -> {
            Map<String, Object> me = s.me(r);
            r.p.put("searchKey", r.s("searchKey"));
            return map("pageInfo", Store.pageInfo(list(CONTACTS, r, me), r.s("page"), "20"));
        });
        s.on("/appContacts/find", 'O', r -> {
            // searchLastOperateTime names a day: its contacts are listed, and the answer names the latest
            // earlier day that has any ("" when none), where the list goes on
            List<Map<String, Object>> all = cardContacts(r);
            String day = r.s("searchLastOperateTime");
            String earlier = "";
            if (!day.isEmpty()) {
                List<Map<String, Object>> ofDay = new ArrayList<>();
                for (Map<String, Object> c : all) {
                    String d = operateDay(c);
                    if (d.equals(day)) {
                        ofDay.add(c);
                    } else if (d.compareTo(day) < 0 && d.compareTo(earlier) > 0) {
                        earlier = d;
                    }
                }
                all = ofDay;
            }
            Map<String, Object> page = Store.pageInfo(all, r.s("page"), r.first("size").isEmpty() ? "20" : r.s("size"));
            return map("pageInfo", page, "list", page.get("list"), "searchLastOperateTime", earlier);
        });
        s.on("/appContacts/findHasAppContactsDate", 'L', r -> {
            Set<String> dates = new LinkedHashSet<>();
            for (Map<String, Object> c : cardContacts(r)) {
                dates.add(operateDay(c));
            }
            return new ArrayList<>(dates);
        });
        s.on("/appContacts/updateOperateType", 'S', r -> {
            Map<String, Object> me = s.me(r);
            Map<String, Object> rec = find(CONTACTS, r.s("contactsId"), me);
            String type = r.need("operateType", "操作类型");
            if (type.matches("529|530|531")) {
                // the intent tags: 529 has intent, 530 no intent, 531 follow up next time
                rec.put("memoInfo", Integer.parseInt(type));
                r.message = "标记成功";
                type = "5";
            } else if (type.equals("532")) {
                type = "3";
            }
            rec.put("lastOperateType", type);
            Object name = StandInServer.obj(s.seed.get("operateTypes")).get(type);
            rec.put("lastOperateTypeName", name == null ? type : name);
            rec.put("lastOperateTime", System.currentTimeMillis());
            return "";
        });

        // remarks on customers (and leads) and on contacts
        s.on("/customer/remarks/list", 'O', r -> {
            Map<String, Object> me = s.me(r);
            remarkOwner("customerId", r.s("customerId"), me);
            return Store.pageC(remarks("customerId", r.s("customerId"), me), r.s("pageNo"), r.s("pageSize"));
        });
        for (String kind : new String[]{"customer", "contacts"}) {
            String key = kind.equals("customer") ? "customerId" : "contactsId";
            s.on("/" + kind + "/remarks/add", 'O', r -> {
                Map<String, Object> me = s.me(r);
                remarkOwner(key, r.s(key), me);
                Map<String, Object> rec = st("remark").add(map(key, r.s(key), "content", r.need("content", "备注内容"),
                        "userId", StandInServer.id(me), "state", 0, "updateTime", System.currentTimeMillis()));
                r.message = "添加成功";
                return remarkView(rec);
            });
            s.on("/" + kind + "/remarks/update", 'O', r -> {
                Map<String, Object> rec = ownRemark(r);
                rec.put("content", r.need("content", "备注内容"));
                rec.put("updateTime", System.currentTimeMillis());
                r.message = "修改成功";
                return remarkView(rec);
            });
            s.on("/" + kind + "/remarks/delete", 'S', r -> {
                st("remark").remove(str(ownRemark(r).get("remarksId")));
                r.message = "删除成功";
                return "";
            });
        }

        // follow-ups and visit reports
        s.on("/communication/findByCustomerOrContacts", 'L', r -> {
            Map<String, Object> me = s.me(r);
            String id = r.need("id", "ID");
            String key = "1".equals(r.s("type")) ? "contactsId" : "customerId";
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : st("communication").where(x -> visible(x, me) && Store.ids(str(x.get(key))).contains(id))) {
                out.add(view(COMMUNICATION, rec, me));
            }
            return out;
        });
        s.on("/communication/list", 'O', r -> map("pageInfo", Store.pageInfo(list(COMMUNICATION, r, s.me(r)), r.s("page"), "20")));
        s.on("/communication/add", 'O', r -> {
            r.message = "提交成功";
            return view(COMMUNICATION, create(COMMUNICATION, r, s.me(r), false), s.me(r));
        });
        s.on("/communication/addToDraft", 'O', r -> {
            Map<String, Object> me = s.me(r);
            String id = r.s("id");
            r.message = "已保存草稿";
            if (!id.isEmpty()) {
                Map<String, Object> rec = update(COMMUNICATION, findEditable(COMMUNICATION, id, me), r, me);
                rec.put("isDraft", true);
                return view(COMMUNICATION, rec, me);
            }
            return view(COMMUNICATION, create(COMMUNICATION, r, me, true), me);
        });
        s.on("/communication/update", 'O', r -> {
            Map<String, Object> me = s.me(r);
            r.message = "修改成功";
            return view(COMMUNICATION, update(COMMUNICATION, findEditable(COMMUNICATION, r.s("id"), me), r, me), me);
        });
        s.on("/communication/delete", 'O', r -> {
            for (Map<String, Object> rec : many(COMMUNICATION, r, s.me(r))) {
                st("communication").remove(str(rec.get("id")));
            }
            r.message = "删除成功";
            return null;
        });
        s.on("/communication/review", 'O', r -> review(COMMUNICATION, r));
        commentRoutes("/communication/", "comm", COMMUNICATION, "commId");

        // cycle reports (daily / weekly / monthly): the same store as work summaries
        s.on("/notes/list", 'O', r -> map("pageInfo", Store.pageInfo(list(NOTES, r, s.me(r)), r.s("page"), "20")));
        s.on("/notes/add", 'O', r -> {
            r.message = "提交成功";
            return view(NOTES, create(NOTES, r, s.me(r), false), s.me(r));
        });
        s.on("/notes/addToDraft", 'O', r -> {
            Map<String, Object> me = s.me(r);
            r.message = "已保存草稿";
            if (!r.s("id").isEmpty()) {
                Map<String, Object> rec = update(NOTES, findEditable(NOTES, r.s("id"), me), r, me);
                rec.put("isDraft", true);
                return view(NOTES, rec, me);
            }
            return view(NOTES, create(NOTES, r, me, true), me);
        });
        s.on("/notes/update", 'O', r -> {
            Map<String, Object> me = s.me(r);
            r.message = "修改成功";
            return view(NOTES, update(NOTES, findEditable(NOTES, r.s("id"), me), r, me), me);
        });
        s.on("/notes/detail", 'O', r -> detail(NOTES, find(NOTES, r.first("noteId", "id"), s.me(r)), s.me(r)));
        s.on("/notes/delete", 'O', r -> {
            for (Map<String, Object> rec : many(NOTES, r, s.me(r))) {
                st("notes").remove(str(rec.get("id")));
            }
            r.message = "删除成功";
            return null;
        });
        commentRoutes("/notes/", "note", NOTES, "noteId");
    }

    /** The caller's own contacts for the card holder (/appContacts/find), by intent tag and search text. */
    /** The day (yyyy-MM-dd) a collected contact was last worked on: the calendar's and the list's day. */
    static String operateDay(Map<String, Object> contact) {
        return StandInServer.today("yyyy-MM-dd", ((Number) contact.get("lastOperateTime")).longValue());
    }

    List<Map<String, Object>> cardContacts(Req r) {
        Map<String, Object> me = s.me(r);
        String memo = r.s("memoInfo");
        String text = r.s("searchValue");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : st("contacts").where(x -> StandInServer.id(me).equals(x.get("chargeUserId"))
                && StandInServer.company(me).equals(x.get("_companyId")))) {
            Map<String, Object> v = view(CONTACTS, rec, me);
            v.putIfAbsent("memoInfo", 0);
            v.putIfAbsent("lastOperateTime", rec.get("createTime"));
            v.putIfAbsent("lastOperateTypeName", "");
            if ((memo.isEmpty() || memo.equals(str(v.get("memoInfo"))))
                    && (Store.like(v.get("name"), text) || Store.like(v.get("mobile"), text) || Store.like(v.get("companyName"), text))) {
                out.add(v);
            }
        }
        out.sort((x, y) -> Long.compare(((Number) y.get("lastOperateTime")).longValue(), ((Number) x.get("lastOperateTime")).longValue()));
        return out;
    }

    void remarkOwner(String key, String id, Map<String, Object> me) {
        if (key.equals("contactsId")) {
            find(CONTACTS, id, me);
        } else if (lead(id) == null) {
            find(CUSTOMER, id, me);
        }
    }

    List<Map<String, Object>> remarks(String key, String id, Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : st("remark").where(x -> id.equals(x.get(key)))) {
            Map<String, Object> u = st("user").get(str(rec.get("userId")));
            if (u != null && StandInServer.company(me).equals(StandInServer.company(u))) {
                out.add(remarkView(rec));
            }
        }
        return out;
    }

    Map<String, Object> remarkView(Map<String, Object> rec) {
        Map<String, Object> v = new LinkedHashMap<>(rec);
        v.put("userName", s.userName(rec.get("userId")));
        v.put("time", StandInServer.today("yyyy-MM-dd HH:mm", ((Number) rec.get("updateTime")).longValue()));
        return v;
    }

    Map<String, Object> ownRemark(Req r) {
        Map<String, Object> rec = st("remark").need(r.s("remarksId"), "备注");
        if (!StandInServer.id(s.me(r)).equals(rec.get("userId"))) {
            throw new Refusal("只能修改自己的备注");
        }
        return rec;
    }

    // ---- tasks (/webapi/rest/task) ----

    void taskRoutes() {
        s.on("/webapi/rest/task/createTask", 'O', r -> {
            Map<String, Object> me = s.me(r);
            String task = r.need("task", "任务名称");
            long day = StandInServer.startOfDay(r.need("time", "截止日期"));
            if (day < 0) {
                throw new Refusal("截止日期格式不正确");
            }
            List<String> ids = Store.ids(r.s("modularIds"));
            List<String> names = Store.ids(r.s("modularNames"));
            if (ids.isEmpty()) {
                throw new Refusal("请选择关联的客户或记录");
            }
            for (int i = 0; i < ids.size(); i++) {
                Map<String, Object> target = null;
                for (String kind : new String[]{"customer", "contacts", "opportunity", "sales", "service"}) {
                    target = target != null ? target : st(kind).get(ids.get(i));
                }
                if (target == null || !StandInServer.company(me).equals(target.get("_companyId"))) {
                    throw new Refusal("关联的记录不存在");
                }
                st("task").add(map("task", task, "modularType", r.s("modularType"), "modularId", ids.get(i),
                        "modularName", i < names.size() ? names.get(i) : "", "startTime", r.s("startTime"),
                        "taskTime", String.valueOf(day), "isFinish", "0", "userId", StandInServer.id(me),
                        "_companyId", StandInServer.company(me)));
            }
            r.message = "添加成功";
            return null;
        });
        s.on("/webapi/rest/task/finishTask", 'O', r -> {
            Map<String, Object> me = s.me(r);
            Map<String, Object> task = st("task").need(r.first("taskId", "id"), "任务");
            if (!StandInServer.id(me).equals(task.get("userId"))) {
                throw new Refusal("任务不存在");
            }
            switch (r.s("action")) {
                case "1":
                    task.put("isFinish", "1");
                    break;
                case "2":
                    task.put("isFinish", "2");
                    break;
                case "3":
                    long day = StandInServer.startOfDay(r.need("time", "截止日期"));
                    if (day < 0) {
                        throw new Refusal("截止日期格式不正确");
                    }
                    task.put("taskTime", String.valueOf(day));
                    task.put("startTime", r.s("startTime"));
                    task.put("isFinish", "3");
                    break;
                default:
                    throw new Refusal("未知的操作");
            }
            r.message = "操作成功";
            return null;
        });
        s.on("/webapi/rest/task/find", 'O', r -> {
            long day = StandInServer.startOfDay(r.need("taskTime", "日期"));
            return map("list", tasks(r, t -> day == Long.parseLong(str(t.get("taskTime")))));
        });
        s.on("/webapi/rest/task/queryHaveTaskDay", 'L', r -> {
            String month = String.format("%s-%02d", r.need("year", "年份"), Store.num(r.s("month"), 1));
            Set<String> dates = new java.util.TreeSet<>();
            for (Map<String, Object> t : tasks(r, t -> true)) {
                String d = StandInServer.today("yyyy-MM-dd", Long.parseLong(str(t.get("taskTime"))));
                if (d.startsWith(month)) {
                    dates.add(d);
                }
            }
            return new ArrayList<>(dates);
        });
        s.on("/webapi/rest/task/queryAllTaskByDay", 'O', r -> {
            String id = r.need("modularId", "记录ID");
            Map<String, List<Map<String, Object>>> byDay = new java.util.TreeMap<>();
            for (Map<String, Object> t : tasks(r, t -> id.equals(t.get("modularId")))) {
                byDay.computeIfAbsent(str(t.get("taskTime")), k -> new ArrayList<>()).add(t);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byDay.entrySet()) {
                out.add(map("taskTime", e.getKey(), "resultList", e.getValue()));
            }
            return map("list", out);
        });
    }

    List<Map<String, Object>> tasks(Req r, java.util.function.Predicate<Map<String, Object>> test) {
        String me = StandInServer.id(s.me(r));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : st("task").where(t -> me.equals(t.get("userId")) && test.test(t))) {
            Map<String, Object> v = new LinkedHashMap<>(t);
            v.put("taskId", t.get("id"));
            v.remove("createTime");
            out.add(v);
        }
        return out;
    }

    // ---- the home figures (/webapi/rest/index) and the stats call ----

    void homeRoutes() {
        s.on("/webapi/rest/index/customerRelateData", 'O', r -> {
            Map<String, Object> me = s.me(r);
            return map("customerList", java.util.Arrays.asList(
                    normal("新增客户", count(CUSTOMER, me, 30), null), normal("新增联系人", count(CONTACTS, me, 30), null),
                    normal("跟进记录", count(COMMUNICATION, me, 30), null), normal("新增商机", count(OPPORTUNITY, me, 30), null),
                    normal("商机金额", 0, sum(OPPORTUNITY, "transactionAmount", me, null)),
                    normal("合同金额", 0, sum(SALES, "totalAmount", me, null))));
        });
        s.on("/webapi/rest/index/saleAndOpporData", 'O', r -> {
            Map<String, Object> me = s.me(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : StandInServer.list(StandInServer.obj(s.seed.get("enums")).get("salesProgresses"))) {
                String stage = str(p.get("value"));
                int n = st("sales").where(x -> visible(x, me) && stage.equals(x.get("progress"))).size();
                out.add(map("name", p.get("name"), "num", n, "type", stage, "saleModule", map("name", "订单数：", "count", n,
                        "saleName", "金额：", "amount", (float) Double.parseDouble(sum(SALES, "totalAmount", me, stage)))));
            }
            return map("saleList", out);
        });
        s.on("/webapi/rest/index/opportunityData", 'O', r -> {
            Map<String, Object> me = s.me(r);
            List<Map<String, Object>> stages = new ArrayList<>();
            for (Map<String, Object> p : StandInServer.list(StandInServer.obj(s.seed.get("enums")).get("opportunityProgresses"))) {
                String stage = str(p.get("value"));
                stages.add(normal(str(p.get("name")), st("opportunity").where(x -> visible(x, me) && stage.equals(x.get("progress"))).size(), null));
            }
            return map("opportunityTypeList", stages, "customerNotCommList", java.util.Arrays.asList(
                    normal("商机总数", st("opportunity").where(x -> visible(x, me)).size(), null),
                    normal("商机总金额", 0, sum(OPPORTUNITY, "transactionAmount", me, null))));
        });
        s.on("/webapi/rest/index/customerNotCommData", 'O', r -> {
            Map<String, Object> me = s.me(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (int days : new int[]{7, 15, 30, 90}) {
                long before = System.currentTimeMillis() - days * DAY;
                int n = 0;
                for (Map<String, Object> c : st("customer").where(x -> visible(x, me) && !"1".equals(x.get("clientType")))) {
                    long last = ((Number) c.get("createTime")).longValue();
                    for (Map<String, Object> f : st("communication").where(x -> c.get("customerId").equals(x.get("customerId")))) {
                        last = Math.max(last, ((Number) f.get("createTime")).longValue());
                    }
                    n += last < before ? 1 : 0;
                }
                out.add(normal(days + "天未跟进", n, null));
            }
            return map("customerNotCommList", out);
        });
        s.on("/home/findStatsData", 'O', r -> {
            Map<String, Object> me = s.me(r);
            return map("collectCount", st("memo").where(x -> StandInServer.id(me).equals(x.get("userId"))
                    && ((Number) x.get("memoInfo")).intValue() > 0).size(), "contactCount", cardContacts(r).size(),
                    "newNormPoolCount", s.leads.size());
        });
    }

    static Map<String, Object> normal(String name, int num, String amount) {
        return map("name", name, "num", num, "type", amount == null ? "num" : "amount", "amount", amount == null ? "0" : amount, "target", 0);
    }

    int count(Module m, Map<String, Object> me, int days) {
        long since = System.currentTimeMillis() - days * DAY;
        return st(m.store).where(x -> visible(x, me) && !Boolean.TRUE.equals(x.get("isDraft"))
                && ((Number) x.get("createTime")).longValue() >= since).size();
    }

    String sum(Module m, String field, Map<String, Object> me, String progress) {
        double total = 0;
        for (Map<String, Object> x : st(m.store).where(x -> visible(x, me) && (progress == null || progress.equals(x.get("progress"))))) {
            total += number(x.get(field));
        }
        return String.format("%.2f", total);
    }

    // ---- potential customers ("resource" leads) and the caller's tags (api.md §3.3) ----

    Map<String, Object> lead(String id) {
        for (Map<String, Object> l : s.leads) {
            if (l.get("resourceCustomerId").equals(id)) {
                return l;
            }
        }
        return null;
    }

    Map<String, Object> needLead(String id) {
        Map<String, Object> l = lead(id);
        if (l == null) {
            throw new Refusal("客户不存在");
        }
        return l;
    }

    /** Members see every number; others only a recommended lead's (the app shows the join dialog). */
    static boolean member(Map<String, Object> me) {
        return ((Number) me.get("vipStatus")).intValue() == 1;
    }

    static String mask(String mobile, boolean show) {
        return show || mobile.length() < 7 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    Map<String, Object> memo(Map<String, Object> me, String leadId, boolean create) {
        for (Map<String, Object> m : st("memo").rows.values()) {
            if (StandInServer.id(me).equals(m.get("userId")) && leadId.equals(m.get("resCustomerId"))) {
                return m;
            }
        }
        return create ? st("memo").add(map("userId", StandInServer.id(me), "resCustomerId", leadId, "memoInfo", 0,
                "isCall", false, "isCopy", false, "isSave", false, "callNum", 0)) : null;
    }

    Map<String, Object> leadView(Map<String, Object> l, Map<String, Object> me) {
        boolean show = member(me) || "1".equals(l.get("isRecommend"));
        Map<String, Object> v = new LinkedHashMap<>(l);
        List<Map<String, Object>> contacts = new ArrayList<>();
        for (Map<String, Object> c : StandInServer.list(v.remove("contacts"))) {
            Map<String, Object> x = new LinkedHashMap<>(c);
            x.put("mobilePhone", mask(str(c.get("mobilePhone")), show));
            contacts.add(x);
        }
        Map<String, Object> first = contacts.isEmpty() ? map() : contacts.get(0);
        v.put("contactsName", str(first.get("contactsName")));
        v.put("contactsMobile", str(first.get("mobilePhone")));
        v.put("contactsEmail", str(first.get("email")));
        v.put("contactsPosition", str(first.get("position")));
        v.put("resContactsList", contacts);
        List<String> phones = new ArrayList<>();
        for (String p : Store.strings(l.get("phones"))) {
            phones.add(mask(p, show));
        }
        v.put("phones", phones);
        v.put("phone", phones.isEmpty() ? "" : phones.get(0));
        Map<String, Object> memo = memo(me, str(l.get("resourceCustomerId")), false);
        v.put("memoInfo", memo == null ? 0 : memo.get("memoInfo"));
        Map<String, Object> mine = claimed(l, me);
        v.put("addToCustomer", mine != null);
        v.put("customerId", mine == null ? "" : mine.get("customerId"));
        v.put("resCustomerId", l.get("resourceCustomerId"));
        v.put("resCustomerName", l.get("customerName"));
        return v;
    }

    Map<String, Object> claimed(Map<String, Object> l, Map<String, Object> me) {
        for (Map<String, Object> c : st("customer").rows.values()) {
            if (l.get("resourceCustomerId").equals(c.get("resourceCustomerId")) && StandInServer.company(me).equals(c.get("_companyId"))) {
                return c;
            }
        }
        return null;
    }

    /** A filter value: a csv of ids into the seed's ranges (capital in 万, age in years). */
    boolean inRange(String csv, String rangesKey, double value) {
        List<String> ids = Store.ids(csv);
        if (ids.isEmpty()) {
            return true;
        }
        for (Map<String, Object> range : StandInServer.list(s.seed.get(rangesKey))) {
            if (ids.contains(str(range.get("id"))) && value >= number(range.get("min")) && value < number(range.get("max"))) {
                return true;
            }
        }
        return false;
    }

    static boolean place(Map<String, Object> l, String topKey, String subKey, String tops, String subs) {
        List<String> t = Store.ids(tops);
        List<String> d = Store.ids(subs);
        return t.isEmpty() && d.isEmpty() || t.contains(str(l.get(topKey))) || d.contains(str(l.get(subKey)));
    }

    static boolean yesNo(String want, boolean has) {
        return want.isEmpty() || want.equals("true") == has;
    }

    Map<String, Object> tag(Req r, Map<String, Object> me, Map<String, Object> l) {
        Map<String, Object> m = memo(me, str(l.get("resourceCustomerId")), true);
        String code = r.s("code");
        String status = code;
        boolean allowed = true;
        switch (code) {
            case "1":
            case "2":
            case "3":
                String tag = r.s("memoInfo");
                if (!StandInServer.obj(s.seed.get("tagNames")).containsKey(tag)) {
                    throw new Refusal("未知的客户标签");
                }
                // the app's tag subscribers toast by these: a first tag, a changed one, the same one again
                int before = ((Number) m.get("memoInfo")).intValue();
                status = before == 0 ? "CREATE" : before == Integer.parseInt(tag) ? "REPEAT" : "MODIFY";
                m.put("memoInfo", Integer.parseInt(tag));
                for (Map<String, Object> c : st("contacts").where(c -> l.get("resourceCustomerId").equals(c.get("resourceCustomerId"))
                        && StandInServer.id(me).equals(c.get("chargeUserId")))) {
                    c.put("memoInfo", Integer.parseInt(tag));
                }
                break;
            case "4":
                // a non-member is answered with vipStatus and copies nothing
                if (member(me)) {
                    m.put("isCopy", true);
                }
                break;
            case "5":
                m.put("callNum", ((Number) m.get("callNum")).intValue() + 1);
                allowed = member(me) || "1".equals(l.get("isRecommend"));
                if (allowed) {
                    m.put("isCall", true);
                }
                break;
            default:
                throw new Refusal("未知的操作");
        }
        m.put("updateTime", System.currentTimeMillis());
        // callNum: "" lets the call go through; a count tells a non-member the number is for members only
        return map("status", status, "callNum", allowed ? "" : str(m.get("callNum")), "vipStatus", me.get("vipStatus"), "isVip", member(me),
                "vipExpirationDate", 0L);
    }

    void leadRoutes() {
        s.on("/resource/list", 'O', r -> {
            Map<String, Object> me = s.me(r);
            long now = System.currentTimeMillis();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : s.leads) {
                double years = (now - ((Number) l.get("establishedTime")).longValue()) / (365.25 * DAY);
                Map<String, Object> first = StandInServer.list(l.get("contacts")).isEmpty() ? map() : StandInServer.list(l.get("contacts")).get(0);
                boolean ok = inRange(r.s("capital"), "capitalList", number(l.get("capital")))
                        && inRange(r.s("establishedTime"), "establishList", years)
                        && place(l, "province", "city", r.s("province"), r.s("city"))
                        && place(l, "industryType", "industryDetail", r.s("industryType"), r.s("industryDetail"))
                        && yesNo(r.s("isEmail"), !str(first.get("email")).isEmpty() || !str(l.get("email")).isEmpty())
                        && yesNo(r.s("isMobile"), !str(first.get("mobilePhone")).isEmpty())
                        && (Store.like(l.get("customerName"), r.s("searchKeywords")) || Store.like(first.get("contactsName"), r.s("searchKeywords"))
                        || Store.like(l.get("industryDetail"), r.s("searchKeywords")));
                if (ok) {
                    out.add(leadView(l, me));
                }
            }
            if ("true".equals(r.s("isUpdateConfig")) || "1".equals(r.s("isUpdateConfig"))) {
                Map<String, Object> set = s.resourceSet(me);
                String[][] keys = {{"capital", "capitalCodes"}, {"establishedTime", "establishedTimeCodes"}, {"province", "provinces"},
                        {"city", "citys"}, {"industryType", "industryTypes"}, {"industryDetail", "industryDetails"},
                        {"isEmail", "isEmail"}, {"isMobile", "isMobile"}};
                for (String[] k : keys) {
                    set.put(k[1], r.s(k[0]));
                }
            }
            Map<String, Object> page = Store.pageInfo(out, r.s("pageNo"), r.s("pageSize"));
            if (!out.isEmpty() && Boolean.TRUE.equals(page.get("isFirstPage")) && !"true".equals(me.get("_showAdvert"))) {
                // the adverts follow the first page's leads until the user closes one (/resource/advert)
                List<Object> rows = new ArrayList<>((List<?>) page.get("list"));
                for (Map<String, Object> ad : StandInServer.list(s.seed.get("adverts"))) {
                    Map<String, Object> advert = new LinkedHashMap<>(ad);
                    advert.put("url", "http://" + r.host + ad.get("url"));
                    List<String> images = new ArrayList<>();
                    for (Object image : (List<?>) ad.get("list")) {
                        images.add("http://" + r.host + image);
                    }
                    advert.put("list", images);
                    rows.add(map("type", ad.get("type"), "advert", advert));
                }
                page.put("list", rows);
            }
            return map("vipStatus", me.get("vipStatus"), "showMobileField", member(me), "pageInfo", page);
        });
        for (String path : new String[]{"/resource/detail", "/webapi/rest/resource/get"}) {
            s.on(path, 'O', r -> {
                Map<String, Object> me = s.me(r);
                Map<String, Object> info = leadView(needLead(r.first("resCustomerId", "resourceCustomerId")), me);
                info.put("showPhones", info.get("phones"));
                List<Map<String, Object>> remarks = remarks("customerId", str(info.get("resourceCustomerId")), me);
                // the first page of three; the screen loads the rest with /customer/remarks/list from page 2
                return map("customerInfo", info, "remarks", Store.slice(remarks, 1, 3), "totalCount", remarks.size());
            });
        }
        // answered raw: the app reads data as the new customer's id, a JSON string (AddToMyCustomerSubscriber)
        s.on("/webapi/rest/resource/transfer", 'R', r -> {
            Map<String, Object> me = s.me(r);
            Map<String, Object> l = needLead(r.first("resourceCustomerId", "resCustomerId"));
            if (claimed(l, me) != null) {
                throw new Refusal("该客户已在客户列表中");
            }
            Map<String, Object> v = leadView(l, me);
            Map<String, Object> c = st("customer").add(map("customerName", l.get("customerName"), "industry", l.get("industryType"),
                    "industryDetail", l.get("industryDetail"), "province", l.get("province"), "city", l.get("city"),
                    "address", l.get("address"), "phone", v.get("phone"), "employeeNumber", l.get("employeeNumber"),
                    "description", l.get("description"), "source", r.s("customerSource"), "clientType", "",
                    "resourceCustomerId", l.get("resourceCustomerId"), "_companyId", StandInServer.company(me),
                    "createById", StandInServer.id(me), "chargeUserId", StandInServer.id(me), "updateTime", System.currentTimeMillis()));
            if (!str(v.get("contactsName")).isEmpty()) {
                String mobile = str(v.get("contactsMobile"));
                st("contacts").add(map("name", v.get("contactsName"), "mobile", mobile, "mobiles", Store.ids(mobile),
                        "email", v.get("contactsEmail"), "position", v.get("contactsPosition"), "customerId", c.get("customerId"),
                        "customerName", c.get("customerName"), "resourceCustomerId", l.get("resourceCustomerId"),
                        "_companyId", StandInServer.company(me), "createById", StandInServer.id(me), "chargeUserId", StandInServer.id(me)));
            }
            return map("code", "200", "message", "已放入我的客户", "data", str(c.get("customerId")));
        });
        s.on("/resource/setting", 'O', r -> {
            Map<String, Object> set = s.resourceSet(s.me(r));
            int n = 0;
            for (Object v : set.values()) {
                n += str(v).isEmpty() ? 0 : 1;
            }
            return map("filterNum", String.valueOf(n), "tips", n == 0 ? "设置筛选条件，发现更精准的客户" : "已按您的" + n + "项筛选条件推荐客户");
        });
        s.on("/resource/advert", 'O', r -> {
            s.me(r).put("_showAdvert", r.s("showAdvert"));
            return map();
        });
        s.on("/memo/add", 'O', r -> {
            Map<String, Object> me = s.me(r);
            return tag(r, me, needLead(r.s("resCustomerId")));
        });
        s.on("/memo/list", 'O', r -> {
            Map<String, Object> me = s.me(r);
            String flags = r.s("flags");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : st("memo").where(x -> StandInServer.id(me).equals(x.get("userId")))) {
                boolean ok = (flags.isEmpty() || (flags.equals("false") ? ((Number) m.get("memoInfo")).intValue() == 0 : flags.equals(str(m.get("memoInfo")))))
                        && yesNo(r.s("isCall"), Boolean.TRUE.equals(m.get("isCall"))) && yesNo(r.s("isCopy"), Boolean.TRUE.equals(m.get("isCopy")))
                        && yesNo(r.s("isSave"), Boolean.TRUE.equals(m.get("isSave")));
                Map<String, Object> l = lead(str(m.get("resCustomerId")));
                // a lead only tried (a refused call or copy) is not in the history
                boolean done = Boolean.TRUE.equals(m.get("isCall")) || Boolean.TRUE.equals(m.get("isCopy"))
                        || Boolean.TRUE.equals(m.get("isSave")) || ((Number) m.get("memoInfo")).intValue() != 0;
                if (ok && done && l != null) {
                    Map<String, Object> v = leadView(l, me);
                    v.putAll(m);
                    out.add(v);
                }
            }
            out.sort((x, y) -> Long.compare(((Number) y.getOrDefault("updateTime", 0L)).longValue(), ((Number) x.getOrDefault("updateTime", 0L)).longValue()));
            return map("vipStatus", me.get("vipStatus"), "pageInfo", Store.pageInfo(out, r.s("pageNo"), r.s("pageSize")));
        });
        s.on("/memo/saveAddressBook", 'O', r -> {
            Map<String, Object> me = s.me(r);
            List<String> ids = Store.ids(r.s("ids"));
            if (ids.isEmpty()) {
                throw new Refusal("请选择客户");
            }
            for (String id : ids) {
                Map<String, Object> l = needLead(id);
                Map<String, Object> m = memo(me, id, true);
                m.put("isSave", true);
                m.put("updateTime", System.currentTimeMillis());
                Map<String, Object> v = leadView(l, me);
                boolean saved = !st("contacts").where(c -> id.equals(c.get("resourceCustomerId"))
                        && StandInServer.id(me).equals(c.get("chargeUserId"))).isEmpty();
                if (!saved) {
                    String mobile = str(v.get("contactsMobile"));
                    st("contacts").add(map("name", v.get("contactsName"), "mobile", mobile, "mobiles", Store.ids(mobile),
                            "email", v.get("contactsEmail"), "position", v.get("contactsPosition"), "companyName", l.get("customerName"),
                            "customerName", l.get("customerName"), "resourceCustomerId", id, "memoInfo", m.get("memoInfo"),
                            "lastOperateTime", System.currentTimeMillis(), "lastOperateType", "4",
                            "lastOperateTypeName", StandInServer.obj(s.seed.get("operateTypes")).get("4"),
                            "_companyId", StandInServer.company(me), "createById", StandInServer.id(me), "chargeUserId", StandInServer.id(me)));
                }
            }
            r.message = "已保存到通讯录";
            return map("status", "1", "vipStatus", me.get("vipStatus"), "isVip", member(me), "callNum", "0", "vipExpirationDate", 0L);
        });
        s.on("/callRecordLog/save", 'S', r -> {
            Map<String, Object> f = r.form();
            f.put("userId", StandInServer.id(s.me(r)));
            s.store("log").add(f);
            return "";
        });
        s.on("/feedback/list", 'O', r -> map("feedbackList", s.copy(s.seed.get("leadFeedback"))));
        s.on("/feedback/add", 'O', r -> {
            Map<String, Object> me = s.me(r);
            List<String> chosen = Store.ids(r.need("feedbackResult", "反馈原因"));
            Set<String> known = new LinkedHashSet<>();
            for (Map<String, Object> f : StandInServer.list(s.seed.get("leadFeedback"))) {
                known.add(str(f.get("id")));
            }
            if (!known.containsAll(chosen)) {
                throw new Refusal("未知的反馈原因");
            }
            if (lead(r.s("customerId")) == null && st("customer").get(r.s("customerId")) == null) {
                throw new Refusal("客户不存在");
            }
            st("leadFeedback").add(map("customerId", r.s("customerId"), "customerName", r.s("customerName"),
                    "feedbackResult", chosen, "userId", StandInServer.id(me)));
            r.message = "感谢您的反馈";
            return map("feedbackList", new ArrayList<>());
        });
        s.on("/contactsFeedback/add", 'S', r -> {
            Map<String, Object> f = r.form();
            f.put("userId", StandInServer.id(s.me(r)));
            st("feedback").add(f);
            r.message = "提交成功";
            return "";
        });
    }
}
