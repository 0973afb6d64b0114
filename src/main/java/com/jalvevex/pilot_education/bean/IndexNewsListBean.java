package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 首页资讯返回: the "information" and "school" news pages.
 */
public class IndexNewsListBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private NewsEntity information;
        private NewsEntity school;

        public NewsEntity getInformation() {
            return information;
        }

        public NewsEntity getSchool() {
            return school;
        }
    }

    public static class NewsEntity {

        private List<DatasEntity> datas;

        public List<DatasEntity> getDatas() {
            return datas;
        }
    }

    public static class DatasEntity {

        private String region;
        private String id;
        private String title;
        private String update_time;
        private String description;
        private String create_time;
        private String img;
        private String video;

        public String getRegion() {
            return region;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getDescription() {
            return description;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getImg() {
            return img;
        }

        public String getVideo() {
            return video;
        }
    }
}
