/*
 * Represents one comment on a post together with its nested replies, readable and mostly writable
 * through getter and setter pairs. The reply block is a ChildrenListBean holding a count and a
 * list of ListBean entries, each a slimmer comment with id, author, content and praise fields.
 * Every level implements Serializable, so a whole comment tree can be Java-serialized in one
 * piece.
 */
package com.selviro.brocast.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子评论（含回复列表 children_list）
 */
public class CirclesDetailListInfo implements Serializable {

    /**
     * comment_id, parent_id and cricle_id are all strings; parent_id has a getter but no setter,
     * so only whatever builds the object sets it.
     */
    private String comment_id;
    private String parent_id;
    private String cricle_id;
    private String user_id;
    private String nickname;
    private String avatar;
    private String send_time;
    private String comment_content;
    private String comment_for_nickname;
    /**
     * The praise count is a String while is_praise is an int, so changing the count after a praise
     * toggle means parsing and reformatting the string.
     */
    private String comment_praise_counts;
    private int is_praise;
    /**
     * No constructor sets it, so it can be null and callers check it before reading count or list.
     */
    private ChildrenListBean children_list;
    /**
     * The award fields have getters only; is_award is a boolean, hence the JavaBean-style
     * isIs_award accessor.
     */
    private boolean is_award;
    private String award_test;
    private String award_number;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getCricle_id() {
        return cricle_id;
    }

    public void setCricle_id(String cricle_id) {
        this.cricle_id = cricle_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_for_nickname() {
        return comment_for_nickname;
    }

    public void setComment_for_nickname(String comment_for_nickname) {
        this.comment_for_nickname = comment_for_nickname;
    }

    public String getComment_praise_counts() {
        return comment_praise_counts;
    }

    public void setComment_praise_counts(String comment_praise_counts) {
        this.comment_praise_counts = comment_praise_counts;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public ChildrenListBean getChildren_list() {
        return children_list;
    }

    public void setChildren_list(ChildrenListBean children_list) {
        this.children_list = children_list;
    }

    public boolean isIs_award() {
        return is_award;
    }

    public String getAward_test() {
        return award_test;
    }

    public String getAward_number() {
        return award_number;
    }

    /**
     * count is a separate field from list, so nothing here keeps count equal to list.size(), and
     * list itself may be null.
     */
    public static class ChildrenListBean implements Serializable {

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A reply carries fewer fields than the outer comment: no parent, post id, avatar or send
         * time. It must stay Serializable, or serializing the outer comment throws
         * NotSerializableException once the reply list holds an entry.
         */
        public static class ListBean implements Serializable {

            private String comment_id;
            private String user_id;
            private String nickname;
            private String comment_content;
            private String comment_praise_counts;
            /**
             * Same int praise flag as the outer comment, settable so a reply's praise state can be
             * changed in place.
             */
            private int is_praise;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getComment_praise_counts() {
                return comment_praise_counts;
            }

            public void setComment_praise_counts(String comment_praise_counts) {
                this.comment_praise_counts = comment_praise_counts;
            }

            public int getIs_praise() {
                return is_praise;
            }

            public void setIs_praise(int is_praise) {
                this.is_praise = is_praise;
            }
        }
    }
}
