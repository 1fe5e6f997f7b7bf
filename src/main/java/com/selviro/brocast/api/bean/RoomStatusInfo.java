/*
 * An unset room_status reads 0, which matches none of the listed states; room_nowppt stays raw
 * text.
 */
package com.selviro.brocast.api.bean;

/**
 * 直播间状态，room_status：1 直播中，2 已结束，3 暂停
 */
public class RoomStatusInfo {

    private String room_nowppt;
    private int room_status;

    public String getRoom_nowppt() {
        return room_nowppt;
    }

    public int getRoom_status() {
        return room_status;
    }
}
