/*
 * Mutable holder of four text values for one tool record. Every value is a String, so durations
 * and counts must be parsed before any arithmetic, and a value never set is null.
 */
package com.selviro.brocast.api.bean;

/**
 * 工具记录的内容（宫缩间隔/持续时间，胎动次数/点击次数）
 */
public class RecordDataInfo {

    private String continueTime;
    private String intervalTime;
    /**
     * Kept as text even though it is a count; an empty or non-numeric value fails when parsed as a
     * number.
     */
    private String fetalMovementTimes;
    private String clickTimes;

    public String getContinueTime() {
        return continueTime;
    }

    public void setContinueTime(String continueTime) {
        this.continueTime = continueTime;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getFetalMovementTimes() {
        return fetalMovementTimes;
    }

    public void setFetalMovementTimes(String fetalMovementTimes) {
        this.fetalMovementTimes = fetalMovementTimes;
    }

    public String getClickTimes() {
        return clickTimes;
    }

    public void setClickTimes(String clickTimes) {
        this.clickTimes = clickTimes;
    }
}
