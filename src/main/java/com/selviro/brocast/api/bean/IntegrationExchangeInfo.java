/*
 * Holds one string result field, readable only.
 */
package com.selviro.brocast.api.bean;

/**
 * 兑换结果，money_count 为剩余积分
 */
public class IntegrationExchangeInfo {

    private String money_count;

    public String getMoney_count() {
        return money_count;
    }
}
