/*
 * A greenDAO entity that stores a chat message's extension fields and holds a to-one link to a
 * DataBean. It also implements Parcelable, so it can be passed between Android components. getData
 * loads the linked DataBean lazily through the attached DaoSession and caches it until d_id
 * changes. setData updates the cached object and d_id together. Parceling writes the fields and
 * the cached data in one fixed order, but never the session.
 */
package com.selviro.brocast.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.DaoException;

/**
 * 聊天消息的扩展内容（表 EXT_BEAN），type 为消息的动作类型，d_id 指向 DATA_BEAN 的一行
 */
public class ExtBean implements Parcelable {

    private Long id;
    private Long d_id;
    /**
     * Cached target of the d_id link. It is only trusted while data__resolvedKey equals d_id.
     */
    private DataBean data;
    private int type;
    private String to;
    private String room_number;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Leaves data and data__resolvedKey unset, so the first getData call has to load the DataBean.
     */
    public ExtBean(Long id, Long d_id, int type, String to, String room_number) {
        this.id = id;
        this.d_id = d_id;
        this.type = type;
        this.to = to;
        this.room_number = room_number;
    }

    public ExtBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getD_id() {
        return d_id;
    }

    /**
     * Changing d_id makes it differ from data__resolvedKey, so the next getData reloads instead of
     * returning the old cached object.
     */
    public void setD_id(Long d_id) {
        this.d_id = d_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    /**
     * Holds the d_id value that data was loaded for. Null means nothing has been resolved yet.
     */
    private transient Long data__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public DataBean getData() {
        Long __key = this.d_id;
        // Example: d_id 7 with resolved key 7 returns the cache. After setD_id(9) the keys differ,
        // so getData loads row 9. A null resolved key always forces the load path.
        if (data__resolvedKey == null || !data__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Reached by any instance that was never attached, such as one created with new or
                // rebuilt from a Parcel, because daoSession is transient and never parceled.
                throw new DaoException("Entity is detached from DAO context");
            }
            DataBeanDao targetDao = daoSession.getDataBeanDao();
            DataBean dataNew = targetDao.load(__key);
            // The load runs outside the lock. data and its key are then assigned together inside
            // it, so no thread sees a DataBean paired with the wrong key.
            synchronized (this) {
                data = dataNew;
                data__resolvedKey = __key;
            }
        }
        return data;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setData(DataBean data) {
        synchronized (this) {
            this.data = data;
            // Passing null clears d_id as well, and marks that empty state as resolved.
            d_id = data == null ? null : data.getId();
            data__resolvedKey = d_id;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Must read in exactly the order writeToParcel writes: id, d_id, data, type, to, room_number.
     * Any mismatch shifts every later field.
     */
    protected ExtBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        d_id = (Long) in.readValue(Long.class.getClassLoader());
        // data__resolvedKey stays null on the rebuilt object, so getData goes to the session
        // instead of returning this parceled value.
        data = in.readParcelable(DataBean.class.getClassLoader());
        type = in.readInt();
        to = in.readString();
        room_number = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long fields because it records null, which writeLong cannot.
        dest.writeValue(id);
        dest.writeValue(d_id);
        dest.writeParcelable(data, flags);
        dest.writeInt(type);
        dest.writeString(to);
        dest.writeString(room_number);
    }

    /**
     * Android requires this static CREATOR to rebuild ExtBean objects and arrays from a Parcel.
     */
    public static final Creator<ExtBean> CREATOR = new Creator<ExtBean>() {
        @Override
        public ExtBean createFromParcel(Parcel in) {
            return new ExtBean(in);
        }

        @Override
        public ExtBean[] newArray(int size) {
            return new ExtBean[size];
        }
    };
}
