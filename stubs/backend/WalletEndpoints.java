/*
 * Stand-in for the app's backend server, the wallet part: top-up orders, their Alipay
 * parameters and Alipay's payment notification, withdrawals against the balance, vouchers,
 * invitations with their rewards and the share link. Seeded from backend/seed_wallet.json; see
 * BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import static backend.BackendServer.ENDPOINTS;
import static backend.BackendServer.error;
import static backend.BackendServer.filter;
import static backend.BackendServer.find;
import static backend.BackendServer.ok;
import static backend.BackendServer.sStore;
import static backend.BackendServer.urls;

final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register() {
        ENDPOINTS.put("user/getRechargeCode", WalletEndpoints::rechargeCode);
        ENDPOINTS.put("payParams/getRechargeByAliPayParams", WalletEndpoints::rechargeAlipayParams);
        ENDPOINTS.put("payParams/rechargeNotify", WalletEndpoints::rechargeNotify);
        ENDPOINTS.put("spreadAwards/withdraw", WalletEndpoints::withdraw);
        ENDPOINTS.put("voucher/list", (params, userId) -> userId == null ? error("401", "请先登录")
                : ok(page(filter("vouchers", "user_id", userId), params).get("datas")));
        ENDPOINTS.put("spreadAwards/list", (params, userId) -> userId == null ? error("401", "请先登录")
                : ok(page(filter("spread_awards", "user_id", userId), params)));
        ENDPOINTS.put("spread/getInvitedByMe", WalletEndpoints::invitedByMe);
        ENDPOINTS.put("user/share_url", (params, userId) -> userId == null ? error("401", "请先登录")
                : ok(urls(new JsonPrimitive(sStore.get("share_url").getAsString() + "?inviter=" + userId))));
        ENDPOINTS.put("activity/sharePageTip", (params, userId) -> ok(sStore.get("share_tip")));
    }

    /** Creates an unpaid top-up order of the given amount; the data is its id. */
    private static String rechargeCode(Map<String, String> params, String userId) {
        BigDecimal money = amount(params.get("money"));
        if (userId == null) {
            return error("401", "请先登录");
        }
        if (money == null) {
            return error("001", "请输入正确的充值金额");
        }
        JsonArray orders = sStore.getAsJsonArray("recharges");
        JsonObject order = new JsonObject();
        order.addProperty("id", "R" + (orders.size() + 1));
        order.addProperty("user_id", userId);
        order.addProperty("money", money.toPlainString());
        order.addProperty("status", "unpaid");
        orders.add(order);
        return ok(order.get("id"));
    }

    /**
     * The Alipay order string for one of the user's unpaid top-up orders; Alipay reports the payment
     * to its notify_url.
     */
    private static String rechargeAlipayParams(Map<String, String> params, String userId) {
        JsonObject order = find("recharges", "id", params.getOrDefault("order_id", ""));
        if (order == null || !order.get("user_id").getAsString().equals(userId)) {
            return error("001", "订单不存在");
        }
        if (!order.get("status").getAsString().equals("unpaid")) {
            return error("002", "订单已支付");
        }
        // The string carries only out_trade_no, total_amount, subject and notify_url. An order
        // string for Alipay's app payment also carries app_id, method, biz_content, timestamp,
        // version, sign_type and sign, and this one has none of them.
        return ok(new JsonPrimitive("out_trade_no=" + order.get("id").getAsString() + "&total_amount="
                + order.get("money").getAsString() + "&subject=余额充值"
                + "&notify_url=" + System.getProperty(BackendServer.BASE_URL_PROPERTY) + "payParams/rechargeNotify"));
    }

    /**
     * Alipay's notification: a successful payment of the whole amount makes the top-up paid and adds
     * it to the balance.
     */
    private static String rechargeNotify(Map<String, String> params, String userId) {
        JsonObject order = find("recharges", "id", params.getOrDefault("out_trade_no", ""));
        BigDecimal paid = amount(params.get("total_amount"));
        // A notification is accepted on trade_status and total_amount alone, and no sign is
        // checked. Alipay signs its asynchronous notifications with sign and sign_type, and the
        // receiver is expected to verify them.
        if (order == null || !"TRADE_SUCCESS".equals(params.get("trade_status")) || paid == null
                || paid.compareTo(new BigDecimal(order.get("money").getAsString())) != 0) {
            return error("001", "fail");
        }
        if (order.get("status").getAsString().equals("unpaid")) {
            order.addProperty("status", "paid");
            JsonObject user = find("users", "id", order.get("user_id").getAsString());
            user.addProperty("money", new BigDecimal(user.get("money").getAsString()).add(paid)
                    .setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        return ok(new JsonPrimitive("success"));
    }

    /** Records a withdrawal and takes its amount off the balance, which must cover it. */
    private static String withdraw(Map<String, String> params, String userId) {
        JsonObject user = find("users", "id", userId == null ? "" : userId);
        BigDecimal money = amount(params.get("money"));
        if (user == null) {
            return error("401", "请先登录");
        }
        if (money == null || params.getOrDefault("account_name", "").isEmpty()
                || params.getOrDefault("account", "").isEmpty()) {
            return error("001", "请填写正确的提现金额和账户");
        }
        BigDecimal balance = new BigDecimal(user.get("money").getAsString());
        if (money.compareTo(balance) > 0) {
            return error("002", "提现金额超出可提现余额");
        }
        user.addProperty("money", balance.subtract(money).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject record = new JsonObject();
        record.addProperty("user_id", userId);
        record.addProperty("money", money.toPlainString());
        record.addProperty("account_name", params.get("account_name"));
        record.addProperty("account", params.get("account"));
        sStore.getAsJsonArray("withdrawals").add(record);
        return ok(new JsonPrimitive("提现申请已提交,请等待审核"));
    }

    /** The users whose inviter is this user, each with the rewards earned from them. */
    private static String invitedByMe(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : filter("users", "inviter_id", userId)) {
            JsonObject invited = element.getAsJsonObject();
            BigDecimal rewards = BigDecimal.ZERO;
            for (JsonElement award : filter("spread_awards", "user_id", userId)) {
                if (award.getAsJsonObject().get("mobile").equals(invited.get("mobile"))) {
                    rewards = rewards.add(new BigDecimal(award.getAsJsonObject().get("money").getAsString()));
                }
            }
            JsonObject row = new JsonObject();
            row.add("create_time", invited.get("create_time"));
            row.add("mobile", invited.get("mobile"));
            row.add("user_level", invited.get("login_status"));
            row.addProperty("money", rewards.setScale(2, RoundingMode.HALF_UP).toPlainString());
            rows.add(row);
        }
        return ok(page(rows, params));
    }

    /** A positive amount, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal money = new BigDecimal(text);
            return money.signum() > 0 ? money : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A page ("no" from 1, "size") of a list. */
    private static JsonObject page(JsonArray all, Map<String, String> params) {
        return BackendServer.page(all, params.get("no"), params.get("size"));
    }
}
