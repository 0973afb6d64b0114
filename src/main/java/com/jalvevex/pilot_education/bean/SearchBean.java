/*
 * Holds one search result row for display, with every value except stars kept as a String. The
 * three constructors each fill a different subset of fields, and the setters can fill or change
 * the rest afterwards. Because explicit constructors are declared, the class has no no-argument
 * constructor.
 */
package com.jalvevex.pilot_education.bean;

import java.io.Serializable;

public class SearchBean implements Serializable{

    private String id;
    private String pic;
    private String name;
    /**
     * Any field the chosen constructor does not set stays null, and stars stays 0.
     */
    private String  descrip;
    private int  stars;
    private String lable1;
    /**
     * price, distance and sale are Strings, so they are shown or compared as text, not as numbers.
     */
    private String price;
    private String overdue;
    private String lable2;
    private String delivery;
    private String address;
    private String distance;
    private String sale;
    private String  shopName;

    /**
     * Sets every field except shopName. It takes 13 arguments with the int stars fifth, which
     * separates it from the 9-argument form.
     */
    public SearchBean(String id,String pic, String name, String descrip, int stars, String lable1, String price, String overdue
                      ,String lable2, String delivery,String address,String distance,String sale) {
        this.id=id;
        this.pic = pic;
        this.name = name;
        this.descrip = descrip;
        this.stars = stars;
        this.lable1 = lable1;
        this.price = price;
        this.overdue = overdue;
        this.lable2=lable2;
        this.delivery = delivery;
        this.address=address;
        this.distance=distance;
        this.sale=sale;
    }
    /**
     * Takes nine arguments and leaves lable2, delivery, address, distance and shopName null.
     */
    public SearchBean(String id,String pic, String name, String descrip, int stars, String lable1, String price, String overdue
            ,String sale) {
        this.id=id;
        this.pic = pic;
        this.name = name;
        this.descrip = descrip;
        this.stars = stars;
        this.lable1 = lable1;
        this.price = price;
        this.overdue = overdue;
        this.sale=sale;
    }
    /**
     * Takes eleven arguments and no int, so stars stays 0 and delivery and sale stay null. It is
     * the only constructor that sets shopName.
     */
    public SearchBean(String id, String pic, String name, String descrip, String lable1,String price,String overdue,
                      String lable2,String shopName,String address,String distance) {
        this.id=id;
        this.pic = pic;
        this.name = name;
        this.descrip = descrip;
        this.lable1 = lable1;
        this.price = price;
        this.overdue = overdue;
        this.lable2=lable2;
        this.shopName=shopName;
        this.address=address;
        this.distance=distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getLable1() {
        return lable1;
    }

    public void setLable1(String lable1) {
        this.lable1 = lable1;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public String getLable2() {
        return lable2;
    }

    public void setLable2(String lable2) {
        this.lable2 = lable2;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
