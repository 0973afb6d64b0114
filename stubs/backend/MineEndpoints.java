/*
 * Stand-in for the app's backend server, this part: the personal centre (profile, nickname, avatar,
 * personal data, real-name certification, submissions, delivery addresses). Seeded from
 * backend/seed_mine.json; see BackendServer for the envelope.
 */
package backend;

import static backend.BackendServer.ENDPOINTS;
import static backend.BackendServer.error;
import static backend.BackendServer.filter;
import static backend.BackendServer.find;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.sStore;
import static backend.BackendServer.urls;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineEndpoints {

    /** The personal-data fields a student can edit one at a time. */
    private static final String[] PERSONAL_FIELDS = {"name", "sex", "grade", "nation", "native_place",
            "address_now", "parent_name", "school_class", "contact_number", "qq", "wechat", "remark"};
    private static final String[] ADDRESS_FIELDS = {"name", "mobile", "address", "city_id", "province", "city", "area"};

    static void register() {
        ENDPOINTS.put("user/personalDataDetail", MineEndpoints::personalData);
        ENDPOINTS.put("user/editPersonalData", MineEndpoints::editPersonalData);
        ENDPOINTS.put("user/updateNickname", MineEndpoints::updateNickname);
        ENDPOINTS.put("user/updateIcon", MineEndpoints::updateIcon);
        ENDPOINTS.put("user/addRealInfo", MineEndpoints::addRealInfo);
        ENDPOINTS.put("realnameAuth/declare", (params, userId) -> ok(sStore.get("certification_declare")));
        ENDPOINTS.put("submission/add", MineEndpoints::addSubmission);
        ENDPOINTS.put("address/list", MineEndpoints::addressList);
        ENDPOINTS.put("address/add", MineEndpoints::saveAddress);
        ENDPOINTS.put("address/edit", MineEndpoints::saveAddress);
        ENDPOINTS.put("address/delete", MineEndpoints::deleteAddress);
        ENDPOINTS.put("address/setDefault", MineEndpoints::setDefaultAddress);
    }

    /** What the store's list holds now (for tests that check what a screen sent). */
    public static JsonArray stored(String list) {
        synchronized (BackendServer.class) {
            return sStore.getAsJsonArray(list).deepCopy();
        }
    }

    private static String personalData(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        JsonObject record = find("personal_data", "user_id", userId);
        JsonObject data = new JsonObject();
        for (String field : PERSONAL_FIELDS) {
            data.addProperty(field, record != null && record.has(field) ? record.get(field).getAsString() : "");
        }
        return ok(data);
    }

    private static String editPersonalData(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        JsonObject record = find("personal_data", "user_id", userId);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("user_id", userId);
            sStore.getAsJsonArray("personal_data").add(record);
        }
        boolean changed = false;
        for (String field : PERSONAL_FIELDS) {
            if (params.containsKey(field)) {
                record.addProperty(field, params.get(field));
                changed = true;
            }
        }
        return changed ? ok(new JsonPrimitive("修改成功")) : error("003", "没有要修改的内容");
    }

    private static String updateNickname(Map<String, String> params, String userId) {
        JsonObject user = find("users", "id", String.valueOf(userId));
        String nickname = params.getOrDefault("nickname", "").trim();
        if (user == null) {
            return error("401", "请先登录");
        }
        if (nickname.isEmpty()) {
            return error("003", "昵称不能为空");
        }
        user.addProperty("nickname", nickname);
        return ok(new JsonPrimitive("修改成功"));
    }

    /** The uploaded picture ("img", stored by BackendServer) becomes the user's avatar. */
    private static String updateIcon(Map<String, String> params, String userId) {
        JsonObject user = find("users", "id", String.valueOf(userId));
        if (user == null) {
            return error("401", "请先登录");
        }
        if (!params.getOrDefault("img", "").startsWith("/files/")) {
            return error("003", "请选择头像图片");
        }
        user.addProperty("avatar", params.get("img"));
        return ok(urls(user.get("avatar")));
    }

    private static String addRealInfo(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        String name = params.getOrDefault("real_name", "").trim();
        String company = params.getOrDefault("company_name", "").trim();
        if (name.isEmpty() || company.isEmpty()) {
            return error("003", "请填写完整的认证信息");
        }
        JsonObject record = new JsonObject();
        record.addProperty("user_id", userId);
        record.addProperty("real_name", name);
        record.addProperty("company_name", company);
        record.addProperty("status", "待审核");
        sStore.getAsJsonArray("certifications").add(record);
        return ok(new JsonPrimitive("提交成功,请等待审核"));
    }

    /** A description and the space-separated URLs of its uploaded pictures. */
    private static String addSubmission(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        String content = params.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return error("003", "请填写作品介绍");
        }
        JsonArray images = new JsonArray();
        for (String url : params.getOrDefault("images", "").trim().split(" +")) {
            if (!url.isEmpty()) {
                images.add(url);
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", nextId("submissions"));
        record.addProperty("user_id", userId);
        record.addProperty("content", content);
        record.add("images", images);
        sStore.getAsJsonArray("submissions").add(record);
        return ok(new JsonPrimitive("作品提交成功"));
    }

    /** The user's addresses, the default one first, paged by no (from 1) and size. */
    private static String addressList(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        List<JsonElement> addresses = new ArrayList<>();
        filter("addresses", "user_id", userId).forEach(addresses::add);
        addresses.sort((a, b) -> b.getAsJsonObject().get("is_default").getAsString()
                .compareTo(a.getAsJsonObject().get("is_default").getAsString()));
        JsonArray all = new JsonArray();
        addresses.forEach(all::add);
        return ok(page(all, params.getOrDefault("no", ""), params.getOrDefault("size", "")));
    }

    /** Adds an address, or edits the user's address named by address_id. */
    private static String saveAddress(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        for (String field : new String[]{"name", "mobile", "address"}) {
            if (params.getOrDefault(field, "").trim().isEmpty()) {
                return error("003", "请填写完整的收货信息");
            }
        }
        JsonObject address;
        if (params.containsKey("address_id")) {
            address = ownAddress(params, userId);
            if (address == null) {
                return error("004", "地址不存在");
            }
        } else {
            address = new JsonObject();
            address.addProperty("id", nextId("addresses"));
            address.addProperty("user_id", userId);
            address.addProperty("is_default", filter("addresses", "user_id", userId).size() == 0 ? "1" : "0");
            sStore.getAsJsonArray("addresses").add(address);
        }
        for (String field : ADDRESS_FIELDS) {
            address.addProperty(field, params.getOrDefault(field, "").trim());
        }
        return ok(new JsonPrimitive("保存成功"));
    }

    private static String deleteAddress(Map<String, String> params, String userId) {
        JsonObject address = ownAddress(params, userId);
        if (address == null) {
            return error("004", "地址不存在");
        }
        sStore.getAsJsonArray("addresses").remove(address);
        return ok(new JsonPrimitive("删除成功"));
    }

    private static String setDefaultAddress(Map<String, String> params, String userId) {
        JsonObject address = ownAddress(params, userId);
        if (address == null) {
            return error("004", "地址不存在");
        }
        for (JsonElement element : filter("addresses", "user_id", userId)) {
            element.getAsJsonObject().addProperty("is_default", "0");
        }
        address.addProperty("is_default", "1");
        return ok(new JsonPrimitive("设置成功"));
    }

    /** The address named by address_id, if it belongs to the user. */
    private static JsonObject ownAddress(Map<String, String> params, String userId) {
        JsonObject address = find("addresses", "id", params.getOrDefault("address_id", ""));
        return address != null && userId != null && userId.equals(address.get("user_id").getAsString()) ? address : null;
    }

    private static String nextId(String list) {
        int max = 0;
        for (JsonElement element : sStore.getAsJsonArray(list)) {
            max = Math.max(max, element.getAsJsonObject().get("id").getAsInt());
        }
        return String.valueOf(max + 1);
    }
}
