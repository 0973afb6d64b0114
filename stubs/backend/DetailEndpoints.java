/*
 * Stand-in for the app's backend server, the goods detail part: a goods item's detail, its
 * attributes (speces) with their stock, favourites, the cart (add, list, count changes, delete),
 * sales records, reviews and the customer-service number. Every goods item of the store's "goods"
 * list is looked up by id; seeded from backend/seed_detail.json (goods 301-399, speces, favourites,
 * carts, goods_sales, goods_reviews, service_mobile). See BackendServer for the envelope and the
 * login check.
 */
package backend;

import static backend.BackendServer.ENDPOINTS;
import static backend.BackendServer.error;
import static backend.BackendServer.filter;
import static backend.BackendServer.find;
import static backend.BackendServer.ok;
import static backend.BackendServer.sStore;
import static backend.BackendServer.urls;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DetailEndpoints {

    private DetailEndpoints() {
    }

    static void register() {
        ENDPOINTS.put("goods/detail", DetailEndpoints::detail);
        ENDPOINTS.put("favourites/isfavourite", (params, userId) -> loggedOut(userId) ? error("401", "请先登录")
                : ok(new JsonPrimitive(favourite(userId, params.get("goods_id")) == null ? "未收藏" : "已收藏")));
        ENDPOINTS.put("favourites/favouriteGoods", DetailEndpoints::addFavourite);
        ENDPOINTS.put("favourites/notFavouriteGoods", DetailEndpoints::removeFavourite);
        ENDPOINTS.put("goods/speces", (params, userId) -> loggedOut(userId) ? error("401", "请先登录")
                : ok(filter("speces", "goods_id", params.getOrDefault("goods_id", ""))));
        ENDPOINTS.put("goods/num", DetailEndpoints::restNum);
        ENDPOINTS.put("cart/add", DetailEndpoints::addToCart);
        ENDPOINTS.put("cart/list", DetailEndpoints::cartList);
        ENDPOINTS.put("cart/updateGoodsNum", DetailEndpoints::updateCount);
        ENDPOINTS.put("cart/delete", DetailEndpoints::deleteFromCart);
        ENDPOINTS.put("goods/sales", (params, userId) ->
                ok(page(filter("goods_sales", "goods_id", params.getOrDefault("goods_id", "")), params)));
        ENDPOINTS.put("orderReview/list", DetailEndpoints::reviews);
        ENDPOINTS.put("user/getMobileNumber", (params, userId) -> ok(sStore.get("service_mobile")));
    }

    private static String detail(Map<String, String> params, String userId) {
        JsonObject goods = find("goods", "id", params.getOrDefault("goods_id", ""));
        if (goods == null) {
            return error("001", "商品不存在");
        }
        JsonObject data = urls(goods).getAsJsonObject();
        data.add("goods_id", goods.get("id"));
        data.addProperty("images", fileUrls(goods.get(goods.has("images") ? "images" : "img").getAsString()));
        return ok(data);
    }

    private static String addFavourite(Map<String, String> params, String userId) {
        String goodsId = params.getOrDefault("goods_id", "");
        if (loggedOut(userId)) {
            return error("401", "请先登录");
        }
        if (find("goods", "id", goodsId) == null) {
            return error("001", "商品不存在");
        }
        if (favourite(userId, goodsId) == null) {
            JsonObject favourite = new JsonObject();
            favourite.addProperty("user_id", userId);
            favourite.addProperty("goods_id", goodsId);
            sStore.getAsJsonArray("favourites").add(favourite);
        }
        return ok(new JsonPrimitive("收藏成功"));
    }

    private static String removeFavourite(Map<String, String> params, String userId) {
        JsonObject favourite = favourite(userId, params.get("goods_id"));
        if (favourite == null) {
            return error("001", "未收藏该商品");
        }
        sStore.getAsJsonArray("favourites").remove(favourite);
        return ok(new JsonPrimitive("取消收藏成功"));
    }

    /** The stock of the chosen attribute; the app sends its title with a trailing space. */
    private static String restNum(Map<String, String> params, String userId) {
        JsonObject spec = spec(params.get("goods_id"), params.getOrDefault("speces", ""));
        if (spec == null) {
            return error("001", "该规格不存在");
        }
        return ok(new JsonPrimitive(spec.get("rest_num").getAsString()));
    }

    /** Adds the count to the user's line of the same goods and attribute, within the stock. */
    private static String addToCart(Map<String, String> params, String userId) {
        if (loggedOut(userId)) {
            return error("401", "请先登录");
        }
        String goodsId = params.getOrDefault("goods_id", "");
        JsonObject spec = spec(goodsId, params.getOrDefault("speces", ""));
        if (spec == null) {
            return error("001", "请先选择商品属性");
        }
        int count = number(params.get("count"));
        JsonObject line = null;
        for (JsonElement element : filter("carts", "user_id", userId)) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("spec_id").getAsString().equals(spec.get("id").getAsString())) {
                line = item;
            }
        }
        int total = count + (line == null ? 0 : line.get("count").getAsInt());
        if (count < 1 || total > spec.get("rest_num").getAsInt()) {
            return error("002", "库存不足");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cart_id", nextCartId());
            line.addProperty("user_id", userId);
            line.addProperty("goods_id", goodsId);
            line.add("spec_id", spec.get("id"));
            sStore.getAsJsonArray("carts").add(line);
        }
        line.addProperty("count", total);
        return ok(new JsonPrimitive("加入购物车成功"));
    }

    /** The user's cart lines at the attributes' stored prices. */
    private static String cartList(Map<String, String> params, String userId) {
        if (loggedOut(userId)) {
            return error("401", "请先登录");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement element : filter("carts", "user_id", userId)) {
            JsonObject line = element.getAsJsonObject();
            JsonObject goods = find("goods", "id", line.get("goods_id").getAsString());
            JsonObject spec = find("speces", "id", line.get("spec_id").getAsString());
            JsonObject row = new JsonObject();
            row.add("cart_id", line.get("cart_id"));
            row.add("goods_id", goods.get("id"));
            row.addProperty("title", goods.get("title").getAsString() + " " + spec.get("title").getAsString());
            row.add("speces", spec.get("title"));
            row.add("price", spec.get("price"));
            row.add("count", line.get("count"));
            for (String field : new String[]{"img", "market_price", "feature_labels", "price_label", "mark", "freight"}) {
                if (goods.has(field)) {
                    row.add(field, goods.get(field));
                }
            }
            lines.add(row);
        }
        return ok(page(lines, params));
    }

    private static String updateCount(Map<String, String> params, String userId) {
        JsonObject line = cartLine(userId, params.getOrDefault("cart_id", ""));
        if (line == null) {
            return error("001", "购物车中没有该商品");
        }
        int count = number(params.get("count"));
        if (count < 1) {
            return error("002", "数量至少为1");
        }
        if (count > find("speces", "id", line.get("spec_id").getAsString()).get("rest_num").getAsInt()) {
            return error("003", "库存不足");
        }
        line.addProperty("count", count);
        return ok(new JsonPrimitive("修改成功"));
    }

    /** ids: the cart ids to delete, separated by commas. */
    private static String deleteFromCart(Map<String, String> params, String userId) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : params.getOrDefault("ids", "").split(",")) {
            JsonObject line = cartLine(userId, id.trim());
            if (line == null) {
                return error("001", "购物车中没有该商品");
            }
            lines.add(line);
        }
        lines.forEach(sStore.getAsJsonArray("carts")::remove);
        return ok(new JsonPrimitive("删除成功"));
    }

    private static String reviews(Map<String, String> params, String userId) {
        JsonArray reviews = new JsonArray();
        for (JsonElement element : filter("goods_reviews", "goods_id", params.getOrDefault("goods_id", ""))) {
            JsonObject review = element.getAsJsonObject().deepCopy();
            review.addProperty("images", fileUrls(review.get("images").getAsString()));
            reviews.add(review);
        }
        return ok(page(reviews, params));
    }

    private static boolean loggedOut(String userId) {
        return userId == null || userId.isEmpty();
    }

    private static JsonObject favourite(String userId, String goodsId) {
        for (JsonElement element : filter("favourites", "user_id", String.valueOf(userId))) {
            if (element.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods' attribute of that title (trailing spaces aside), or null. */
    static JsonObject spec(String goodsId, String title) {
        for (JsonElement element : filter("speces", "goods_id", String.valueOf(goodsId))) {
            if (element.getAsJsonObject().get("title").getAsString().equals(title.trim())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject cartLine(String userId, String cartId) {
        JsonObject line = find("carts", "cart_id", cartId);
        return line != null && line.get("user_id").getAsString().equals(userId) ? line : null;
    }

    private static int nextCartId() {
        int max = 0;
        for (JsonElement element : sStore.getAsJsonArray("carts")) {
            max = Math.max(max, element.getAsJsonObject().get("cart_id").getAsInt());
        }
        return max + 1;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A space-separated list of stored paths as the URLs this server serves them at. */
    private static String fileUrls(String paths) {
        List<String> urls = new ArrayList<>();
        for (String path : paths.split(" ")) {
            if (!path.isEmpty()) {
                urls.add(urls(new JsonPrimitive(path)).getAsString());
            }
        }
        return String.join(" ", urls);
    }

    /** A page (pageNo, pageSize or size) of items, as the URLs this server serves them at. */
    private static JsonElement page(JsonArray items, Map<String, String> params) {
        return urls(BackendServer.page(items, params.get("pageNo"), params.getOrDefault("pageSize", params.get("size"))));
    }
}
