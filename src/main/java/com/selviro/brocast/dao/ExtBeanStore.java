/*
 * Binds BaseDao's operations to ExtBean rows keyed by Long; queryPage type 1 filters on their room
 * number.
 */
package com.selviro.brocast.dao;

import com.selviro.brocast.api.bean.ExtBean;

import org.greenrobot.greendao.AbstractDao;

public class ExtBeanStore extends BaseDao<ExtBean, Long> {


    @Override
    public AbstractDao<ExtBean, Long> getDao() {
        return session.getExtBeanDao();
    }
}
