/*
 * Details of one exchange: item name, quantity, total, contact name and phone, province, city,
 * street address and a message, all read-only strings.
 */
package com.selviro.brocast.api.bean;

/**
 * 一条兑换记录的详情
 */
public class IntegrationExchangeOneInfo {

    private String goods_name;
    /**
     * exchange_count and total_price are text, so a caller must parse them before doing any
     * arithmetic.
     */
    private String exchange_count;
    private String total_price;
    private String contacts_user;
    private String contacts_mobile;
    /**
     * province, city and address are separate fields, and callers join them to show a full
     * address.
     */
    private String province;
    private String city;
    private String address;
    private String msg;

    public String getGoods_name() {
        return goods_name;
    }

    public String getExchange_count() {
        return exchange_count;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getContacts_user() {
        return contacts_user;
    }

    public String getContacts_mobile() {
        return contacts_mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getMsg() {
        return msg;
    }
}
