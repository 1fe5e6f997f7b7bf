/*
 * Models one chat room message as nested mutable beans. NewMsgInfo holds the text, its type and
 * the routing fields. ExtBean adds an int action type and a DataBean payload. DataBean carries the
 * sender, the room and a list of PptlistBean entries, each an id and a url. Setters let code build
 * or change a message. delay, hospital_id, sendState and DataBean's uuid have getters only, so
 * they stay null unless filled from outside.
 */
package com.selviro.brocast.api.bean;

import java.util.List;

/**
 * 聊天室消息，msgType："txt"、"img"、"cmd"、"system"；ext.type 为消息的动作类型
 */
public class NewMsgInfo {

    /**
     * The class checks no value of msgType, so any String is accepted.
     */
    private String msg;
    private String msgType;
    private String to;
    private String delay;
    private String hospital_id;
    private String sendState;
    private String room_title;
    private String chatType;
    /**
     * ext is null until set, so a message without extension data returns null from getExt.
     */
    private ExtBean ext;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getDelay() {
        return delay;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public String getSendState() {
        return sendState;
    }

    public String getRoom_title() {
        return room_title;
    }

    public void setRoom_title(String room_title) {
        this.room_title = room_title;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    /**
     * Declared as a nested static class, so it can be created without a NewMsgInfo instance.
     */
    public static class ExtBean {

        /**
         * type is an int, so it reads 0 until set rather than null.
         */
        private int type;
        private DataBean data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Holds the sender's uuid, name and image, the room id, and ppt_id with pptlist. Every
         * field is null until set.
         */
        public static class DataBean {

            private String from_uuid;
            private String from_username;
            private String from_userimg;
            private String ppt_id;
            private List<PptlistBean> pptlist;
            private String room_id;
            /**
             * Unlike every other field here, uuid has a getter but no setter. Only outside
             * filling, such as deserialization, sets it.
             */
            private String uuid;

            public String getFrom_uuid() {
                return from_uuid;
            }

            public void setFrom_uuid(String from_uuid) {
                this.from_uuid = from_uuid;
            }

            public String getFrom_username() {
                return from_username;
            }

            public void setFrom_username(String from_username) {
                this.from_username = from_username;
            }

            public String getFrom_userimg() {
                return from_userimg;
            }

            public void setFrom_userimg(String from_userimg) {
                this.from_userimg = from_userimg;
            }

            public String getPpt_id() {
                return ppt_id;
            }

            public void setPpt_id(String ppt_id) {
                this.ppt_id = ppt_id;
            }

            public List<PptlistBean> getPptlist() {
                return pptlist;
            }

            /**
             * Stores the caller's list reference as is, so later changes to that list show through
             * this bean.
             */
            public void setPptlist(List<PptlistBean> pptlist) {
                this.pptlist = pptlist;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getUuid() {
                return uuid;
            }

            /**
             * Each entry pairs an id with a url. Both are Strings and are null until set.
             */
            public static class PptlistBean {

                private String id;
                private String url;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
