// Stand-in for the app's backend (not available here): loads its sample data from
// stubs/backend/seed.json (system property backend.seed overrides the path, relative to the
// project root) and the region names from the app's src/main/assets/address.json when present.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

final class Seed {
    private Seed() {
    }

    static State load() throws IOException {
        State st = new State();
        JsonObject seed = read(new File(System.getProperty("backend.seed", "stubs/backend/seed.json"))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            if (!table.getValue().isJsonArray()) continue;
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                if (!row.getAsJsonObject().has("createTime")) row.getAsJsonObject().addProperty("createTime", State.now());
                st.t(table.getKey()).add(row.getAsJsonObject());
            }
        }
        st.platform = seed.getAsJsonObject("platform");
        for (JsonObject order : st.t("orders")) Api.completeOrder(order);
        for (JsonObject e : st.t("enquiries")) if (!e.has("enquiryCode")) e.addProperty("enquiryCode", "XJ" + Api.code(e, "eid"));
        File regions = new File("src/main/assets/address.json");
        if (regions.exists()) walk(read(regions), st.regions);
        st.fileDir = Files.createTempDirectory("backend-files").toFile();
        st.fileDir.deleteOnExit();
        return st;
    }

    private static JsonElement read(File file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** Collects region_code -> city_name from every level of the region tree. */
    private static void walk(JsonElement e, Map<String, String> out) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) walk(child, out);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("region_code") && o.has("city_name")) out.put(State.s(o, "region_code"), State.s(o, "city_name"));
            for (Map.Entry<String, JsonElement> child : o.entrySet()) walk(child.getValue(), out);
        }
    }
}
