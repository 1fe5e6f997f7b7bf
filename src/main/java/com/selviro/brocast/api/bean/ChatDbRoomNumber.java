/*
 * Entity for one stored chat room number, written and read by ChatDbRoomNumberDao. id is a boxed
 * Long so it can be null before insert, when the database assigns it.
 */
package com.selviro.brocast.api.bean;

/**
 * 聊天室房间号记录（表 CHAT_DB_ROOM_NUMBER）
 */
public class ChatDbRoomNumber {

    private Long id;
    private String roomNumber;

    public ChatDbRoomNumber(Long id, String roomNumber) {
        this.id = id;
        this.roomNumber = roomNumber;
    }

    public ChatDbRoomNumber() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }
}
