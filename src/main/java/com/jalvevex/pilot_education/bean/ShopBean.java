/*
 * Holds a paged list of shops from one reply: a code string and a DataEntity with page counters
 * and a list of DatasEntity rows. ShopBean and DataEntity use the implicit no-argument
 * constructor. Each DatasEntity is built through one of its two constructors and completed with
 * setters. Nothing here fetches, filters or sorts pages; values are only stored and returned.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

public class ShopBean {

    private DataEntity data;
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

    public static class DataEntity {

        /**
         * The four counters are stored as given, and totalPage is not derived from totalRecord and
         * pageSize. For example, 45 records at 10 per page gives 5 pages only if the setter was
         * passed 5.
         */
        private int pageSize;
        private int pageNumber;
        private int totalRecord;
        private int totalPage;
        /**
         * The same list reference goes in and comes out with no copy, and it is null until
         * setDatas runs.
         */
        private List<DatasEntity> datas;

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setDatas(List<DatasEntity> datas) {
            this.datas = datas;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<DatasEntity> getDatas() {
            return datas;
        }

        /**
         * One shop row, with two constructors and no no-argument one.
         */
        public static class DatasEntity {

            private String discount_label;
            /**
             * mark and money are doubles and monthly_sales is an int, and all three start at 0
             * because neither constructor sets them.
             */
            private double mark;
            private double money;
            private int monthly_sales;
            private String ps_time;
            private String shopname;
            private String img;
            private int shop_id;
            private String address;

            /**
             * Neither constructor sets this, so it stays null until setRunningStatus is called.
             */
            private String runningStatus;

            public void setDistance(String distance) {
                this.distance = distance;
            }

            /**
             * Declared after its setter, which Java allows; field position does not change
             * behaviour.
             */
            private String distance;
            public String getDistance() {
                return distance;
            }

            /**
             * The four-argument form leaves distance, discount_label, ps_time and runningStatus
             * null.
             */
            public DatasEntity(int shop_id, String shopname, String img,String address) {
                this.shop_id = shop_id;
                this.shopname = shopname;
                this.img = img;
                this.address=address;
            }

            /**
             * Same as the four-argument form plus distance, which is stored as the given String
             * without parsing.
             */
            public DatasEntity(int shop_id, String shopname, String img,String address, String distance) {
                this.shop_id = shop_id;
                this.shopname = shopname;
                this.img = img;
                this.address=address;
                this.distance=distance;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setRunningStatus(String runningStatus) {
                this.runningStatus = runningStatus;
            }

            public int getShop_id() {
                return shop_id;
            }

            public String getAddress() {
                return address;
            }

            public String getRunningStatus() {
                return runningStatus;
            }

            public void setDiscount_label(String discount_label) {
                this.discount_label = discount_label;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setMark(double mark) {
                this.mark = mark;
            }

            public void setPs_time(String ps_time) {
                this.ps_time = ps_time;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public void setMonthly_sales(int monthly_sales) {
                this.monthly_sales = monthly_sales;
            }


            public String getDiscount_label() {
                return discount_label;
            }

            public double getMoney() {
                return money;
            }

            public String getImg() {
                return img;
            }

            public double getMark() {
                return mark;
            }

            public String getPs_time() {
                return ps_time;
            }

            public String getShopname() {
                return shopname;
            }

            public int getMonthly_sales() {
                return monthly_sales;
            }
        }
    }
}
