package com.jalvevex.pilot_education.bean;

/**
 * EventBus 事件. action 区分事件, msg 带附加内容(商品id, 错误提示等).
 * getAction() never returns null, because every handler compares it with equals.
 */
public class EventBean {

    private String action;
    private String msg;

    public EventBean(String action) {
        this(action, null);
    }

    public EventBean(String action, String msg) {
        this.action = action == null ? "" : action;
        this.msg = msg;
    }

    public String getAction() {
        return action;
    }

    public String getMsg() {
        return msg;
    }
}
