/*
 * Holds a circle id together with award details: an int award flag, plus an award number and award
 * text kept as Strings. Each getter and setter only reads or assigns its private field, with no
 * checks or defaults.
 */
package com.selviro.brocast.api.bean;

public class AddCricleInfo {
    private String award_number;
    private String award_test;
    private String cricle_id;
    private int is_award;

    public String getCricle_id() {
        return cricle_id;
    }

    public void setCricle_id(String cricle_id) {
        this.cricle_id = cricle_id;
    }

    public int getIs_award() {
        return is_award;
    }

    public void setIs_award(int is_award) {
        this.is_award = is_award;
    }

    public String getAward_test() {
        return award_test;
    }

    public void setAward_test(String award_test) {
        this.award_test = award_test;
    }

    public String getAward_number() {
        return award_number;
    }

    public void setAward_number(String award_number) {
        this.award_number = award_number;
    }
}
