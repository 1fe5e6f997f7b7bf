/*
 * Holds one chat message as a greenDAO entity that can also travel between Android components as a
 * Parcelable. Its ext relation is stored by key in e_id and loaded lazily through the DaoSession
 * given to __setDaoSession, which also enables delete, refresh and update. Parcel writing and
 * reading use the same fixed field order. The session, DAO and resolved-key cache are transient
 * and are not parceled, so an unparceled copy starts detached.
 */
package com.selviro.brocast.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.DaoException;

public class ChatMessageBean implements Parcelable{

    private Long id;
    /**
     * These defaults hold only for instances built with the no-argument constructor. The full
     * constructor and the Parcel constructor overwrite chatType, msgType and roomType with
     * whatever they are given, including null.
     */
    private String chatType = "chatRoom";
    private Long e_id;
    /**
     * Cached related entity. Changing e_id through setE_id leaves this stale until getExt sees the
     * key mismatch and reloads it.
     */
    private ExtBean ext;
    private String msg;
    private String msgType = "cmd";
    private String to;
    private boolean roomType = true;
    private String delay;
    private String room_number;
    private String hospital_id;
    private String room_title;
    private String sendState;


/** Used to resolve relations */
private transient DaoSession daoSession;
/** Used for active entity operations. */
private transient ChatMessageBeanDao myDao;
/**
 * Takes no ExtBean, so ext stays null here and is fetched from e_id on the first getExt call once
 * a session is attached.
 */
public ChatMessageBean(Long id, String chatType, Long e_id, String msg,
        String msgType, String to, boolean roomType, String delay,
        String room_number, String hospital_id, String room_title,
        String sendState) {
    this.id = id;
    this.chatType = chatType;
    this.e_id = e_id;
    this.msg = msg;
    this.msgType = msgType;
    this.to = to;
    this.roomType = roomType;
    this.delay = delay;
    this.room_number = room_number;
    this.hospital_id = hospital_id;
    this.room_title = room_title;
    this.sendState = sendState;
}

public ChatMessageBean() {
}

public Long getId() {
    return this.id;
}

public void setId(Long id) {
    this.id = id;
}

public String getChatType() {
    return this.chatType;
}

public void setChatType(String chatType) {
    this.chatType = chatType;
}

public Long getE_id() {
    return this.e_id;
}

public void setE_id(Long e_id) {
    this.e_id = e_id;
}

public String getMsg() {
    return this.msg;
}

public void setMsg(String msg) {
    this.msg = msg;
}

public String getMsgType() {
    return this.msgType;
}

public void setMsgType(String msgType) {
    this.msgType = msgType;
}

public String getTo() {
    return this.to;
}

public void setTo(String to) {
    this.to = to;
}

public boolean isRoomType() {
    return this.roomType;
}

public void setRoomType(boolean roomType) {
    this.roomType = roomType;
}

public String getDelay() {
    return this.delay;
}

public void setDelay(String delay) {
    this.delay = delay;
}

public String getRoom_number() {
    return this.room_number;
}

public void setRoom_number(String room_number) {
    this.room_number = room_number;
}

public String getHospital_id() {
    return this.hospital_id;
}

public void setHospital_id(String hospital_id) {
    this.hospital_id = hospital_id;
}

public String getRoom_title() {
    return this.room_title;
}

public void setRoom_title(String room_title) {
    this.room_title = room_title;
}

public String getSendState() {
    return this.sendState;
}

public void setSendState(String sendState) {
    this.sendState = sendState;
}

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field in
     * one method without the other shifts every later value. readValue keeps a null id or e_id as
     * null.
     */
    protected ChatMessageBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        chatType = in.readString();
        e_id = (Long) in.readValue(Long.class.getClassLoader());
        ext = in.readParcelable(ExtBean.class.getClassLoader());
        msg = in.readString();
        msgType = in.readString();
        to = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        roomType = in.readByte() != 0;
        delay = in.readString();
        room_number = in.readString();
        hospital_id = in.readString();
        room_title = in.readString();
      sendState = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(chatType);
        dest.writeValue(e_id);
        // Writes the ext field itself, not getExt(), so an ext that was never resolved is parceled
        // as null.
        dest.writeParcelable(ext, flags);
        dest.writeString(msg);
        dest.writeString(msgType);
        dest.writeString(to);
        dest.writeByte((byte) (roomType ? 1 : 0));
        dest.writeString(delay);
        dest.writeString(room_number);
        dest.writeString(hospital_id);
        dest.writeString(room_title);
        dest.writeString(sendState);
    }

    public boolean getRoomType() {
        return this.roomType;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<ChatMessageBean> CREATOR = new Creator<ChatMessageBean>() {
        @Override
        public ChatMessageBean createFromParcel(Parcel in) {
            return new ChatMessageBean(in);
        }

        @Override
        public ChatMessageBean[] newArray(int size) {
            return new ChatMessageBean[size];
        }
    };

    /**
     * Key for which ext was last loaded or set. It is transient, so it is null on every new or
     * unparceled instance.
     */
    private transient Long ext__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public ExtBean getExt() {
        Long __key = this.e_id;
        // Reloads when nothing is cached or when e_id has changed since. For example, after setExt
        // with id 5, changing e_id to 7 makes 5 differ from 7, so key 7 is loaded. A null e_id
        // leaves the cached key null, so this branch runs on every call.
        if (ext__resolvedKey == null || !ext__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Also thrown for an unparceled copy, because daoSession is not parceled and the
                // cached key starts null.
                throw new DaoException("Entity is detached from DAO context");
            }
            ExtBeanDao targetDao = daoSession.getExtBeanDao();
            // The load runs outside the lock, so two threads may both load. The block below only
            // keeps ext and its key paired.
            ExtBean extNew = targetDao.load(__key);
            synchronized (this) {
                ext = extNew;
                ext__resolvedKey = __key;
            }
        }
        return ext;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setExt(ExtBean ext) {
        synchronized (this) {
            this.ext = ext;
            // Derives the foreign key from the given entity and marks it resolved, so the next
            // getExt returns it without a database load. Passing null clears both.
            e_id = ext == null ? null : ext.getId();
            ext__resolvedKey = e_id;
        }
    }

    /**
 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
 * Entity must attached to an entity context.
 */
public void delete() {
    if (myDao == null) {
        throw new DaoException("Entity is detached from DAO context");
    }
    myDao.delete(this);
}

/**
 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
 * Entity must attached to an entity context.
 */
public void refresh() {
    if (myDao == null) {
        throw new DaoException("Entity is detached from DAO context");
    }
    myDao.refresh(this);
}

/**
 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
 * Entity must attached to an entity context.
 */
public void update() {
    if (myDao == null) {
        throw new DaoException("Entity is detached from DAO context");
    }
    myDao.update(this);
}

/** called by internal mechanisms, do not call yourself. */
public void __setDaoSession(DaoSession daoSession) {
    this.daoSession = daoSession;
    // A null session also clears myDao, which detaches the entity, so delete, refresh and update
    // then throw.
    myDao = daoSession != null ? daoSession.getChatMessageBeanDao() : null;
}

}
