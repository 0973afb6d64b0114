/*
 * Holds either a chosen attribute set through the constructor or a category reply held in data.
 * The constructor leaves data null, and nothing here assigns the four Strings in a category reply,
 * so only one of the two shapes is filled in practice. Serializable lets the object be put into an
 * Intent as an extra.
 */
package com.jalvevex.pilot_education.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Two uses: a chosen attribute (id, name, min, max) that goes to the order screens inside
 * CONFIG_INENT_ORDER_ATTR, and the category list reply {"code","name","data":[...]}.
 */
public class LableBean implements Serializable {

    private String id;
    private String name;
    /**
     * min and max are Strings; nothing here parses them or checks min against max.
     */
    private String min;
    private String max;
    /**
     * Never set by the constructor, so a bean built by hand returns null here.
     */
    private List<DataEntity> data;

    public LableBean(String id, String name, String min, String max) {
        this.id = id;
        this.name = name;
        this.min = min;
        this.max = max;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Also Serializable, as a serialized LableBean carries this list with it.
     */
    public static class DataEntity implements Serializable {

        private String id;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
