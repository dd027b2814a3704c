// Stand-in for the company server, which can't be had here: the state it keeps in memory (seeded
// from seed.json) and the answers to the app's calls, built from that state in the shapes of the
// app's response beans: {code, msg, data}, code 0 on success.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

class Store {

    /** One request, as the handlers need it. */
    static class Call {
        String method, path, id, me;
        Map<String, String> query;
        JsonElement json;
        JsonObject body = new JsonObject();
        boolean zh;

        String q(String key) {
            return query.getOrDefault(key, "");
        }

        String b(String key) {
            return s(body, key);
        }
    }

    /** Thrown by a handler to answer a non-zero code. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();
    private static final String[] ID_ROUTES = {"/project/v1/OC/getOCByIdForApp/", "/project/v1/OC/EOL/queryEOLInforApp/",
            "/project/v1/OC/EOL/queryEOLProductInfo/", "/product/v1/sampleSendingNotice/getForApp/",
            "/product/v1/sampleSendingNotice/getMoreInfoForApp/"};
    /** The beans' names for a person's fields, mapped to the seed's names. */
    private static final Map<String, String> ALIAS = new HashMap<>();
    static {
        for (String pair : ("userId=id empId=id userName=name fullName=name cname=name headshot=picture avatar=picture image=picture"
                + " workEmail=email mobileNo=phoneNumber cnPostName=postName postEnName=enPostName positionLevelName=cnPositionLevelName"
                + " positionLevelEnName=enPositionLevelName").split(" ")) {
            ALIAS.put(pair.split("=")[0], pair.split("=")[1]);
        }
    }

    private static final Map<String, String[]> STATUS = Map.of("UNPROCESSED", new String[]{"待处理", "Pending"},
            "PROGRESSING", new String[]{"处理中", "Processing"}, "PROCESSED", new String[]{"已处理", "Processed"},
            "FALLBACKED", new String[]{"已回退", "Returned"});
    private static final String[] BASIC = {"id", "name", "gender", "headshot", "staffNo", "deleteFlag"};

    private final JsonObject db;
    private final String origin;
    /** Display names of attribute values, characters, certifications and regions, by id: [Chinese, English]. */
    private final Map<String, String[]> labels = new HashMap<>();
    private int seq = 100;

    /** A new app version, as the company publishes one (status 1 offers it, 2 forces it). */
    synchronized void publishVersion(String currentVersion, int status) {
        JsonObject version = db.getAsJsonObject("version");
        version.addProperty("currentVersion", currentVersion);
        version.addProperty("status", status);
        version.addProperty("description", "PMS " + currentVersion);
    }

    /** Adds an OC like an existing one under another id and name (for lists longer than a page). */
    synchronized void addOc(String likeId, String id, String name) {
        JsonObject oc = need(find("ocs", likeId), "OC", likeId).deepCopy();
        oc.addProperty("id", id);
        oc.addProperty("name", name);
        db.getAsJsonArray("ocs").add(oc);
    }

    /** Makes users (by id) participants of a demand, as someone else's client does. */
    synchronized void addParticipants(String demandId, String... userIds) {
        JsonArray participants = need(find("demands", demandId), "demand", demandId).getAsJsonArray("participants");
        for (String id : userIds) participants.add(id);
    }

    /** Sends a demand back to its creator (status FALLBACKED), as its handler does on the web. */
    synchronized void sendBack(String demandId) {
        JsonObject d = need(find("demands", demandId), "demand", demandId);
        d.addProperty("status", "FALLBACKED");
        d.addProperty("operateType", "FALLBACK");
        log(d, s(d, "responder"), "退回了需求");
    }

    Store(JsonObject seed, String origin) {
        db = seed;
        this.origin = origin;
        db.add("shares", new JsonArray());
        for (JsonObject u : all("users")) {
            u.addProperty("deptName", s(find("departments", s(u, "deptId")), "name"));
            u.addProperty("legalName", s(u, "name"));
            u.addProperty("mobileNo", s(u, "phoneNumber"));
            u.addProperty("deleteFlag", "N");
        }
        for (String attr : db.getAsJsonObject("attributes").keySet()) {
            for (JsonObject v : list(db.getAsJsonObject("attributes").getAsJsonArray(attr))) {
                labels.put(s(v, "id"), new String[]{s(v, "attributeValue"), s(v, "attributeValueEn")});
            }
        }
        for (JsonObject ch : all("characters")) labels.put(s(ch, "id"), new String[]{s(ch, "name"), s(ch, "name")});
        for (JsonObject g : all("verifications")) {
            for (JsonObject v : list(g.getAsJsonArray("verificationItems"))) {
                labels.put(s(v, "verificationId"), new String[]{s(v, "verificationName"), s(v, "verificationName")});
            }
        }
        addRegions(db.getAsJsonArray("regions"));
    }

    private void addRegions(JsonArray regions) {
        for (JsonObject r : list(regions)) {
            labels.put(s(r, "id"), new String[]{s(r, "regionValue"), s(r, "regionValueEn")});
            addRegions(r.getAsJsonArray("children"));
        }
    }

    synchronized JsonObject account(String account, String password) {
        for (JsonObject u : all("users")) {
            if (u.has("account") && s(u, "account").equals(account) && s(u, "password").equals(password)) return u;
        }
        return null;
    }

    /** From now on the version check offers this version as an optional update (status 1). */
    /** The answer to one call, or null for a path it doesn't know. */
    synchronized JsonObject handle(Call c) {
        String path = c.path;
        for (String prefix : ID_ROUTES) {
            if (path.startsWith(prefix) && path.length() > prefix.length()) {
                c.id = path.substring(prefix.length());
                path = prefix + "{id}";
            }
        }
        if (c.json != null && c.json.isJsonObject()) c.body = c.json.getAsJsonObject();
        try {
            return route(c, path);
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        }
    }

    private JsonObject route(Call c, String path) {
        switch (path) {
            case "/upm/app/version": return ok(db.get("version"));
            case "/org/app/employee/my_info": return ok(person(c.me, "name", "gender", "picture", "deptId", "deptName",
                    "postName", "cnPostName", "enPostName", "cnPositionLevelName", "enPositionLevelName"));
            case "/uc/app/user/current_info": return tenant(c);
            case "/upm/resource/tree": return ok(db.get("resources"));
            case "/org/app/employee/details": return employee(c.q("userId"));
            case "/org/app/employee/search_address_book_of_emp": return addressBook(c);
            case "/product/v1/sampleSendingNotice/listForApp": return sampleList(c);
            case "/product/v1/sampleSendingNotice/getForApp/{id}": return sampleDetail(c);
            case "/product/v1/sampleSendingNotice/getMoreInfoForApp/{id}":
                return ok(need(find("sampleNotices", c.id), "notice", c.id).get("products"));
            case "/project/v1/OC/EOL/queryEOLListforApp": return eolList(c);
            case "/project/v1/OC/EOL/queryEOLInforApp/{id}": return eolDetail(c);
            case "/project/v1/OC/EOL/queryEOLProductInfo/{id}": return eolProducts(c);
            case "/msgreader/v1/app_msg/reader/find_page": return messages(c);
            case "/msgreader/v1/app_msg/reader/app_count": return messageCount(c);
            case "/msgreader/v1/app_msg/reader/change_msg_type": return readMessage(c);
            case "/msgreader/v1/app_msg/reader/change_state_time": return readMessagesUntil(c);
            case "/general/v1/region/getAllRegion": return ok(db.get("regions"));
            case "/general/v1/verification/all/front": return verifications(c);
            case "/general/v1/attribute/all/attribute/value":
                return ok(filter(list(db.getAsJsonObject("attributes").getAsJsonArray(c.b("attributeId"))),
                        v -> has(s(v, "attributeValue") + s(v, "attributeValueEn"), c.b("attributeValue"))));
            case "/general/v1/priority/all/front": return ok(db.get("priorities"));
            case "/general/v1/priority/auth":
            case "/project/v1/OC/getOCPriceShowFlag": return ok(true);
            case "/project/v1/OC/getOpenFlag": return ok("1");
            case "/product/pdm/v1/listProductNameByLineIdForApp": return productLines(c);
            case "/product/pdm/v1/listProductForApp": return products(c);
            case "/project/v1/projectBase/page": return projects(c);
            case "/project/v1/OC/getOCCharacterList": return ok(filter(all("characters"), o -> has(s(o, "name"), c.q("key"))));
            case "/project/v1/OC/pageSimple": return ocList(c);
            case "/project/v1/OC/getOCByIdForApp/{id}": return ok(ocDetail(c.id, c.zh));
            case "/project/v1/OC/getOCPriceByIds": return ocPrices(c);
            case "/infrastructure/v1/contrast/contrastInfo": return contrast(c);
            case "/infrastructure/v1/share": return share(c);
            case "/infrastructure/v1/share/open": return openShare(c);
            case "/requirement/v1/rawDemandType/list/type": return demandTypes(c);
            case "/requirement/v1/rawDemandType/form/info/app":
                return ok(need(find("demandTypes", c.q("rawDemandTypeId")), "demand type", c.q("rawDemandTypeId")).get("form"));
            case "/requirement/v1/rawdemand/page/all": return demandList(c, true);
            case "/requirement/v1/rawdemand/page/me": return demandList(c, false);
            case "/requirement/v1/rawdemand/app/info": return demandDetail(c);
            case "/requirement/v1/rawdemand/app/edit/info": return demandEditInfo(c);
            case "/requirement/v1/rawdemand": return "DELETE".equals(c.method) ? deleteDemand(c) : saveDemand(c);
            case "/requirement/v1/rawdemand/app":
            case "/requirement/v1/rawdemand/app/editSubmittedRawDemandApp": return saveDemand(c);
            case "/requirement/v1/rawdemand/app/submit":
            case "/requirement/v1/rawdemand/app/reSubmit": return submitDemand(c);
            case "/requirement/v1/rawdemand/participant": return participants(c, false);
            case "/requirement/v1/rawdemand/participantDetails": return participants(c, true);
            case "/requirement/v1/rawdemand/add/participant": return changeParticipants(c, true);
            case "/requirement/v1/rawdemand/delete/participantBatch": return changeParticipants(c, false);
            case "/requirement/v1/rawdemand/notice/list": return demandNotices(c);
            case "/requirement/v1/rawdemand/operate/log/list": return demandLogs(c);
            case "/infrastructure/comment/pageComment": return comments(c);
            case "/infrastructure/comment": return addComment(c);
            case "/infrastructure/comment/delete": return deleteComment(c);
            default: // the pick lists the demand form names by path, e.g. general/v1/customer/list
                JsonArray options = db.getAsJsonObject("interfaces").getAsJsonArray(path.substring(1));
                return options == null ? null : ok(filter(list(options), o -> has(s(o, "code"), c.q("code"))));
        }
    }

    // ---------------------------------------------------------------- people

    private JsonObject tenant(Call c) {
        JsonObject t = db.getAsJsonObject("tenant").deepCopy();
        t.add("phoneNumber", find("users", c.me).get("phoneNumber"));
        t.add("email", find("users", c.me).get("email"));
        return ok(t);
    }

    private JsonObject employee(String userId) {
        JsonObject u = need(find("users", userId), "employee", userId);
        JsonObject e = person(userId, "id", "userId", "name", "gender", "avatar", "deptName", "postName", "positionLevelName",
                "staffNo", "workEmail", "mobileNo", "area", "workStatus");
        List<String> depts = new ArrayList<>();
        for (JsonObject d = find("departments", s(u, "deptId")); d != null; d = find("departments", s(d, "parentId"))) {
            depts.add(0, s(d, "name"));
        }
        e.add("deptNames", GSON.toJsonTree(depts));
        JsonObject leader = find("users", s(u, "leaderId"));
        e.addProperty("displayLeader", leader != null);
        e.addProperty("leaderId", s(leader, "id"));
        e.addProperty("leaderUserId", s(leader, "id"));
        e.addProperty("leaderName", s(leader, "name"));
        return ok(e);
    }

    /** Employees of the department and those under it, matching the key, grouped by initial. */
    private JsonObject addressBook(Call c) {
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject u : all("users")) {
            if (!c.q("deptId").isEmpty() && !inDept(s(u, "deptId"), c.q("deptId"))) continue;
            if (!has(s(u, "name") + s(u, "enName") + s(u, "staffNo") + s(u, "postName"), c.q("key"))) continue;
            JsonObject row = person(s(u, "id"), "id", "userId", "name", "enName", "legalName", "avatar", "deptName", "postName",
                    "positionLevelName", "gender");
            row.addProperty("cannotSelect", false);
            row.addProperty("selected", false);
            groups.computeIfAbsent((s(u, "enName") + "#").substring(0, 1).toUpperCase(), k -> new JsonArray()).add(row);
        }
        JsonArray out = new JsonArray();
        groups.forEach((letter, rows) -> out.add(obj("group", letter, "list", rows)));
        return ok(out);
    }

    private boolean inDept(String deptId, String ancestor) {
        for (JsonObject d = find("departments", deptId); d != null; d = find("departments", s(d, "parentId"))) {
            if (s(d, "id").equals(ancestor)) return true;
        }
        return false;
    }

    /** The user's fields under the names a bean uses, e.g. person(id, "userId", "userName", "image"); null for no user. */
    private JsonObject person(String userId, String... keys) {
        JsonObject u = find("users", userId);
        if (u == null) return null;
        JsonObject p = new JsonObject();
        for (String k : keys) p.add(k, u.get(ALIAS.getOrDefault(k, k)));
        return p;
    }

    private String name(String userId) {
        return s(find("users", userId), "name");
    }

    // ---------------------------------------------------------------- sample-sending and EOL notices

    private JsonObject sampleList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : byFilters(all("sampleNotices"), c, "startDate")) {
            String product = productName(s(n, "productId"));
            if (!has(s(n, "number") + product, c.b("searchText"))) continue;
            rows.add(obj("id", s(n, "id"), "number", s(n, "number"), "productName", product, "startDate", s(n, "startDate"),
                    "userInfo", person(s(n, "createBy"), "fullName", "gender", "picture")));
        }
        return ok(page(newestFirst(rows, "startDate"), c.body));
    }

    private JsonObject sampleDetail(Call c) {
        JsonObject n = need(find("sampleNotices", c.id), "notice", c.id);
        JsonObject d = n.deepCopy();
        String[] who = {"id", "fullName", "enName", "legalName", "staffNo", "picture", "gender", "workEmail"};
        d.add("createByInfo", person(s(n, "createBy"), who));
        d.add("productManager", person(s(n, "productManager"), who));
        d.add("projectManager", person(s(n, "projectManager"), who));
        d.addProperty("productName", productName(s(n, "productId")));
        d.addProperty("productLineName", s(find("productLines", s(n, "productLineId")), "code"));
        d.addProperty("projectName", s(findBy("projects", "projectId", s(n, "projectId")), "projectName"));
        JsonArray info = new JsonArray();
        for (JsonObject p : list(n.getAsJsonArray("products"))) {
            JsonObject row = p.deepCopy();
            row.add("id", p.get("serialNum"));
            if (info.size() < 3) info.add(row);
        }
        d.add("productProjectInfo", info); // the first three; the "more" page lists them all
        return ok(d);
    }

    private JsonObject eolList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : byFilters(all("eolNotices"), c, "completeTime")) {
            String line = s(find("productLines", s(e, "productLineId")), "code");
            if (!has(s(e, "noticeNum") + line + productName(s(e, "productId")), c.b("searchText"))) continue;
            rows.add(obj("id", s(e, "id"), "approveId", s(e, "approveId"), "noticeNum", s(e, "noticeNum"),
                    "completeTime", s(e, "completeTime"), "productLineName", line,
                    "noticeUser", person(s(e, "noticeUser"), "id", "fullName", "staffNo", "picture", "gender", "workEmail")));
        }
        return ok(page(newestFirst(rows, "completeTime"), c.body));
    }

    /** The key under /api/files/ of the notice attachment with that code, or "" (the document converter's preview). */
    synchronized String fileByCode(String code) {
        for (JsonObject e : all("eolNotices")) {
            JsonObject f = findIn(e.getAsJsonArray("files"), "fileCode", code);
            if (f != null) return s(f, "fileUrl").substring((origin + "/api/files/").length());
        }
        return "";
    }

    /** The notice body as rows: the EOL and replacement products (two each), key dates, files. */
    private JsonObject eolDetail(Call c) {
        JsonObject e = eol(c.id);
        JsonArray rows = new JsonArray();
        eolProductRows(rows, "EOLPRODUCTITLE", "停产产品", e.getAsJsonArray("products"));
        if ("Y".equals(s(e, "replaceFlag"))) {
            eolProductRows(rows, "REPLACEPRODUCTTITLE", "替代产品", e.getAsJsonArray("replacements"));
        }
        rows.add(obj("showType", "TEXTLABEL", "title", "关键时间", "bold", true));
        List<JsonObject> dates = list(e.getAsJsonArray("timeline"));
        for (JsonObject t : dates) {
            rows.add(obj("showType", "TIMEOUTCONTEXT", "title", s(t, "title"), "eolTimeOutVo", obj("date", s(t, "date"),
                    "desc", s(t, "desc"), "hint", s(t, "hint"), "highlightFlag", s(t, "date").compareTo(now()) >= 0,
                    "showLine", t == dates.get(dates.size() - 1) ? "N" : "Y", "showType", "TIMEOUTCONTEXT")));
        }
        if (e.getAsJsonArray("files").size() > 0) {
            rows.add(obj("showType", "ACCESSORY", "title", "附件", "fileBaseVoList", e.get("files")));
        }
        return ok(obj("createTime", s(e, "createTime"), "createUserName", name(s(e, "noticeUser")), "noticeNum", s(e, "noticeNum"),
                "replaceFlag", s(e, "replaceFlag"), "productLineName", s(find("productLines", s(e, "productLineId")), "code"),
                "dynamicVOList", rows));
    }

    private void eolProductRows(JsonArray rows, String type, String title, JsonArray products) {
        rows.add(obj("showType", type, "title", title, "bold", true, "showMore", products.size() > 2, "spiltFlag", "START"));
        for (JsonObject p : list(products).subList(0, Math.min(2, products.size()))) {
            rows.add(obj("showType", "EOLPRODUCT", "eolProductInfoVo", eolProduct(p)));
        }
    }

    /** flag=true lists the EOL products, flag=false the replacements. */
    private JsonObject eolProducts(Call c) {
        JsonArray out = new JsonArray();
        list(eol(c.id).getAsJsonArray("false".equals(c.q("flag")) ? "replacements" : "products")).forEach(p -> out.add(eolProduct(p)));
        return ok(out);
    }

    private JsonObject eolProduct(JsonObject p) {
        return obj("modelTitle", "型号", "modelContext", s(p, "model"),
                "orderingCodeTitle", "订货号", "orderingCodeContext", s(p, "orderingCode"));
    }

    private JsonObject eol(String id) {
        JsonObject e = find("eolNotices", id);
        return need(e != null ? e : findBy("eolNotices", "approveId", id), "EOL notice", id);
    }

    /** The items the body's product line, product, product manager and date (yyyy/MM/dd) filters let through. */
    private List<JsonObject> byFilters(List<JsonObject> items, Call c, String dateKey) {
        String from = c.b("startTime").replace('/', '-'), to = c.b("endTime").replace('/', '-');
        return filter(items, o -> anyOf(strings(c.body, "productLineIds"), s(o, "productLineId"))
                && matches(s(o, "productId"), c.b("productId")) && matches(s(o, "productManager"), c.b("productManagerId"))
                && s(o, dateKey).substring(0, 10).compareTo(from) >= 0
                && (to.isEmpty() || s(o, dateKey).substring(0, 10).compareTo(to) <= 0));
    }

    // ---------------------------------------------------------------- messages (state 1 unread, 2 read)

    private List<JsonObject> myMessages(Call c, String service) {
        return filter(all("messages"), m -> s(m, "receiverId").equals(c.me)
                && (service.isEmpty() || s(m, "appServiceId").equalsIgnoreCase(service)));
    }

    private JsonObject messages(Call c) {
        List<JsonObject> rows = filter(myMessages(c, c.b("appServiceId")), m -> has(s(m, "title"), c.b("title")));
        return ok(page(newestFirst(rows, "sendTime"), c.body));
    }

    private JsonObject messageCount(Call c) {
        List<JsonObject> mine = myMessages(c, c.q("appServiceId"));
        return ok(obj("all", mine.size(), "unread", filter(mine, m -> m.get("state").getAsInt() != 2).size()));
    }

    private JsonObject readMessage(Call c) {
        for (JsonObject m : myMessages(c, "")) {
            if (!s(m, "id").equals(c.b("id"))) continue;
            m.addProperty("state", c.b("type").isEmpty() ? 2 : Integer.parseInt(c.b("type")));
            return ok(null);
        }
        throw new Fail(404, "message not found: " + c.b("id"));
    }

    /** Marks read every message of the caller sent up to createTime (epoch milliseconds). */
    private JsonObject readMessagesUntil(Call c) {
        String until = c.b("createTime").isEmpty() ? now() : format(new Date(Long.parseLong(c.b("createTime"))));
        List<JsonObject> unread = filter(myMessages(c, c.b("serviceId")),
                m -> m.get("state").getAsInt() != 2 && s(m, "sendTime").compareTo(until) <= 0);
        unread.forEach(m -> m.addProperty("state", 2));
        return ok(unread.size());
    }

    // ---------------------------------------------------------------- pick lists, products, projects

    private JsonObject verifications(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject g : all("verifications")) {
            List<JsonObject> items = filter(list(g.getAsJsonArray("verificationItems")),
                    v -> has(s(v, "verificationName") + s(g, "verificationGroup"), c.q("code")));
            if (!items.isEmpty()) out.add(obj("verificationGroup", s(g, "verificationGroup"), "verificationItems", items));
        }
        return ok(out);
    }

    /** Product lines with their products, or the lines alone when isOnlyLine; filtered by line id and code. */
    private JsonObject productLines(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject l : all("productLines")) {
            if (!matches(s(l, "id"), c.b("id")) || !has(s(l, "code"), c.b("code"))) continue;
            JsonArray products = new JsonArray();
            for (JsonObject p : "true".equals(c.b("isOnlyLine")) ? List.<JsonObject>of() : list(l.getAsJsonArray("products"))) {
                products.add(obj("id", s(p, "id"), "code", s(p, "code"), "productLineId", s(l, "id")));
            }
            out.add(obj("id", s(l, "id"), "code", s(l, "code"), "select", false, "productInfos", products));
        }
        return ok(out);
    }

    /** The products of the line lineId (of every line when it is empty) whose names hold productName. */
    private JsonObject products(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject l : all("productLines")) {
            if (!matches(s(l, "id"), c.q("lineId"))) continue;
            for (JsonObject p : list(l.getAsJsonArray("products"))) {
                if (has(s(p, "code"), c.q("productName"))) out.add(obj("id", s(p, "id"), "code", s(p, "code")));
            }
        }
        return ok(out);
    }

    private JsonObject projects(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : all("projects")) {
            if (!has(s(p, "projectName") + s(p, "projectNumber"), c.b("likeName"))) continue;
            JsonObject row = p.deepCopy();
            row.addProperty("projectManager", name(s(p, "managerId")));
            row.addProperty("collected", false);
            rows.add(row);
        }
        return ok(page(rows, c.body));
    }

    private JsonObject product(String productId) {
        for (JsonObject l : all("productLines")) {
            JsonObject p = findIn(l.getAsJsonArray("products"), "id", productId);
            if (p != null) return p;
        }
        return null;
    }

    private String productName(String productId) {
        return s(product(productId), "code");
    }

    // ---------------------------------------------------------------- OCs

    private JsonObject ocList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject oc : all("ocs")) {
            boolean fits = matches(s(oc, "status"), c.b("status")) && has(s(oc, "name"), c.b("key"))
                    && matches(s(oc, "productId"), c.b("productId")) && matches(s(oc, "productManager"), c.b("productManager"))
                    && matches(s(oc, "projectId"), c.b("projectId")) && matches(s(oc, "projectManager"), c.b("projectManager"));
            String[][] lists = {{"productLineIds", "productLineId"}, {"areaIds", "areaIds"}, {"chipFactorys", "chipFactory"},
                    {"packageTypes", "packageType"}, {"categorys", "category"}, {"characteristics", "characteristics"},
                    {"certificationIds", "certificationIds"}};
            for (String[] l : lists) fits &= anyOf(strings(c.body, l[0]), strings(oc, l[1]));
            if (fits) rows.add(obj("id", s(oc, "id"), "name", s(oc, "name")));
        }
        return ok(page(rows, c.body));
    }

    private JsonObject ocDetail(String id, boolean zh) {
        JsonObject oc = need(find("ocs", id), "OC", id);
        JsonObject d = ocHead(oc);
        String[] who = {"id", "name", "cname", "enName", "avatar", "gender"};
        d.add("productManagerFullVO", person(s(oc, "productManager"), who));
        d.add("projectManagerFullVO", person(s(oc, "projectManager"), who));
        JsonArray rows = ocRows(oc, zh);
        // The detail's price row: the app asks getOCPriceByIds for the price when it is tapped.
        rows.add(obj("showType", "NORMAL", "title", zh ? "标准价格" : "Standard price", "choiceEnum", "SINGLE",
                "content", zh ? "查看" : "View", "spiltFlag", "END", "priceFlag", true));
        d.add("dynamicVOList", rows);
        return d;
    }

    private JsonObject ocHead(JsonObject oc) {
        JsonObject project = findBy("projects", "projectId", s(oc, "projectId"));
        return obj("name", s(oc, "name"), "status", s(oc, "status"), "productName", productName(s(oc, "productId")),
                "productLineName", s(find("productLines", s(oc, "productLineId")), "code"),
                "projectName", s(project, "projectName"), "projectNum", s(project, "projectNumber"));
    }

    /** The OC's attributes as the detail and compare screens list them: a title row, then its fields. */
    private JsonArray ocRows(JsonObject oc, boolean zh) {
        String[][] fields = {{"基本信息", "Basics"}, {"品类", "Category", "category"}, {"芯片厂商", "Chip maker", "chipFactory"},
                {"封装方式", "Package type", "packageType"}, {"特性与认证", "Features and certification"},
                {"特性", "Features", "characteristics"}, {"强制认证", "Certification", "certificationIds"},
                {"市场区域", "Market area", "areaIds"}};
        JsonArray rows = new JsonArray();
        for (int i = 0; i < fields.length; i++) {
            String[] f = fields[i];
            String title = f[zh ? 0 : 1];
            if (f.length == 2) {
                rows.add(obj("showType", "TEXTLABEL", "title", title));
                continue;
            }
            List<String> values = new ArrayList<>();
            for (String id : strings(oc, f[2])) values.add(labels.getOrDefault(id, new String[]{id, id})[zh ? 0 : 1]);
            boolean many = oc.get(f[2]).isJsonArray();
            boolean first = fields[i - 1].length == 2, last = i == fields.length - 1 || fields[i + 1].length == 2;
            rows.add(obj("showType", "NORMAL", "title", title, "choiceEnum", many ? "MULTIPLE" : "SINGLE",
                    "spiltFlag", first ? "START" : last ? "END" : "", many ? "multipleContent" : "content",
                    many ? values : String.join(",", values)));
        }
        return rows;
    }

    private JsonObject ocPrices(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement id : c.json != null && c.json.isJsonArray() ? c.json.getAsJsonArray() : new JsonArray()) {
            JsonObject oc = need(find("ocs", id.getAsString()), "OC", id.getAsString());
            out.add(obj("name", s(oc, "name"), "currency", s(oc, "currency"), "price", s(oc, "price")));
        }
        return ok(out);
    }

    /** The OCs asked for, side by side; each row says whether its value differs between them. */
    private JsonObject contrast(Call c) {
        List<JsonObject> infos = new ArrayList<>();
        String[] who = {"id", "name", "cname", "enName", "avatar", "gender", "deptName"};
        for (String id : strings(c.body, "busiIds")) {
            JsonObject oc = need(find("ocs", id), "OC", id);
            JsonObject info = ocHead(oc);
            info.add("productManagerFullVO", GSON.toJsonTree(List.of(person(s(oc, "productManager"), who))));
            info.add("projectManagerFullVO", GSON.toJsonTree(List.of(person(s(oc, "projectManager"), who))));
            info.add("dynamicVOList", ocRows(oc, c.zh));
            infos.add(info);
        }
        for (int i = 0; !infos.isEmpty() && i < infos.get(0).getAsJsonArray("dynamicVOList").size(); i++) {
            boolean differs = false;
            for (JsonObject info : infos) differs |= !rowValue(info, i).equals(rowValue(infos.get(0), i));
            for (JsonObject info : infos) {
                info.getAsJsonArray("dynamicVOList").get(i).getAsJsonObject().addProperty("difference", differs);
            }
        }
        return ok(obj("createBy", c.me, "createTime", now(), "ocInfoVos", infos));
    }

    private static String rowValue(JsonObject info, int i) {
        JsonObject row = info.getAsJsonArray("dynamicVOList").get(i).getAsJsonObject();
        return s(row, "content") + s(row, "multipleContent");
    }

    /** A share of an OC with a password, valid for period days; the link opens it (see openShare). */
    private JsonObject share(Call c) {
        need(find("ocs", c.b("busiId")), "OC", c.b("busiId"));
        int days = c.b("period").isEmpty() ? 7 : Integer.parseInt(c.b("period"));
        String exitTime = format(new Date(System.currentTimeMillis() + days * 86_400_000L));
        JsonObject sh = obj("code", UUID.randomUUID().toString().substring(0, 8), "busiId", c.b("busiId"), "busiType", c.b("busiType"),
                "password", c.b("password"), "exitTime", exitTime, "createBy", c.me);
        db.getAsJsonArray("shares").add(sh);
        return ok(obj("url", origin + "/api/infrastructure/v1/share/open?code=" + s(sh, "code"), "password", s(sh, "password"),
                "exitTime", s(sh, "exitTime")));
    }

    /** What a share link shows, without a token: the OC, once the password matches and the link hasn't run out. */
    private JsonObject openShare(Call c) {
        JsonObject sh = need(findBy("shares", "code", c.q("code")), "share", c.q("code"));
        if (!s(sh, "password").equals(c.q("password"))) throw new Fail(403, c.zh ? "密码错误" : "wrong password");
        if (s(sh, "exitTime").compareTo(now()) < 0) throw new Fail(410, c.zh ? "链接已过期" : "the link has expired");
        return ok(ocDetail(s(sh, "busiId"), !"en".equals(c.q("lang"))));
    }

    // ---------------------------------------------------------------- demands

    private JsonObject demandTypes(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : all("demandTypes")) {
            String zh = s(t, "rawDemandTypeName"), en = s(t, "rawDemandTypeNameEn");
            if (matches(s(t, "status"), c.b("status")) && has(zh + en, c.b("rawDemandTypeName"))) {
                out.add(obj("id", s(t, "id"), "rawDemandTypeName", zh, "rawDemandTypeNameEn", en));
            }
        }
        return ok(out);
    }

    /** page/all: every submitted demand; page/me: the caller's, submitted or (isSubmit N) drafts. */
    private JsonObject demandList(Call c, boolean all) {
        boolean submitted = !"N".equals(c.b("isSubmit"));
        String from = stamp(c.b("startTime")), to = stamp(c.b("endTime")), key = c.b("rawDemandNameOrId");
        List<JsonObject> rows = filter(all("demands"), d -> d.get("submitted").getAsBoolean() == submitted
                && (all || s(d, "createBy").equals(c.me)) && (has(demandName(d) + s(d, "rawDemandCode"), key) || s(d, "id").equals(key))
                && anyOf(strings(c.body, "rawDemandProcessStatusEnums"), s(d, "status"))
                && anyOf(strings(c.body, "rawDemandTypes"), s(d, "typeId"))
                && anyOf(strings(c.body, "priorityIds"), s(d, "priorityId")) && matches(s(d, "productLineId"), c.b("productLineId"))
                && matches(s(d, "productId"), c.b("productId"))
                && matches(s(product(s(d, "productId")), "managerId"), c.b("productManagerId"))
                && matches(s(d, "createBy"), c.b("createBy"))
                && s(d, "createTime").compareTo(from) >= 0 && (to.isEmpty() || s(d, "createTime").compareTo(to) <= 0));
        rows = newestFirst(rows, "modify_time".equals(c.b("orderBy")) ? "modifyTime" : "createTime");
        if ("asc".equalsIgnoreCase(c.b("orderDirection"))) Collections.reverse(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : rows) out.add(demandHead(d, c.zh));
        return ok(page(out, c.body));
    }

    private JsonObject demandHead(JsonObject d, boolean zh) {
        JsonObject type = find("demandTypes", s(d, "typeId"));
        JsonObject priority = find("priorities", s(d, "priorityId"));
        return obj("id", s(d, "id"), "rawDemandCode", s(d, "rawDemandCode"), "rawDemandName", demandName(d),
                "rawDemandDesc", itemText(d, "TEXTAREA"), "rawDemandTypeId", s(d, "typeId"),
                "rawDemandTypeName", s(type, zh ? "rawDemandTypeName" : "rawDemandTypeNameEn"), "createTime", s(d, "createTime"),
                "createByInfo", person(s(d, "createBy"), BASIC), "projectId", s(d, "projectId"),
                "priorityInfoVo", priority == null ? null : obj("id", s(priority, "id"), "priorityColor", s(priority, "priorityColor"),
                        "priorityName", s(priority, zh ? "priorityName" : "priorityEnName")),
                "productLineId", s(d, "productLineId"), "productLineName", s(find("productLines", s(d, "productLineId")), "code"),
                "productName", productName(s(d, "productId")),
                "productManagerInfo", person(s(product(s(d, "productId")), "managerId"), BASIC),
                "rawDemandProcessStatusEnum", STATUS.get(s(d, "status"))[zh ? 0 : 1], "rawDemandProcessStatusEnumEn", s(d, "status"),
                "rawDemandStatusEnum", d.get("submitted").getAsBoolean() ? "SUBMITTED" : "DRAFT",
                "rawDemandOperateType", s(d, "operateType"), "isEnshrine", false, "attributeIdToInfo", new JsonObject());
    }

    private JsonObject demandDetail(Call c) {
        JsonObject d = visibleDemand(c, c.q("id"));
        JsonObject out = demandHead(d, c.zh);
        out.addProperty("projectName", s(findBy("projects", "projectId", s(d, "projectId")), "projectName"));
        out.addProperty("noticeNum", d.getAsJsonArray("notices").size());
        out.addProperty("editFlag", s(d, "createBy").equals(c.me));
        out.add("rawDemandOperateInfo", new JsonArray());
        JsonArray items = new JsonArray();
        for (JsonObject f : formItems(d)) {
            List<String> ids = new ArrayList<>(), values = new ArrayList<>();
            for (JsonObject v : values(d, s(f, "id"))) { // an attachment reads "url|name"
                ids.add(s(v, "id"));
                values.add("ATTACHMENT".equals(s(f, "answerType")) ? s(v, "id") + "|" + s(v, "value") : s(v, "value"));
            }
            items.add(obj("id", s(d, "id") + "-" + s(f, "id"), "rawDemandItemId", s(f, "id"), "attributeId", f.get("attributeId"),
                    "rawDemandItemName", s(f, c.zh ? "formItemName" : "formItemEnName"), "type", s(f, "answerType"),
                    "sort", f.get("sort"),
                    "attributeValue", String.join(",", values), "attributeValueId", String.join(",", ids)));
        }
        out.add("rawDemandItemVos", items);
        return ok(out);
    }

    private JsonObject demandEditInfo(Call c) {
        JsonObject d = visibleDemand(c, c.q("id"));
        JsonArray items = new JsonArray();
        for (JsonObject f : formItems(d)) {
            JsonArray infos = new JsonArray();
            for (JsonObject v : values(d, s(f, "id"))) infos.add(obj("attributeValueId", s(v, "id"), "attributeValue", s(v, "value")));
            items.add(obj("id", s(d, "id") + "-" + s(f, "id"), "rawDemandItemId", s(f, "id"), "type", s(f, "answerType"),
                    "attributeValueInfos", infos));
        }
        JsonObject type = find("demandTypes", s(d, "typeId"));
        return ok(obj("id", s(d, "id"), "rawDemandCode", s(d, "rawDemandCode"), "rawDemandTypeId", s(d, "typeId"),
                "rawDemandTypeName", s(type, c.zh ? "rawDemandTypeName" : "rawDemandTypeNameEn"), "rawDemandItemAppVoList", items));
    }

    /**
     * Saves a draft, a new one when the body has no id. The body may carry rawDemandTypeId (new ones),
     * priorityId, productLineId, productId, projectId and rawDemandItemAppVoList (the edit-info shape).
     * The answer's msg is the demand's id, as the app reads it.
     */
    private JsonObject saveDemand(Call c) {
        JsonObject d;
        if (c.b("id").isEmpty()) {
            d = newDemand(c);
            log(d, c.me, "保存了草稿");
        } else {
            d = ownDemand(c);
            log(d, c.me, "编辑了需求");
        }
        apply(d, c.body);
        JsonObject reply = ok(s(d, "id"));
        reply.addProperty("msg", s(d, "id"));
        return reply;
    }

    /** A new demand of the body's rawDemandTypeId, not yet submitted. */
    private JsonObject newDemand(Call c) {
        JsonObject type = need(find("demandTypes", c.b("rawDemandTypeId")), "demand type", c.b("rawDemandTypeId"));
        JsonObject d = obj("id", "D" + (++seq), "rawDemandCode", "RD" + now().replaceAll("\\D", "").substring(0, 8) + seq,
                "typeId", s(type, "id"), "createBy", c.me, "createTime", now(), "submitted", false, "status", "UNPROCESSED",
                "responder", s(type, "responder"), "participants", List.of(), "items", List.of(), "comments", List.of(),
                "notices", List.of(), "logs", List.of());
        db.getAsJsonArray("demands").add(d);
        return d;
    }

    /** Submits a draft, or a new demand sent straight from the form (no id). */
    private JsonObject submitDemand(Call c) {
        JsonObject d = c.b("id").isEmpty() ? newDemand(c) : ownDemand(c);
        apply(d, c.body);
        d.addProperty("submitted", true);
        d.addProperty("status", "UNPROCESSED");
        d.addProperty("operateType", ""); // a demand sent back and resubmitted starts over
        log(d, c.me, "提交了需求");
        message(s(d, "responder"), c.me, s(d, "id"), name(c.me) + " 提交了需求《" + demandName(d) + "》");
        return ok(s(d, "id"));
    }

    private JsonObject deleteDemand(Call c) {
        JsonObject d = ownDemand(c);
        if (d.get("submitted").getAsBoolean()) {
            throw new Fail(400, c.zh ? "已提交的需求不能删除" : "a submitted demand can't be deleted");
        }
        db.getAsJsonArray("demands").remove(d);
        return ok(null);
    }

    private void apply(JsonObject d, JsonObject body) {
        for (String k : new String[]{"priorityId", "productLineId", "productId", "projectId"}) {
            if (body.has(k)) d.addProperty(k, s(body, k));
        }
        if (body.has("rawDemandItemAppVoList")) {
            JsonArray items = new JsonArray();
            for (JsonObject it : list(body.getAsJsonArray("rawDemandItemAppVoList"))) {
                JsonArray values = new JsonArray();
                for (JsonObject v : list(it.getAsJsonArray("attributeValueInfos"))) {
                    values.add(obj("id", s(v, "attributeValueId"), "value", s(v, "attributeValue")));
                }
                items.add(obj("itemId", s(it, "rawDemandItemId"), "values", values));
            }
            d.add("items", items);
        }
        d.addProperty("modifyTime", now());
    }

    /** isResponse: the caller created the demand or handles it. */
    private JsonObject participants(Call c, boolean details) {
        JsonObject d = visibleDemand(c, c.q("rawDemandId"));
        JsonArray users = new JsonArray();
        for (String id : strings(d, "participants")) {
            JsonObject u = find("users", id);
            if (details && !has(s(u, "name") + s(u, "enName") + s(u, "staffNo"), c.q("key"))) continue;
            JsonObject row = details ? person(id, "id", "empId", "name", "enName", "legalName", "gender", "headshot", "staffNo", "deptId",
                    "deptName", "postName", "postEnName", "positionLevelName", "positionLevelEnName", "deleteFlag")
                    : person(id, BASIC);
            // deleteFlag "N": the demand's creator or responder, whom the participant list can't remove.
            if (details) row.addProperty("deleteFlag", id.equals(s(d, "createBy")) || id.equals(s(d, "responder")) ? "N" : "Y");
            users.add(row);
        }
        boolean response = c.me.equals(s(d, "createBy")) || c.me.equals(s(d, "responder"));
        return ok(obj("isResponse", response, details ? "userDetailsVos" : "userBasicVos", users));
    }

    private JsonObject changeParticipants(Call c, boolean add) {
        JsonObject d = visibleDemand(c, c.b("id"));
        List<String> current = strings(d, "participants"), names = new ArrayList<>();
        for (String id : strings(c.body, "participants")) {
            need(find("users", id), "user", id);
            if (add ? !current.contains(id) && current.add(id) : current.remove(id)) names.add(name(id));
        }
        d.add("participants", GSON.toJsonTree(current));
        if (!names.isEmpty()) log(d, c.me, (add ? "添加了参与人 " : "移除了参与人 ") + String.join("、", names));
        return ok(null);
    }

    private JsonObject demandNotices(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : list(visibleDemand(c, c.q("rawDemandId")).getAsJsonArray("notices"))) {
            List<JsonObject> users = new ArrayList<>();
            for (String id : strings(n, "users")) users.add(person(id, "userId", "userName", "gender", "headshot"));
            out.add(0, obj("id", s(n, "id"), "noticeTime", s(n, "noticeTime"), "status", s(n, "status"), "noticeUserVos", users));
        }
        return ok(out);
    }

    /** The operate log grouped by day, newest day first. */
    private JsonObject demandLogs(Call c) {
        Map<String, JsonArray> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject l : list(visibleDemand(c, c.q("rawDemandId")).getAsJsonArray("logs"))) {
            days.computeIfAbsent(s(l, "createTime").substring(0, 10), k -> new JsonArray()).add(obj("createTime", s(l, "createTime"),
                    "operateItem", s(l, "operateItem"), "createByInfo", person(s(l, "createBy"), BASIC)));
        }
        JsonArray out = new JsonArray();
        days.forEach((day, rows) -> out.add(obj("createTimeString", day, "operateInfoList", rows)));
        return ok(out);
    }

    private JsonObject comments(Call c) {
        JsonArray thread = visibleDemand(c, c.b("businessId")).getAsJsonArray("comments");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cm : list(thread)) {
            JsonObject replied = findIn(thread, "id", s(cm, "replyTo"));
            rows.add(obj("commentContentVO", commentVO(cm, c.me),
                    "referenceContentVO", replied == null ? null : commentVO(replied, c.me)));
        }
        return ok(page(rows, c.body));
    }

    private JsonObject commentVO(JsonObject cm, String me) {
        String[] who = {"userId", "userName", "gender", "image"};
        List<JsonObject> reminded = new ArrayList<>();
        for (String id : strings(cm, "reminder")) reminded.add(person(id, who));
        return obj("id", s(cm, "id"), "content", s(cm, "content"), "createTime", s(cm, "createTime"),
                "createUserVO", person(s(cm, "createBy"), who), "deleteFlag", s(cm, "createBy").equals(me),
                "reminderUserVOList", reminded);
    }

    /** A comment or reply; each user it reminds gets a notice on the demand and a message. */
    private JsonObject addComment(Call c) {
        JsonObject d = visibleDemand(c, c.b("businessId"));
        if (c.b("content").trim().isEmpty()) throw new Fail(400, c.zh ? "评论内容不能为空" : "the comment is empty");
        List<String> reminded = strings(c.body, "reminder");
        String id = "CM" + (++seq);
        d.getAsJsonArray("comments").add(obj("id", id, "content", c.b("content"), "createBy", c.me, "createTime", now(),
                "replyTo", c.b("commentId"), "reminder", reminded));
        log(d, c.me, "发表了评论");
        if (!reminded.isEmpty()) {
            d.getAsJsonArray("notices").add(obj("id", "NT" + (++seq), "noticeTime", now(), "status", "Y", "users", reminded));
        }
        for (String u : reminded) message(u, c.me, s(d, "id"), name(c.me) + " 在需求《" + demandName(d) + "》中提到了你");
        d.addProperty("modifyTime", now());
        return ok(id);
    }

    private JsonObject deleteComment(Call c) {
        for (JsonObject d : all("demands")) {
            JsonObject cm = findIn(d.getAsJsonArray("comments"), "id", c.b("id"));
            if (cm == null) continue;
            if (!s(cm, "createBy").equals(c.me)) {
                throw new Fail(403, c.zh ? "只能删除自己的评论" : "only your own comments can be deleted");
            }
            d.getAsJsonArray("comments").remove(cm);
            log(d, c.me, "删除了评论");
            return ok(null);
        }
        throw new Fail(404, "comment not found: " + c.b("id"));
    }

    /** A demand the caller may see: any submitted one, or a draft of their own. */
    /** A demand the caller may see: submitted, or a draft of theirs; another's draft answers code -1 (no permission). */
    private JsonObject visibleDemand(Call c, String id) {
        JsonObject d = need(find("demands", id), "demand", id);
        if (!d.get("submitted").getAsBoolean() && !s(d, "createBy").equals(c.me)) throw new Fail(-1, c.zh ? "无权查看" : "No permission");
        return d;
    }

    private JsonObject ownDemand(Call c) {
        JsonObject d = find("demands", c.b("id"));
        return need(d != null && s(d, "createBy").equals(c.me) ? d : null, "demand of yours", c.b("id"));
    }

    private List<JsonObject> formItems(JsonObject d) {
        List<JsonObject> items = list(find("demandTypes", s(d, "typeId")).getAsJsonObject("form").getAsJsonArray("formItemInfoVos"));
        items.sort(Comparator.comparingInt(f -> f.get("sort").getAsInt()));
        return items;
    }

    private List<JsonObject> values(JsonObject d, String itemId) {
        JsonObject item = findIn(d.getAsJsonArray("items"), "itemId", itemId);
        return item == null ? List.of() : list(item.getAsJsonArray("values"));
    }

    /** The values of the demand's first form item of that answer type: its name is the first blank. */
    private String itemText(JsonObject d, String answerType) {
        List<String> out = new ArrayList<>();
        for (JsonObject f : filter(formItems(d), f -> answerType.equals(s(f, "answerType")))) {
            values(d, s(f, "id")).forEach(v -> out.add(s(v, "value")));
            break;
        }
        return String.join(",", out);
    }

    private String demandName(JsonObject d) {
        return itemText(d, "FILL_IN_THE_BLANK");
    }

    private void log(JsonObject d, String by, String what) {
        d.getAsJsonArray("logs").add(obj("createBy", by, "createTime", now(), "operateItem", what));
    }

    /** A demand message (its flag is the demand's id) to another user. */
    private void message(String to, String from, String demandId, String title) {
        if (to.isEmpty() || to.equals(from)) return;
        sendMessage(to, from, "100301010101", demandId, title);
    }

    /** Puts an unread message of the app's service in a user's box, sent now. */
    synchronized void sendMessage(String to, String from, String msgCode, String flag, String title) {
        db.getAsJsonArray("messages").add(obj("id", "M" + (++seq), "receiverId", to, "senderId", from, "appServiceId", "PMS",
                "msgCode", msgCode, "flag", flag, "type", "1", "title", title, "data", "", "sendTime", now(), "state", 1));
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject ok(Object data) {
        return obj("code", 0, "msg", "success", "data", data);
    }

    static JsonObject fail(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    /** An object from key, value pairs; the values go through Gson, so lists and primitives work too. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject need(JsonObject o, String what, String id) {
        if (o == null) throw new Fail(404, what + " not found: " + id);
        return o;
    }

    /** One page of rows, as the body asks with pageNumber/current/page and pageSize/size. */
    private static JsonObject page(List<JsonObject> rows, JsonObject body) {
        int size = Math.max(1, number(body, 10, "pageSize", "size"));
        int current = Math.max(1, number(body, 1, "pageNumber", "current", "page"));
        int from = Math.min(rows.size(), (current - 1) * size);
        return obj("records", rows.subList(from, Math.min(rows.size(), from + size)), "total", rows.size(), "size", size,
                "current", current, "pages", (rows.size() + size - 1) / size);
    }

    private static int number(JsonObject o, int fallback, String... keys) {
        for (String k : keys) {
            if (!s(o, k).isEmpty()) return Integer.parseInt(s(o, k));
        }
        return fallback;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, key)).reversed());
        return rows;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A list field: a JSON array, or one comma-separated string. */
    private static List<String> strings(JsonObject o, String key) {
        JsonElement e = o.get(key);
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        else if (!s(o, key).isEmpty()) out.addAll(Arrays.asList(s(o, key).split(",")));
        return out;
    }

    private static boolean has(String text, String needle) {
        return text.toLowerCase().contains(needle.toLowerCase());
    }

    private static boolean matches(String value, String wanted) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    private static boolean anyOf(List<String> wanted, String value) {
        return wanted.isEmpty() || wanted.contains(value);
    }

    private static boolean anyOf(List<String> wanted, List<String> values) {
        return wanted.isEmpty() || values.stream().anyMatch(wanted::contains);
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>(items);
        out.removeIf(keep.negate());
        return out;
    }

    private List<JsonObject> all(String collection) {
        return list(db.getAsJsonArray(collection));
    }

    private JsonObject find(String collection, String id) {
        return findBy(collection, "id", id);
    }

    private JsonObject findBy(String collection, String key, String value) {
        return findIn(db.getAsJsonArray(collection), key, value);
    }

    private static JsonObject findIn(JsonArray items, String key, String value) {
        for (JsonObject o : list(items)) {
            if (!value.isEmpty() && s(o, key).equals(value)) return o;
        }
        return null;
    }

    private static String now() {
        return format(new Date());
    }

    /** The demand filter's bounds come as epoch milliseconds: the same text form as createTime. */
    private static String stamp(String millis) {
        return millis.matches("\\d+") ? format(new Date(Long.parseLong(millis))) : millis;
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
