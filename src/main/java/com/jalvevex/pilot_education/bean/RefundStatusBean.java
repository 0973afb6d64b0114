/*
 * Holds one refund record reply: a code string plus a DataEntity of refund details such as reason,
 * logistics number, contact and amount. Both classes use the implicit no-argument constructor and
 * plain setters and getters, with no checks or conversions. Unlike the order beans, neither class
 * implements Serializable, so an instance cannot be written through Java object serialization as
 * it stands.
 */
package com.jalvevex.pilot_education.bean;

public class RefundStatusBean {

    private DataEntity data;
    /**
     * A String code that stays null until setCode runs.
     */
    private String code;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    /**
     * Flat refund record in which every field starts as null or 0 and holds only what its setter
     * is given.
     */
    public static class DataEntity {

        private String audit_user;
        /**
         * A single String, not a list, and this class never splits it.
         */
        private String imgs;
        /**
         * Ints default to 0, so an unset count, id, order_id, user_id or money reads the same as a
         * real zero.
         */
        private int count;
        private String status;
        /**
         * Stored apart from logistics_status and company, and the three are not cross-checked.
         */
        private String wuliu_no;
        /**
         * reason and reasons are two independent fields, so setting one leaves the other
         * unchanged.
         */
        private String reason;
        private String remark;
        private String logistics_status;
        private String refund_time;
        private String type;
        private int order_id;
        private String reasons;
        private String contact;
        private String confirm_user;
        private int id;
        private String address;
        private String company;
        private String create_time;
        /**
         * An int, whereas the order beans hold money as double, so a value such as 12.5 cannot be
         * stored here without losing its fraction.
         */
        private int money;
        private int user_id;
        private String mobile;

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWuliu_no(String wuliu_no) {
            this.wuliu_no = wuliu_no;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setReasons(String reasons) {
            this.reasons = reasons;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setConfirm_user(String confirm_user) {
            this.confirm_user = confirm_user;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setAudit_user(String audit_user) {
            this.audit_user = audit_user;
        }

        public void setLogistics_status(String logistics_status) {
            this.logistics_status = logistics_status;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getImgs() {
            return imgs;
        }

        public int getCount() {
            return count;
        }

        public String getStatus() {
            return status;
        }

        public String getWuliu_no() {
            return wuliu_no;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public String getType() {
            return type;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getReasons() {
            return reasons;
        }

        public String getContact() {
            return contact;
        }

        public String getConfirm_user() {
            return confirm_user;
        }

        public int getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        public String getCompany() {
            return company;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getMoney() {
            return money;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAudit_user() {
            return audit_user;
        }

        public String getLogistics_status() {
            return logistics_status;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
