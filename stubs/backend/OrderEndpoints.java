/*
 * Stand-in for the app's backend server, this part: orders (buy now, from the cart, pricing with
 * freight and a voucher, the Alipay parameters and Alipay's payment notification, my orders by
 * status, an order's detail, cancel, confirm receipt, delete, refunds with their progress and
 * after-sale records) and free-trial bookings.
 * Seeded from backend/seed_order.json, whose purchase-centre course lists CatalogueEndpoints serves;
 * see BackendServer.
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class OrderEndpoints {

    /** Order status codes (what order/list filters by) and the words the app shows for them. */
    private static final Map<String, String> STATUS = Map.of("PAY_WAITTING", "待付款",
            "RECEIVE_WAITTING", "待收货", "FINISHED", "已完成", "CLOSED", "已关闭");
    /** cart/checkMoney fields that belong to the order; the others are the student's profile. */
    private static final List<String> ORDER_FIELDS = List.of("lt-id", "lt-token", "order_id", "address_id",
            "type", "freight", "total_money", "voucher_id", "voucher_money", "license_reg_deadline");

    private OrderEndpoints() {
    }

    static void register() {
        ENDPOINTS.put("cart/buyNow", OrderEndpoints::buyNow);
        ENDPOINTS.put("cart/createOrder", OrderEndpoints::createOrder);
        ENDPOINTS.put("cart/checkMoney", OrderEndpoints::checkMoney);
        ENDPOINTS.put("payParams/getOrderByAliPayParams", OrderEndpoints::alipayParams);
        ENDPOINTS.put("payParams/notify", OrderEndpoints::payNotify);
        ENDPOINTS.put("order/list", OrderEndpoints::orderList);
        ENDPOINTS.put("order/detail", OrderEndpoints::orderDetail);
        ENDPOINTS.put("order/cancel", (params, userId) -> move(params, userId, "PAY_WAITTING", "CLOSED", "订单不能取消"));
        ENDPOINTS.put("order/finish", (params, userId) -> move(params, userId, "RECEIVE_WAITTING", "FINISHED", "订单不能确认收货"));
        ENDPOINTS.put("order/refundList", OrderEndpoints::refundList);
        ENDPOINTS.put("order/delete", OrderEndpoints::delete);
        ENDPOINTS.put("refund/result", OrderEndpoints::refundResult);
        ENDPOINTS.put("afterSales/list", (params, userId) -> userId == null ? error("401", "请先登录")
                : ok(page(filter("after_sales", "user_id", userId), params.get("pageNo"), params.get("size"))));
        ENDPOINTS.put("user/submitFreeListen", OrderEndpoints::submitFreeListen);
    }

    /**
     * Creates an unpaid order of one goods line at its stored price, or at its attribute's in the
     * list goods/speces serves; the data is its id.
     */
    private static String buyNow(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        JsonObject goods = find("goods", "id", params.getOrDefault("goods_id", ""));
        int count = number(params.get("count")).intValue();
        if (goods == null || count <= 0) {
            return error("001", "商品不存在或数量有误");
        }
        String speces = params.getOrDefault("speces", "").trim();
        JsonObject spec = DetailEndpoints.spec(goods.get("id").getAsString(), speces);
        BigDecimal price = (spec == null ? goods : spec).get("price").getAsBigDecimal();
        JsonObject line = new JsonObject();
        line.add("goods_id", goods.get("id"));
        line.add("title", goods.get("title"));
        line.addProperty("price", price);
        line.addProperty("count", count);
        line.addProperty("speces", speces);
        JsonArray lines = new JsonArray();
        lines.add(line);
        return newOrder(userId, lines, goods);
    }

    /**
     * Creates an unpaid order of the user's cart lines in ids (separated by commas), at their
     * attributes' prices with the first goods' freight, and takes them out of the cart.
     */
    private static String createOrder(Map<String, String> params, String userId) {
        JsonArray lines = new JsonArray();
        List<JsonObject> cartLines = new ArrayList<>();
        for (String id : params.getOrDefault("ids", "").split(",")) {
            JsonObject cartLine = DetailEndpoints.cartLine(userId, id.trim());
            if (cartLine == null) {
                return error("001", "购物车中没有该商品");
            }
            JsonObject goods = find("goods", "id", cartLine.get("goods_id").getAsString());
            JsonObject spec = find("speces", "id", cartLine.get("spec_id").getAsString());
            JsonObject line = new JsonObject();
            line.add("goods_id", goods.get("id"));
            line.add("title", goods.get("title"));
            line.add("price", spec.get("price"));
            line.add("count", cartLine.get("count"));
            line.add("speces", spec.get("title"));
            lines.add(line);
            cartLines.add(cartLine);
        }
        cartLines.forEach(sStore.getAsJsonArray("carts")::remove);
        return newOrder(userId, lines, find("goods", "id", lines.get(0).getAsJsonObject().get("goods_id").getAsString()));
    }

    /** Stores a new unpaid order of these goods lines with the freight of goods; the data is its id. */
    private static String newOrder(String userId, JsonArray lines, JsonObject goods) {
        JsonArray orders = sStore.getAsJsonArray("orders");
        int id = 1;
        for (JsonElement element : orders) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("user_id", userId);
        order.addProperty("code", String.format("D%08d", id));
        order.addProperty("status", "PAY_WAITTING");
        order.addProperty("pay_status", "未支付");
        order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.add("goods", lines);
        order.addProperty("freight", number(goods.has("freight") ? goods.get("freight").getAsString() : "0"));
        order.addProperty("voucher_money", 0.0);
        order.addProperty("remark", "");
        order.addProperty("total_money", goodsMoney(order).add(number(order.get("freight").getAsString())));
        orders.add(order);
        return ok(new JsonPrimitive(String.valueOf(id)));
    }

    /**
     * Prices an unpaid order: its goods at the stored prices and counts, plus its freight, less the
     * voucher (the user's, met by the goods money, not used by another open order). The client's
     * total must come out the same. Keeps the address, the remark and the student's profile.
     */
    private static String checkMoney(Map<String, String> params, String userId) {
        JsonObject order = ownOrder(params, userId);
        if (order == null || !order.get("status").getAsString().equals("PAY_WAITTING")) {
            return error("001", "订单不存在或已支付");
        }
        String addressId = params.getOrDefault("address_id", "");
        JsonObject address = find("addresses", "id", addressId);
        if (!addressId.isEmpty() && (address == null || !address.get("user_id").getAsString().equals(userId))) {
            return error("002", "收货地址不存在");
        }
        BigDecimal goodsMoney = goodsMoney(order);
        BigDecimal voucherMoney = BigDecimal.ZERO;
        String voucherId = params.getOrDefault("voucher_id", "");
        if (!voucherId.isEmpty()) {
            JsonObject voucher = find("vouchers", "id", voucherId);
            if (voucher == null || !voucher.get("user_id").getAsString().equals(userId)
                    || goodsMoney.compareTo(number(voucher.get("need_money").getAsString())) < 0) {
                return error("003", "优惠券不可用");
            }
            for (JsonElement other : filter("orders", "voucher_id", voucherId)) {
                if (other != order && !other.getAsJsonObject().get("status").getAsString().equals("CLOSED")) {
                    return error("004", "该优惠券已使用");
                }
            }
            voucherMoney = number(voucher.get("money").getAsString());
        }
        BigDecimal total = goodsMoney.add(number(order.get("freight").getAsString())).subtract(voucherMoney).max(BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP);
        if (total.compareTo(number(params.get("total_money"))) != 0) {
            return error("005", "订单金额有误,请重新提交");
        }
        order.addProperty("total_money", total);
        order.addProperty("voucher_money", voucherMoney);
        order.addProperty("voucher_id", voucherId);
        order.addProperty("remark", params.getOrDefault("license_reg_deadline", ""));
        if (address != null) {
            order.add("address", address.deepCopy());
        }
        JsonObject student = new JsonObject();
        params.forEach((field, value) -> {
            if (!ORDER_FIELDS.contains(field)) {
                student.addProperty(field, value);
            }
        });
        order.add("student", student);
        JsonObject data = new JsonObject();
        data.add("pay_code", order.get("code"));
        data.addProperty("order_id", order.get("id").getAsString());
        data.addProperty("total_money", total.toPlainString());
        return ok(data);
    }

    /** The Alipay order string for an unpaid order; Alipay reports the payment to its notify_url. */
    private static String alipayParams(Map<String, String> params, String userId) {
        JsonObject order = ownOrder(params, userId);
        if (order == null || !order.get("status").getAsString().equals("PAY_WAITTING")) {
            return error("001", "订单不存在或已支付");
        }
        return ok(new JsonPrimitive("out_trade_no=" + order.get("code").getAsString() + "&total_amount="
                + order.get("total_money").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP)
                + "&subject=" + order.getAsJsonArray("goods").get(0).getAsJsonObject().get("title").getAsString()
                + "&notify_url=" + System.getProperty(BackendServer.BASE_URL_PROPERTY) + "payParams/notify"));
    }

    /** Alipay's notification: a successful payment of the whole amount makes the order paid. */
    private static String payNotify(Map<String, String> params, String userId) {
        JsonObject order = find("orders", "code", params.getOrDefault("out_trade_no", ""));
        if (order == null || !"TRADE_SUCCESS".equals(params.get("trade_status"))
                || order.get("total_money").getAsBigDecimal().compareTo(number(params.get("total_amount"))) != 0) {
            return error("001", "fail");
        }
        if (order.get("status").getAsString().equals("PAY_WAITTING")) {
            order.addProperty("status", "RECEIVE_WAITTING");
            order.addProperty("pay_status", "已支付");
        }
        return ok(new JsonPrimitive("success"));
    }

    /** The user's orders, newest first, of the given status (and review status), paged. */
    private static String orderList(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        JsonArray rows = new JsonArray();
        JsonArray orders = filter("orders", "user_id", userId);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (!matches(order, params, "status") || !matches(order, params, "review_status")) {
                continue;
            }
            StringBuilder name = new StringBuilder();
            for (JsonElement line : order.getAsJsonArray("goods")) {
                name.append(name.length() > 0 ? " " : "").append(line.getAsJsonObject().get("title").getAsString())
                        .append(" x").append(line.getAsJsonObject().get("count").getAsInt());
            }
            JsonObject row = new JsonObject();
            row.add("id", order.get("id"));
            row.add("code", order.get("code"));
            row.add("create_time", order.get("create_time"));
            row.addProperty("status", STATUS.get(order.get("status").getAsString()));
            row.addProperty("total_money", order.get("total_money").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString());
            row.addProperty("goodsName", name.toString());
            rows.add(row);
        }
        return ok(page(rows, params.get("pageNo"), params.get("pageSize")));
    }

    private static String orderDetail(Map<String, String> params, String userId) {
        JsonObject order = ownOrder(params, userId);
        if (order == null) {
            return error("001", "订单不存在");
        }
        JsonObject info = new JsonObject();
        for (String field : new String[]{"id", "code", "create_time", "freight", "total_money", "voucher_money", "remark", "pay_status"}) {
            info.add(field, order.get(field));
        }
        info.addProperty("status", STATUS.get(order.get("status").getAsString()));
        JsonObject data = new JsonObject();
        data.add("address_info", order.get("address"));
        data.add("order_info", info);
        data.add("goods_info", order.get("goods"));
        return ok(urls(data));
    }

    /** Moves one of the user's orders from one status to the next. */
    private static String move(Map<String, String> params, String userId, String from, String to, String refusal) {
        JsonObject order = ownOrder(params, userId);
        if (order == null || !order.get("status").getAsString().equals(from)) {
            return error("001", refusal);
        }
        order.addProperty("status", to);
        if (to.equals("FINISHED")) {
            order.addProperty("review_status", "REVIEW_WAITTING");
        }
        return ok(new JsonPrimitive(STATUS.get(to)));
    }

    /** The user's orders with a refund, each with its goods lines. */
    private static String refundList(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : filter("orders", "user_id", userId)) {
            JsonObject order = element.getAsJsonObject();
            if (order.has("refund_status")) {
                JsonObject row = new JsonObject();
                row.add("id", order.get("id"));
                row.add("order_code", order.get("code"));
                // a finished order waiting for its review shows 待评价, as the refund rows read it
                row.addProperty("status", order.has("review_status") ? "待评价" : STATUS.get(order.get("status").getAsString()));
                row.add("pay_status", order.get("refund_status"));
                row.addProperty("total_money", order.get("total_money").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString());
                row.add("goods_info", order.get("goods"));
                rows.add(row);
            }
        }
        return ok(page(rows, params.get("pageNo"), params.get("size")));
    }

    /** Deletes one of the user's finished or closed orders. */
    private static String delete(Map<String, String> params, String userId) {
        JsonObject order = ownOrder(params, userId);
        String status = order == null ? "" : order.get("status").getAsString();
        if (!status.equals("FINISHED") && !status.equals("CLOSED")) {
            return error("001", "订单不能删除");
        }
        sStore.getAsJsonArray("orders").remove(order);
        return ok(new JsonPrimitive("删除成功"));
    }

    /** The progress of the refund of one of the user's orders: its after-sale record. */
    private static String refundResult(Map<String, String> params, String userId) {
        JsonObject order = ownOrder(params, userId);
        JsonObject record = order == null || !order.has("refund_status") ? null
                : find("after_sales", "order_id", order.get("id").getAsString());
        return record == null ? error("001", "暂无退款记录") : ok(record);
    }

    /** Records the student's booking of a free trial of a course. */
    private static String submitFreeListen(Map<String, String> params, String userId) {
        if (userId == null) {
            return error("401", "请先登录");
        }
        if (find("goods", "id", params.getOrDefault("goods_id", "")) == null) {
            return error("001", "课程不存在");
        }
        if (params.getOrDefault("name", "").isEmpty() || params.getOrDefault("contact_number", "").isEmpty()) {
            return error("002", "请填写学员姓名和联系电话");
        }
        JsonObject booking = new JsonObject();
        params.forEach((field, value) -> {
            if (!field.equals("lt-token")) {
                booking.addProperty(field, value);
            }
        });
        sStore.getAsJsonArray("free_listens").add(booking);
        return ok(new JsonPrimitive("预约成功,我们会尽快与您联系"));
    }

    private static JsonObject ownOrder(Map<String, String> params, String userId) {
        JsonObject order = find("orders", "id", params.getOrDefault("order_id", ""));
        return order != null && order.get("user_id").getAsString().equals(userId) ? order : null;
    }

    private static BigDecimal goodsMoney(JsonObject order) {
        BigDecimal money = BigDecimal.ZERO;
        for (JsonElement line : order.getAsJsonArray("goods")) {
            money = money.add(line.getAsJsonObject().get("price").getAsBigDecimal()
                    .multiply(BigDecimal.valueOf(line.getAsJsonObject().get("count").getAsInt())));
        }
        return money;
    }

    /** Whether the order has the value the request asks for in that field (any, when not asked). */
    private static boolean matches(JsonObject order, Map<String, String> params, String field) {
        String wanted = params.getOrDefault(field, "");
        return wanted.isEmpty() || order.has(field) && order.get(field).getAsString().equals(wanted);
    }

    /** A number sent by the client, or -1 when it is none. */
    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ONE.negate();
        }
    }
}
