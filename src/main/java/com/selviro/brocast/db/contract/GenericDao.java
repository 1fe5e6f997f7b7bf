/*
 * Declares what a DAO for entity type M with key type K offers: single, array and list inserts,
 * replaces, deletes and updates; keyed and full loads; paged queries and a page count; refresh;
 * transactions; and raw or QueryBuilder-based queries. Most mutating operations report their
 * outcome as a boolean.
 */
package com.selviro.brocast.db.contract;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库操作接口，BaseDao 实现
 *
 * @param <M> 实体类型
 * @param <K> 主键类型
 */
public interface GenericDao<M, K> {

    void clear();

    boolean open();

    boolean insert(M m);

    boolean insertOrReplace(M m);

    boolean delete(M m);

    boolean deleteByKey(K key);

    boolean deleteByKeys(K... keys);

    boolean deleteInList(List<M> list);

    boolean deleteAll();

    boolean update(M m);

    boolean updateArray(M... m);

    boolean updateList(List<M> list);

    M load(K key);

    List<M> loadAll();

    List<M> queryPage(int position, int pageSize, int type, String roomNumber);

    boolean exists(String readId);

    long countPages(int pageSize, String topic_room_key);

    boolean refresh(M m);

    void runInTransaction(Runnable runnable);

    boolean insertList(List<M> list);

    boolean insertOrReplaceList(List<M> list);

    QueryBuilder<M> queryBuilder();

    List<M> queryRaw(String where, String... selectionArg);
}
