/*
 * One exchange record: log_id, item name, image path, total, status text, and courier name and
 * tracking number.
 */
package com.selviro.brocast.api.bean;

/**
 * 兑换记录
 */
public class IntegrationRecordInfo {

    private String log_id;
    private String goods_name;
    private String path;
    private String total_price;
    private String status_text;
    /**
     * express_name and express_num are plain strings. They may be null while no shipment
     * information has been set.
     */
    private String express_name;
    private String express_num;

    public String getLog_id() {
        return log_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPath() {
        return path;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getExpress_name() {
        return express_name;
    }

    public String getExpress_num() {
        return express_num;
    }
}
