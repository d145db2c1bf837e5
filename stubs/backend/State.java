// Stand-in for the app's backend (not available here): the backend's state, held in memory.
// Each table is a list of JSON rows whose field names are those of the app's reply beans; rows
// start from stubs/backend/seed.json and change with the app's calls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

class State {
    /** A refused request: its code and Chinese message go into the reply envelope. */
    static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** token -> uid */
    final Map<String, Integer> tokens = new HashMap<>();
    /** phone|type -> SMS code not yet used; phone -> last code sent */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    /** region code -> name, from the app's region table */
    final Map<String, String> regions = new HashMap<>();
    JsonObject platform = new JsonObject();
    File fileDir;
    /** Root URL of this server as the app reaches it, e.g. http://localhost:8089/ */
    String base = "http://localhost:8089/";
    /** Seed ids stay below 1000; new rows count on from here. */
    int seq = 1000;
    final SecureRandom random = new SecureRandom();

    static Refused no(String msg) {
        return new Refused("500", msg);
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : t(table)) if (test.test(row)) out.add(row);
        return out;
    }

    JsonObject find(String table, String key, String id) {
        for (JsonObject row : t(table)) if (s(row, key).equals(id)) return row;
        return null;
    }

    /** The row, or a refusal naming what is missing. */
    JsonObject need(String table, String key, String id, String what) {
        JsonObject row = find(table, key, id);
        if (row == null) throw no(what + "不存在");
        return row;
    }

    JsonObject insert(String table, String key, JsonObject row) {
        row.addProperty(key, ++seq);
        if (!row.has("createTime")) row.addProperty("createTime", now());
        t(table).add(row);
        return row;
    }

    JsonObject user(String token) {
        Integer uid = token == null ? null : tokens.get(token);
        return uid == null ? null : find("users", "uid", "" + uid);
    }

    JsonObject userById(String uid) {
        JsonObject u = find("users", "uid", uid);
        return u == null ? new JsonObject() : u;
    }

    /** The user as the login beans read it, with a fresh token. */
    JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, i(u, "uid"));
        JsonObject out = view(u);
        out.addProperty("token", token);
        out.addProperty("currentMemberId", i(u, "uid"));
        return out;
    }

    /** A copy of a user row without its passwords. */
    static JsonObject view(JsonObject u) {
        JsonObject out = u.deepCopy();
        out.remove("pwd");
        out.remove("dealPwd");
        return out;
    }

    String sendSms(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|" + type, code);
        lastSms.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the SMS code sent to this phone for this purpose. */
    void useSms(String phone, String type, String code) {
        if (code.isEmpty()) throw no("请输入验证码");
        if (!code.equals(smsCodes.get(phone + "|" + type))) throw no("验证码错误");
        smsCodes.remove(phone + "|" + type);
    }

    void message(int uid, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid);
        m.addProperty("title", title);
        m.addProperty("content", content);
        insert("messages", "msgId", m);
    }

    String region(String code) {
        String name = regions.get(code);
        return name == null ? code : name;
    }

    /** URL of an uploaded file by its oid (or the text itself when it is already a URL). */
    String fileUrl(String oid) {
        JsonObject f = find("files", "oid", oid);
        return f != null ? (s(f, "url").startsWith("http") ? "" : base) + s(f, "url") : oid.startsWith("http") ? oid : "";
    }

    /** [{url}] (or [{imgId, imgUrl}] when withIds) for a comma list of file oids. */
    JsonArray images(String oids, boolean withIds) {
        JsonArray out = new JsonArray();
        for (String oid : oids.split(",")) {
            if (oid.trim().isEmpty()) continue;
            JsonObject img = new JsonObject();
            if (withIds) {
                img.addProperty("imgId", num(oid.trim(), 0));
                img.addProperty("imageId", num(oid.trim(), 0));
                img.addProperty("imgUrl", fileUrl(oid.trim()));
            }
            img.addProperty("url", fileUrl(oid.trim()));
            out.add(img);
        }
        return out;
    }

    /** One page of rows (pageNo from 1) as {total, list}. */
    static JsonObject page(List<JsonObject> rows, JsonObject p) {
        int pageNo = Math.max(1, num(s(p, "pageNo"), 1));
        int limit = Math.max(1, num(s(p, "limit"), 10));
        JsonArray list = new JsonArray();
        for (int k = (pageNo - 1) * limit; k < rows.size() && k < pageNo * limit; k++) list.add(rows.get(k));
        JsonObject out = new JsonObject();
        out.addProperty("total", rows.size());
        out.add("list", list);
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static int num(String text, int otherwise) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double round2(double money) {
        return Math.round(money * 100) / 100.0;
    }
}
