/*
 * extra may be null, so check it before calling getExtend; the extend text needs its own JSON
 * parse.
 */
package com.selviro.brocast.api.bean;

/**
 * 友盟推送消息，extra.extend 为扩展内容的 JSON
 */
public class UMessageInfo {

    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public static class ExtraBean {

        private String extend;

        public String getExtend() {
            return extend;
        }
    }
}
