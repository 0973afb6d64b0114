/*
 * Stand-in for the app's backend server, this part: hot courses by category, my classes with their
 * lessons, lesson reviews and homework. Its store is seeded from backend/seed_course.json (classes,
 * lessons, evaluations, homework, homework_submissions; hot courses are goods of the "热点课程"
 * categories). See BackendServer for the envelope and the login check.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class CourseEndpoints {

    static void register() {
        ENDPOINTS.put("order/classDetailList", CourseEndpoints::classDetailList);
        ENDPOINTS.put("order/submitEvaluate", CourseEndpoints::submitEvaluate);
        ENDPOINTS.put("order/evaluateList", CourseEndpoints::evaluateList);
        ENDPOINTS.put("order/delEvaluate", CourseEndpoints::delEvaluate);
        ENDPOINTS.put("homework/list", CourseEndpoints::homeworkList);
        ENDPOINTS.put("homework/detail", CourseEndpoints::homeworkDetail);
        ENDPOINTS.put("homework/submitHomework", CourseEndpoints::submitHomework);
    }

    /** The user's classes, each with its lessons and whether the user has reviewed each one. */
    private static String classDetailList(Map<String, String> params, String userId) {
        if (userId == null || userId.isEmpty()) {
            return error("401", "请先登录");
        }
        JsonArray classes = new JsonArray();
        for (JsonElement element : filter("classes", "user_id", userId)) {
            JsonArray lessons = new JsonArray();
            for (JsonElement lesson : filter("lessons", "class_id", element.getAsJsonObject().get("id").getAsString())) {
                JsonObject row = lesson.getAsJsonObject().deepCopy();
                row.addProperty("comment_status", review(userId, row.get("id").getAsString()) == null ? "未评价" : "已评价");
                lessons.add(row);
            }
            JsonObject row = new JsonObject();
            row.add("class_name", element.getAsJsonObject().get("class_name"));
            row.add("class_list", lessons);
            classes.add(row);
        }
        return ok(urls(page(classes, params.get("pageNo"), params.get("pageSize"))));
    }

    private static String submitEvaluate(Map<String, String> params, String userId) {
        String lessonId = params.getOrDefault("id", "");
        String content = params.getOrDefault("class_evaluate", "").trim();
        if (lesson(userId, lessonId) == null) {
            return error("001", "课时不存在");
        }
        if (content.isEmpty()) {
            return error("002", "评价内容不能为空");
        }
        if (review(userId, lessonId) != null) {
            return error("003", "您已评论,无需重复提交");
        }
        JsonObject review = new JsonObject();
        review.addProperty("id", nextId("evaluations"));
        review.addProperty("user_id", userId);
        review.addProperty("lesson_id", lessonId);
        review.addProperty("class_evaluate", content);
        review.addProperty("images", params.getOrDefault("images", ""));
        review.addProperty("evaluate_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        sStore.getAsJsonArray("evaluations").add(review);
        return ok(new JsonPrimitive("评价成功"));
    }

    /** The user's reviews, newest first, with the lesson's title and its class's picture. */
    private static String evaluateList(Map<String, String> params, String userId) {
        if (userId == null || userId.isEmpty()) {
            return error("401", "请先登录");
        }
        JsonArray reviews = new JsonArray();
        for (JsonObject review : newestFirst(filter("evaluations", "user_id", userId), "evaluate_time")) {
            JsonObject lesson = find("lessons", "id", review.get("lesson_id").getAsString());
            JsonObject row = new JsonObject();
            row.add("id", review.get("id"));
            row.add("title", lesson.get("title"));
            row.add("img", find("classes", "id", lesson.get("class_id").getAsString()).get("img"));
            row.add("evaluate_time", review.get("evaluate_time"));
            row.add("class_evaluate", review.get("class_evaluate"));
            List<String> images = new ArrayList<>();
            for (String path : review.get("images").getAsString().split(" ")) {
                if (!path.isEmpty()) {
                    images.add(urls(new JsonPrimitive(path)).getAsString());
                }
            }
            row.addProperty("images", String.join(" ", images));
            reviews.add(row);
        }
        return ok(urls(page(reviews, params.get("pageNo"), params.get("pageSize"))));
    }

    private static String delEvaluate(Map<String, String> params, String userId) {
        JsonObject review = find("evaluations", "id", params.getOrDefault("id", ""));
        if (review == null || !review.get("user_id").getAsString().equals(userId)) {
            return error("001", "评价不存在");
        }
        sStore.getAsJsonArray("evaluations").remove(review);
        return ok(new JsonPrimitive("删除成功"));
    }

    /** Homework of the user's classes, newest first. */
    private static String homeworkList(Map<String, String> params, String userId) {
        if (userId == null || userId.isEmpty()) {
            return error("401", "请先登录");
        }
        JsonArray tasks = new JsonArray();
        for (JsonObject task : newestFirst(sStore.getAsJsonArray("homework"), "create_time")) {
            if (homework(userId, task.get("id").getAsString()) != null) {
                tasks.add(task);
            }
        }
        return ok(urls(page(tasks, params.get("pageNo"), params.get("pageSize"))));
    }

    private static String homeworkDetail(Map<String, String> params, String userId) {
        JsonObject task = homework(userId, params.getOrDefault("id", ""));
        if (task == null) {
            return error("001", "作业不存在");
        }
        JsonObject data = new JsonObject();
        data.add("description", task.get("description"));
        data.addProperty("homework_status", submission(userId, task.get("id").getAsString()) == null ? "未提交" : "已提交");
        return ok(data);
    }

    private static String submitHomework(Map<String, String> params, String userId) {
        String taskId = params.getOrDefault("id", "");
        String content = params.getOrDefault("content", "").trim();
        if (homework(userId, taskId) == null) {
            return error("001", "作业不存在");
        }
        if (content.isEmpty()) {
            return error("002", "作业内容不能为空");
        }
        if (submission(userId, taskId) != null) {
            return error("003", "作业已提交");
        }
        JsonObject submission = new JsonObject();
        submission.addProperty("id", nextId("homework_submissions"));
        submission.addProperty("user_id", userId);
        submission.addProperty("homework_id", taskId);
        submission.addProperty("content", content);
        submission.addProperty("images", params.getOrDefault("images", ""));
        sStore.getAsJsonArray("homework_submissions").add(submission);
        return ok(new JsonPrimitive("提交成功"));
    }

    /** The lesson with the id when it belongs to one of the user's classes, or null. */
    private static JsonObject lesson(String userId, String lessonId) {
        JsonObject lesson = find("lessons", "id", lessonId);
        return lesson != null && ownClass(userId, lesson.get("class_id").getAsString()) ? lesson : null;
    }

    /** The homework with the id when it is set for one of the user's classes, or null. */
    private static JsonObject homework(String userId, String taskId) {
        JsonObject task = find("homework", "id", taskId);
        return task != null && ownClass(userId, task.get("class_id").getAsString()) ? task : null;
    }

    private static boolean ownClass(String userId, String classId) {
        JsonObject studyClass = find("classes", "id", classId);
        return studyClass != null && studyClass.get("user_id").getAsString().equals(userId);
    }

    private static JsonObject review(String userId, String lessonId) {
        for (JsonElement review : filter("evaluations", "lesson_id", lessonId)) {
            if (review.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return review.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject submission(String userId, String taskId) {
        for (JsonElement submission : filter("homework_submissions", "homework_id", taskId)) {
            if (submission.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return submission.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> newestFirst(JsonArray items, String timeField) {
        List<JsonObject> list = new ArrayList<>();
        items.forEach(item -> list.add(item.getAsJsonObject()));
        list.sort((a, b) -> b.get(timeField).getAsString().compareTo(a.get(timeField).getAsString()));
        return list;
    }

    private static int nextId(String list) {
        int max = 0;
        for (JsonElement item : sStore.getAsJsonArray(list)) {
            max = Math.max(max, item.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }
}
