/*
 * Wraps the points rules as one String that stays null until set.
 */
package com.selviro.brocast.api.bean;

/**
 * 积分规则
 */
public class MoneyRulesInfo {

    private String money_rules_text;

    public String getMoney_rules_text() {
        return money_rules_text;
    }
}
