/*
 * Binds BaseDao's operations to ChatDbRoomNumber rows keyed by Long; type 3 paging and pageSize -1
 * counting filter on them.
 */
package com.selviro.brocast.dao;

import com.selviro.brocast.api.bean.ChatDbRoomNumber;

import org.greenrobot.greendao.AbstractDao;

public class ChatRoomNumberStore extends BaseDao<ChatDbRoomNumber, Long> {


    @Override
    public AbstractDao<ChatDbRoomNumber, Long> getDao() {
        return session.getChatDbRoomNumberDao();
    }
}
