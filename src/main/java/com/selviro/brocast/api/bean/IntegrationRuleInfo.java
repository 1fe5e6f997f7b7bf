/*
 * One points entry: a text label, a time string and an amount string, all with getters only.
 */
package com.selviro.brocast.api.bean;

/**
 * 积分明细
 */
public class IntegrationRuleInfo {

    private String log_text;
    private String c_time;
    private String amount;

    public String getLog_text() {
        return log_text;
    }

    public String getC_time() {
        return c_time;
    }

    public String getAmount() {
        return amount;
    }
}
