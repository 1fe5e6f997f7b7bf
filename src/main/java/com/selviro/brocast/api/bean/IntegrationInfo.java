/*
 * One points-store list item: gid, name, image path, price and stock, all strings.
 */
package com.selviro.brocast.api.bean;

/**
 * 积分商品
 */
public class IntegrationInfo {

    /**
     * gid is the only identifier here and serves as the key for later detail lookups.
     */
    private String gid;
    private String goods_name;
    private String path;
    private String price;
    private String stock_balance;

    public String getGid() {
        return gid;
    }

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
}
