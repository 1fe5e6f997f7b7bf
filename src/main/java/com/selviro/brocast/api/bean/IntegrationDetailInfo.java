/*
 * Details of one points-store item: name, image path, price, stock, end time, delivery mode,
 * exchange notes and content, all read-only strings.
 */
package com.selviro.brocast.api.bean;

/**
 * 积分商品详情，get_way 为 "0" 时无需收货地址
 */
public class IntegrationDetailInfo {

    private String goods_name;
    private String path;
    /**
     * price and stock_balance are strings, so any arithmetic or comparison needs parsing first.
     */
    private String price;
    private String stock_balance;
    private String end_time;
    /**
     * Compared as text, so "0" and a numeric 0 are different values.
     */
    private String get_way;
    private String exchange_desc;
    private String content;

    public String getGoods_name() {
        return goods_name;
    }

    public String getPath() {
        return path;
    }

    public String getPrice() {
        return price;
    }

    public String getStock_balance() {
        return stock_balance;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGet_way() {
        return get_way;
    }

    public String getExchange_desc() {
        return exchange_desc;
    }

    public String getContent() {
        return content;
    }
}
