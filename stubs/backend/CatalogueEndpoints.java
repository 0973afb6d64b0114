/*
 * Stand-in for the app's backend server, this part: the catalogue of goods and courses. Third-level
 * categories, goods of a category (and the categories under it) page by page, search by title, hot
 * courses of a label, new goods newest first, and the new goods' rules, all read from the store
 * (backend/seed_catalogue.json adds its categories and goods to those of seed.json).
 */
package backend;

import static backend.BackendServer.ENDPOINTS;
import static backend.BackendServer.filter;
import static backend.BackendServer.find;
import static backend.BackendServer.ok;
import static backend.BackendServer.sStore;
import static backend.BackendServer.urls;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CatalogueEndpoints {

    static void register() {
        ENDPOINTS.put("category/queryThirdCategory", (params, userId) ->
                ok(urls(filter("categories", "super_id", params.getOrDefault("super_id", "")))));
        ENDPOINTS.put("goods/list", (params, userId) ->
                page(params, goodsOf(params.get("category_id"), params.get("title"))));
        ENDPOINTS.put("goods/hotclassGoodsList", (params, userId) -> page(params, goodsOf(params.get("id"), null)));
        ENDPOINTS.put("goods/newGoods", (params, userId) -> {
            List<JsonObject> goods = goodsOf(null, null);
            goods.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            return page(params, goods);
        });
        ENDPOINTS.put("crowdFunding/intro", (params, userId) -> ok(sStore.get("new_product_rules")));
    }

    /** The goods in a category or a category under it (null: any) whose title holds text (null: any). */
    private static List<JsonObject> goodsOf(String category, String text) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : sStore.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if ((category == null || goods.has("category_id") && inCategory(goods.get("category_id").getAsString(), category))
                    && (text == null || goods.get("title").getAsString().contains(text))) {
                result.add(goods);
            }
        }
        return result;
    }

    private static boolean inCategory(String id, String category) {
        while (id != null && !id.equals("0")) {
            if (id.equals(category)) {
                return true;
            }
            JsonObject parent = find("categories", "id", id);
            id = parent == null ? null : parent.get("super_id").getAsString();
        }
        return false;
    }

    /** A page of goods (pageNo, pageSize), each also under goods_id. */
    private static String page(Map<String, String> params, List<JsonObject> goods) {
        JsonArray all = new JsonArray();
        goods.forEach(all::add);
        JsonObject data = urls(BackendServer.page(all, params.get("pageNo"), params.get("pageSize"))).getAsJsonObject();
        for (JsonElement item : data.getAsJsonArray("datas")) {
            item.getAsJsonObject().add("goods_id", item.getAsJsonObject().get("id"));
        }
        return ok(data);
    }
}
