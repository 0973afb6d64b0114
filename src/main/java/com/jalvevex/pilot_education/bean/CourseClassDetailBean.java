/*
 * Holds a course's classes in levels: data.datas lists the classes by class_name, and each class's
 * class_list lists its lessons. A lesson carries an int id and class_number, a title, comment and
 * class status strings, an update time and a play_path.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 课程的班级及其课时列表.
 */
public class CourseClassDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            private String class_name;
            /**
             * Lessons belong to one class, so they are reached through
             * data.getDatas().get(i).getClass_list().
             */
            private List<ClassListBean> class_list;

            public String getClass_name() {
                return class_name;
            }

            public List<ClassListBean> getClass_list() {
                return class_list;
            }

            public static class ClassListBean {

                private int id;
                private String title;
                /**
                 * Both status fields are strings, so states are compared as text.
                 */
                private String comment_status;
                private String class_status;
                private String update_time;
                private String play_path;
                private int class_number;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getComment_status() {
                    return comment_status;
                }

                public String getClass_status() {
                    return class_status;
                }

                public String getUpdate_time() {
                    return update_time;
                }

                public String getPlay_path() {
                    return play_path;
                }

                public int getClass_number() {
                    return class_number;
                }
            }
        }
    }
}
