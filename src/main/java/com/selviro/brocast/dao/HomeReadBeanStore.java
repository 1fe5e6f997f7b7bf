/*
 * Binds BaseDao's operations to HomeReadBean rows keyed by Long; exists looks them up by ReadId.
 */
package com.selviro.brocast.dao;

import com.selviro.brocast.api.bean.HomeReadBean;

import org.greenrobot.greendao.AbstractDao;

public class HomeReadBeanStore extends BaseDao<HomeReadBean, Long> {

    @Override
    public AbstractDao<HomeReadBean, Long> getDao() {
        return session.getHomeReadBeanDao();
    }
}
