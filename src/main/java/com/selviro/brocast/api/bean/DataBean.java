/*
 * Carries one record of thirteen fields, a nullable Long id and twelve strings covering room,
 * sender, receiver and reward details, and can be passed between Android components as a
 * Parcelable. A parcel holds values by position only, so writeToParcel and the Parcel constructor
 * must write and read the fields in the same order. CREATOR rebuilds instances through that
 * constructor. DaoSession registers this class with DataBeanDao, and ExtBeanDao joins its table to
 * attach one to an ExtBean.
 */
package com.selviro.brocast.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DataBean implements Parcelable {
    private Long id;
    private String reward_type;
    private String room_id;
    private String reward_price;
    private String to_uuid;
    private String reward_id;
    private String ppt_id;
    private String from_uuid;
    private String from_userimg;
    private String from_username;
    private String to;
    private String room_number;
    private String uuid;

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    /**
     * The arguments set the fields one for one in declaration order. Because all but the first are
     * Strings, swapping two of them still compiles, so callers must keep this order.
     */
    public DataBean(Long id, String reward_type, String room_id, String reward_price,
                    String to_uuid, String reward_id, String ppt_id, String from_uuid,
                    String from_userimg, String from_username, String to, String room_number,
                    String uuid) {
        this.id = id;
        this.reward_type = reward_type;
        this.room_id = room_id;
        this.reward_price = reward_price;
        this.to_uuid = to_uuid;
        this.reward_id = reward_id;
        this.ppt_id = ppt_id;
        this.from_uuid = from_uuid;
        this.from_userimg = from_userimg;
        this.from_username = from_username;
        this.to = to;
        this.room_number = room_number;
        this.uuid = uuid;
    }
    public String getTo() {
        return to;
    }
    public void setTo(String to) {
        this.to = to;
    }
    public String getFrom_userimg() {
        return from_userimg;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setFrom_userimg(String from_userimg) {
        this.from_userimg = from_userimg;
    }
    public String getFrom_username() {
        return from_username;
    }
    public void setFrom_username(String from_username) {
        this.from_username = from_username;
    }
    public String getReward_type() {
        return reward_type;
    }
    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }
    public String getRoom_id() {
        return room_id;
    }
    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
    public String getReward_price() {
        return reward_price;
    }
    public void setReward_price(String reward_price) {
        this.reward_price = reward_price;
    }
    public String getTo_uuid() {
        return to_uuid;
    }
    public void setTo_uuid(String to_uuid) {
        this.to_uuid = to_uuid;
    }
    public String getReward_id() {
        return reward_id;
    }
    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }
    public String getPpt_id() {
        return ppt_id;
    }
    public void setPpt_id(String ppt_id) {
        this.ppt_id = ppt_id;
    }
    public String getFrom_uuid() {
        return from_uuid;
    }
    public void setFrom_uuid(String from_uuid) {
        this.from_uuid = from_uuid;
    }
    public String getUuid() {
        return uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    /**
     * Leaves every field null, id included; the fields are then filled through the setters.
     */
    public DataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. A new field must go at the
     * same position in both places, or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes through writeValue, which records a type tag with the value, so a null id
        // survives the round trip; writeString handles null strings on its own.
        dest.writeValue(this.id);
        dest.writeString(this.reward_type);
        dest.writeString(this.room_id);
        dest.writeString(this.reward_price);
        dest.writeString(this.to_uuid);
        dest.writeString(this.reward_id);
        dest.writeString(this.ppt_id);
        dest.writeString(this.from_uuid);
        dest.writeString(this.from_userimg);
        dest.writeString(this.from_username);
        dest.writeString(this.to);
        dest.writeString(this.room_number);
        dest.writeString(this.uuid);
    }

    protected DataBean(Parcel in) {
        // readValue returns the boxed Long, or the null that writeValue wrote above.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.reward_type = in.readString();
        this.room_id = in.readString();
        this.reward_price = in.readString();
        this.to_uuid = in.readString();
        this.reward_id = in.readString();
        this.ppt_id = in.readString();
        this.from_uuid = in.readString();
        this.from_userimg = in.readString();
        this.from_username = in.readString();
        this.to = in.readString();
        this.room_number = in.readString();
        this.uuid = in.readString();
    }

    /**
     * Android uses this creator to rebuild a DataBean from a parcel and to allocate arrays of
     * them, as when a list of DataBean is read back.
     */
    public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
        @Override
        public DataBean createFromParcel(Parcel source) {
            return new DataBean(source);
        }

        @Override
        public DataBean[] newArray(int size) {
            return new DataBean[size];
        }
    };
}
