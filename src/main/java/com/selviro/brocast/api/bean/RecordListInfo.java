/*
 * Groups tool records under one date string. The outer object holds the date and its entry list,
 * and each ListBean holds a start time and a record payload, both as raw strings. The list is null
 * until it is set or parsed in.
 */
package com.selviro.brocast.api.bean;

import java.util.List;

/**
 * 工具记录，按日期分组
 */
public class RecordListInfo {

    private String date;
    private List<ListBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String start_time;
        /**
         * Raw text; nothing in this class parses or checks it.
         */
        private String record_data;

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getRecord_data() {
            return record_data;
        }

        public void setRecord_data(String record_data) {
            this.record_data = record_data;
        }
    }
}
