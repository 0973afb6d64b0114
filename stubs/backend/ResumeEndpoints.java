/*
 * Stand-in for the app's backend server, this part: the user's resume and job applications, the
 * employment agreement and the study contracts. Stored in BackendServer's store, seeded from
 * backend/seed_resume.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static backend.BackendServer.ENDPOINTS;
import static backend.BackendServer.error;
import static backend.BackendServer.find;
import static backend.BackendServer.ok;
import static backend.BackendServer.sStore;
import static backend.BackendServer.urls;

class ResumeEndpoints {

    /** Person fields of a stored resume and the request params they are submitted under. */
    private static final String[][] PERSON_FIELDS = {
            {"name", "name"}, {"sex", "sex"}, {"avatar", "avatar"}, {"worktime", "worktime"},
            {"birthday", "birthday"}, {"contact_number", "contact_number"}, {"age", "age"},
            {"height", "height"}, {"address", "address"}, {"advantage", "advantage"},
            {"identity_numaber", "id_number"}, {"identity_top", "id_face"}, {"identity_back", "id_back"}};

    static void register() {
        ENDPOINTS.put("recruit/applyDetail", ResumeEndpoints::resume);
        ENDPOINTS.put("recruit/apply", ResumeEndpoints::apply);
        ENDPOINTS.put("inauguralAgreement/get", (params, userId) -> {
            JsonObject agreement = find("agreements", "type", params.getOrDefault("type", ""));
            return agreement == null ? error("001", "暂无协议") : ok(description(agreement));
        });
        ENDPOINTS.put("contract/contractDetail", ResumeEndpoints::contract);
    }

    private static String resume(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        JsonObject resume = find("resumes", "user_id", userId);
        return resume == null ? error("001", "该用户无简历") : ok(urls(resume));
    }

    /**
     * Saves the submitted resume as the user's resume; with a job's id ("add" or none: the resume
     * alone) it is also stored as an application for that job.
     */
    private static String apply(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        String recruitId = params.getOrDefault("recruit_id", "");
        JsonObject job = null;
        if (!recruitId.isEmpty() && !"add".equals(recruitId)) {
            job = find("recruits", "id", recruitId);
            if (job == null) {
                return error("001", "该职位不存在");
            }
        }
        JsonObject resume = find("resumes", "user_id", userId);
        if (resume == null) {
            resume = new JsonObject();
            resume.addProperty("id", sStore.getAsJsonArray("resumes").size() + 1);
            resume.addProperty("user_id", userId);
            sStore.getAsJsonArray("resumes").add(resume);
        }
        for (String[] field : PERSON_FIELDS) {
            resume.addProperty(field[0], params.getOrDefault(field[1], ""));
        }
        resume.add("work", numbered(params.getOrDefault("work_experience", "[]")));
        resume.add("edu", numbered(params.getOrDefault("edu_experience", "[]")));
        if (job == null) {
            return ok(new JsonPrimitive("简历保存成功"));
        }
        JsonObject application = new JsonObject();
        application.addProperty("user_id", userId);
        application.addProperty("recruit_id", recruitId);
        application.add("resume", resume.deepCopy());
        sStore.getAsJsonArray("applications").add(application);
        return ok(new JsonPrimitive("已投递职位: " + job.get("job").getAsString()));
    }

    /** The submitted entries (a JSON array), each given its number in the list as id. */
    private static JsonArray numbered(String entries) {
        JsonArray list = JsonParser.parseString(entries).getAsJsonArray();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getAsJsonObject().addProperty("id", i + 1);
        }
        return list;
    }

    /** The user's contract of the requested type ("一对一", "小班制"). */
    private static String contract(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        String type = params.getOrDefault("type", "");
        for (JsonElement element : BackendServer.filter("contracts", "user_id", userId)) {
            if (type.equals(element.getAsJsonObject().get("type").getAsString())) {
                return ok(description(element.getAsJsonObject()));
            }
        }
        return error("001", "暂无" + type + "合同");
    }

    private static JsonObject description(JsonObject item) {
        JsonObject data = new JsonObject();
        data.add("description", item.get("description"));
        return data;
    }
}
