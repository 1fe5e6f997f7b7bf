/*
 * Binds BaseDao's shared-session operations to ChatMessageBean rows, keyed by Long, through the
 * session's ChatMessageBean DAO.
 */
package com.selviro.brocast.dao;

import com.selviro.brocast.api.bean.ChatMessageBean;

import org.greenrobot.greendao.AbstractDao;

public class ChatMessageStore extends BaseDao<ChatMessageBean, Long> {

    @Override
    public AbstractDao<ChatMessageBean, Long> getDao() {
        return session.getChatMessageBeanDao();
    }
}
