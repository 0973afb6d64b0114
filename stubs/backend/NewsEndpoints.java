/*
 * Stand-in for the app's backend server, this part: messages, company pushes, banner details, the
 * FAQ page, the class schedule card and course attendance statistics. Seeded from
 * backend/seed_news.json; see BackendServer for the envelope.
 */
package backend;

import static backend.BackendServer.ENDPOINTS;
import static backend.BackendServer.error;
import static backend.BackendServer.find;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.sStore;
import static backend.BackendServer.urls;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public class NewsEndpoints {

    static void register() {
        ENDPOINTS.put("msg/list", NewsEndpoints::messages);
        ENDPOINTS.put("msg/del", NewsEndpoints::deleteMessage);
        ENDPOINTS.put("user/getPushListForAndroid", NewsEndpoints::pushes);
        ENDPOINTS.put("user/getImgDetail", NewsEndpoints::bannerDetail);
        ENDPOINTS.put("shop/introduceDetail", (params, userId) -> ok(urls(sStore.get("common_problem"))));
        ENDPOINTS.put("user/getClassScheduleCard", NewsEndpoints::scheduleCard);
        ENDPOINTS.put("order/classStatisticsList", NewsEndpoints::courseLabels);
        ENDPOINTS.put("order/classStatisticsDetail", NewsEndpoints::courseCounters);
    }

    /** The user's messages of one type ("系统消息" / "个人消息"), a page of them. */
    private static String messages(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        JsonArray mine = new JsonArray();
        for (JsonElement element : sStore.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (message.get("user_id").getAsString().equals(userId)
                    && message.get("type").getAsString().equals(params.get("type"))) {
                mine.add(message);
            }
        }
        return ok(urls(page(mine, params.get("pageNo"), params.get("size")).get("datas")));
    }

    private static String deleteMessage(Map<String, String> params, String userId) {
        JsonArray messages = sStore.getAsJsonArray("messages");
        for (int i = 0; i < messages.size(); i++) {
            JsonObject message = messages.get(i).getAsJsonObject();
            if (message.get("id").getAsString().equals(params.get("id"))
                    && message.get("user_id").getAsString().equals(userId)) {
                messages.remove(i);
                return ok(new JsonPrimitive("删除成功"));
            }
        }
        return error("001", "消息不存在");
    }

    private static String pushes(Map<String, String> params, String userId) {
        return ok(urls(page(sStore.getAsJsonArray("pushes"), params.get("pageNo"), params.get("size"))));
    }

    private static String bannerDetail(Map<String, String> params, String userId) {
        JsonObject detail = find("banner_details", "id", params.getOrDefault("id", ""));
        if (detail == null) {
            return error("001", "广告不存在");
        }
        JsonArray data = new JsonArray();
        data.add(detail);
        return ok(urls(data));
    }

    private static String scheduleCard(Map<String, String> params, String userId) {
        JsonObject card = userId == null ? null : find("schedule_cards", "user_id", userId);
        if (card == null) {
            return error("001", "暂无课程表");
        }
        return ok(card.get("html"));
    }

    /** The user's courses (id and name), a page of them. */
    private static String courseLabels(Map<String, String> params, String userId) {
        JsonArray labels = new JsonArray();
        for (JsonElement element : sStore.getAsJsonArray("course_statistics")) {
            JsonObject course = element.getAsJsonObject();
            if (course.get("user_id").getAsString().equals(userId)) {
                JsonObject label = new JsonObject();
                label.add("id", course.get("id"));
                label.add("name", course.get("name"));
                labels.add(label);
            }
        }
        return ok(page(labels, params.get("no"), params.get("size")).get("datas"));
    }

    private static String courseCounters(Map<String, String> params, String userId) {
        JsonObject course = find("course_statistics", "id", params.getOrDefault("id", ""));
        if (course == null || !course.get("user_id").getAsString().equals(userId)) {
            return error("001", "课程不存在");
        }
        JsonObject data = new JsonObject();
        for (String counter : new String[]{"total", "finish", "absenteeism", "leave", "late", "not"}) {
            data.add(counter, course.get(counter));
        }
        return ok(data);
    }
}
