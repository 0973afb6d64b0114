/*
 * Holds one news entry as eight Strings set once by the constructor and only read afterwards;
 * there are no setters, so an entry does not change after it is built. Ids and times stay Strings,
 * with no number or date parsing here.
 */
package com.jalvevex.pilot_education.bean;

/**
 * One home-page news entry: an item of IndexNewsListBean, which IndexFragment copies into its groups.
 */
public class IndexIntroNews {

    /**
     * region is a String tag kept as given; nothing here checks it.
     */
    private String region;
    private String id;
    private String title;
    private String update_time;
    private String description;
    private String create_time;
    private String img;
    private String video;

    /**
     * All eight parameters are Strings, so swapped arguments compile without error; they must
     * follow the order of the fields above.
     */
    public IndexIntroNews(String region, String id, String title, String update_time, String description,
                          String create_time, String img, String video) {
        this.region = region;
        this.id = id;
        this.title = title;
        this.update_time = update_time;
        this.description = description;
        this.create_time = create_time;
        this.img = img;
        this.video = video;
    }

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
