/*
 * Holds one label record: a database id, a title, a label id, an int follow flag and a boolean
 * select flag. LablesTypeInfoDao reads and writes it through the full constructor, the getters and
 * the setters.
 */
package com.selviro.brocast.api.bean;

public class LablesTypeInfo {


    private Long id;
    private String label_title;
    private String label_id;
    private int is_follow;
    private boolean  is_select;

    /**
     * LablesTypeInfoDao.readEntity calls this constructor with the arguments in this order, so its
     * parameter order must match the column order.
     */
    public LablesTypeInfo(Long id, String label_title, String label_id, int is_follow, boolean is_select) {
        this.id = id;
        this.label_title = label_title;
        this.label_id = label_id;
        this.is_follow = is_follow;
        this.is_select = is_select;
    }

    /**
     * Leaves id, label_title and label_id null, is_follow at 0 and is_select false.
     */
    public LablesTypeInfo() {
    }

    public Long getId() {
        return id;
    }



    public void setId(Long id) {
        this.id = id;
    }


    @Override
    public String toString() {
        return "NewsTypeBean{" +
                "id=" + id +
                ", label_title='" + label_title + '\'' +
                ", label_id='" + label_id + '\'' +
                '}';
    }






    public String getLabel_title() {
        return label_title;
    }

    public void setLabel_title(String label_title) {
        this.label_title = label_title;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }





    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Returns the same field as getIs_select; LablesTypeInfoDao reads the flag through
     * getIs_select.
     */
    public boolean is_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public boolean getIs_select() {
        return this.is_select;
    }
}
