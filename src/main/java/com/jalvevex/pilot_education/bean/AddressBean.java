/*
 * Holds a parsed shipping-address list response, with the addresses under data.datas. Each
 * DatasEntity carries an id, name, mobile number, address and is_default flag. All of these are
 * strings, so is_default has to be compared as text rather than read as a boolean.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 收货地址列表返回. DatasEntity is one address; the default one is kept by SharePreferenceUtils.
 */
public class AddressBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<DatasEntity> datas;

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {

            private String id;
            private String name;
            private String mobile;
            private String address;
            private String is_default;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getIs_default() {
                return is_default;
            }
        }
    }
}
