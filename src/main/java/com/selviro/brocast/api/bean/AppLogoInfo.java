/*
 * Carries app-wide branding and feature settings as one flat record: image references, display
 * names and texts, storage totals, and on/off switches. Every field is public and also has a
 * getter and setter that only read or assign it. Code may therefore reach the values either way,
 * and neither path validates, converts or defaults anything.
 */
package com.selviro.brocast.api.bean;

public class AppLogoInfo {
    /**
     * Unset String fields stay null and numeric fields stay 0 until assigned; nothing in the class
     * supplies other defaults.
     */
    public String logo;
    /**
     * Like logo and the other image fields, this is a plain String; the class enforces no format
     * on it.
     */
    public String user_centerbg;
    public String watermark;//水印
    public String html_im_url;
    public String tpl_model;
    public String color;//主题色
    /**
     * Each tab image below comes in a plain form and a _checked form. The class keeps them as
     * independent strings and never checks that both halves of a pair are set.
     */
    public String share_bg;//分享 tab
    public String share_bg_checked;
    public String praise_bg;
    public String praise_bg_checked;
    public String collect_bg;
    public String collect_bg_checked;
    public String reward_bg;
    public String reward_bg_checked;
    public String money_name;//我的币
    public String hospital_name;//医院
    public String app_name;
    public String app_username;
    public String mailbox;
    public String slogan;
    public String im_auth;
    public String cataid;
    /**
     * Traffic is a whole-number long while disk space is a double, so disk space can hold
     * fractions but traffic cannot.
     */
    public long traffic_amount;//云流量
    public double disk_space_amount;//云空间
    public String flicker_image;
    public String usertype_checkkey;
    /**
     * Stored as an int, like the two directing_ switches below. tools_key is a String, so callers
     * have to test that one differently.
     */
    public int ios_check;//ios审核开关
    /**
     * Kept as a String rather than a number, so any ordering comparison has to parse it first.
     */
    public String version_code;
    public int directing_project_key;//项目管理开关
    public int directing_signin_key;//签到模块开关
    public String tools_key;//现场管理开关

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUser_centerbg() {
        return user_centerbg;
    }

    public void setUser_centerbg(String user_centerbg) {
        this.user_centerbg = user_centerbg;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public String getHtml_im_url() {
        return html_im_url;
    }

    public void setHtml_im_url(String html_im_url) {
        this.html_im_url = html_im_url;
    }

    public String getTpl_model() {
        return tpl_model;
    }

    public void setTpl_model(String tpl_model) {
        this.tpl_model = tpl_model;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getShare_bg() {
        return share_bg;
    }

    public void setShare_bg(String share_bg) {
        this.share_bg = share_bg;
    }

    public String getShare_bg_checked() {
        return share_bg_checked;
    }

    public void setShare_bg_checked(String share_bg_checked) {
        this.share_bg_checked = share_bg_checked;
    }

    public String getPraise_bg() {
        return praise_bg;
    }

    public void setPraise_bg(String praise_bg) {
        this.praise_bg = praise_bg;
    }

    public String getPraise_bg_checked() {
        return praise_bg_checked;
    }

    public void setPraise_bg_checked(String praise_bg_checked) {
        this.praise_bg_checked = praise_bg_checked;
    }

    public String getCollect_bg() {
        return collect_bg;
    }

    public void setCollect_bg(String collect_bg) {
        this.collect_bg = collect_bg;
    }

    public String getCollect_bg_checked() {
        return collect_bg_checked;
    }

    public void setCollect_bg_checked(String collect_bg_checked) {
        this.collect_bg_checked = collect_bg_checked;
    }

    public String getReward_bg() {
        return reward_bg;
    }

    public void setReward_bg(String reward_bg) {
        this.reward_bg = reward_bg;
    }

    public String getReward_bg_checked() {
        return reward_bg_checked;
    }

    public void setReward_bg_checked(String reward_bg_checked) {
        this.reward_bg_checked = reward_bg_checked;
    }

    public String getMoney_name() {
        return money_name;
    }

    public void setMoney_name(String money_name) {
        this.money_name = money_name;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_username() {
        return app_username;
    }

    public void setApp_username(String app_username) {
        this.app_username = app_username;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getIm_auth() {
        return im_auth;
    }

    public void setIm_auth(String im_auth) {
        this.im_auth = im_auth;
    }

    public String getCataid() {
        return cataid;
    }

    public void setCataid(String cataid) {
        this.cataid = cataid;
    }

    public long getTraffic_amount() {
        return traffic_amount;
    }

    public void setTraffic_amount(long traffic_amount) {
        this.traffic_amount = traffic_amount;
    }

    /**
     * Returns 0.0 when never set. Being a double, the value may pick up rounding error when
     * summed.
     */
    public double getDisk_space_amount() {
        return disk_space_amount;
    }

    public void setDisk_space_amount(double disk_space_amount) {
        this.disk_space_amount = disk_space_amount;
    }

    public String getFlicker_image() {
        return flicker_image;
    }

    public void setFlicker_image(String flicker_image) {
        this.flicker_image = flicker_image;
    }

    public String getUsertype_checkkey() {
        return usertype_checkkey;
    }

    public void setUsertype_checkkey(String usertype_checkkey) {
        this.usertype_checkkey = usertype_checkkey;
    }

    /**
     * Returns 0 when the value was never set, the same as an explicit 0, so an unset switch cannot
     * be told apart from one set to 0.
     */
    public int getIos_check() {
        return ios_check;
    }

    public void setIos_check(int ios_check) {
        this.ios_check = ios_check;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public int getDirecting_project_key() {
        return directing_project_key;
    }

    public void setDirecting_project_key(int directing_project_key) {
        this.directing_project_key = directing_project_key;
    }

    public int getDirecting_signin_key() {
        return directing_signin_key;
    }

    public void setDirecting_signin_key(int directing_signin_key) {
        this.directing_signin_key = directing_signin_key;
    }

    /**
     * Returns null when never set, unlike the int switches, which read as 0.
     */
    public String getTools_key() {
        return tools_key;
    }

    public void setTools_key(String tools_key) {
        this.tools_key = tools_key;
    }
}
