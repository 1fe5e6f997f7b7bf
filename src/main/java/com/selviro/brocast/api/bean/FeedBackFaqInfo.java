/*
 * One feedback entry holding a timestamp string, text, an images string and an int sender type.
 */
package com.selviro.brocast.api.bean;

/**
 * 意见反馈记录，type 为 1 时是客服的话
 */
public class FeedBackFaqInfo {

    private String add_time;
    private String content;
    private String images;
    private int type;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * images has a getter but no setter, unlike the other three fields.
     */
    public String getImages() {
        return images;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
