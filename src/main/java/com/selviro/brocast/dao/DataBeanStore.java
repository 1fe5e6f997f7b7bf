/*
 * Binds BaseDao's operations to DataBean rows keyed by Long; queryPage type 2 filters on their
 * room number.
 */
package com.selviro.brocast.dao;

import com.selviro.brocast.api.bean.DataBean;

import org.greenrobot.greendao.AbstractDao;

public class DataBeanStore extends BaseDao<DataBean, Long> {

    @Override
    public AbstractDao<DataBean, Long> getDao() {
        return session.getDataBeanDao();
    }
}
