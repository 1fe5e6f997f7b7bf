/*
 * Builds one database session that owns thirteen DAOs, one per entity class, and hands them out
 * through getters. The constructor works in three steps whose order matters. First it clones each
 * DAO's config from the supplied map and sets up that config's identity scope with the given type.
 * Then it builds each DAO from its config and this session. Last, it registers each DAO under its
 * entity class with the base session. The configs are kept as fields so clear() can empty every
 * identity scope later, and passing the session into each DAO lets a DAO such as ExtBeanDao reach
 * sibling DAOs for joins.
 */
package com.selviro.brocast.api.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of each DAO's config. Each one carries the identity scope that
     * caches entities loaded through its DAO, which is why clear() works on these fields.
     */
    private final DaoConfig chatDbRoomNumberDaoConfig;
    private final DaoConfig chatMessageBeanDaoConfig;
    private final DaoConfig childrenBeanDaoConfig;
    private final DaoConfig childrenLessonBeanDaoConfig;
    private final DaoConfig circlesInfoDaoConfig;
    private final DaoConfig danmakuInfoDaoConfig;
    private final DaoConfig dataBeanDaoConfig;
    private final DaoConfig extBeanDaoConfig;
    private final DaoConfig homeReadBeanDaoConfig;
    private final DaoConfig lablesTypeInfoDaoConfig;
    private final DaoConfig lessonsTypesInfoDaoConfig;
    private final DaoConfig newsTypeInfoDaoConfig;
    private final DaoConfig newsTypesInfoDaoConfig;

    /**
     * There is one DAO per entity type, created once in the constructor; the getters below return
     * these same instances for the session's lifetime.
     */
    private final ChatDbRoomNumberDao chatDbRoomNumberDao;
    private final ChatMessageBeanDao chatMessageBeanDao;
    private final ChildrenBeanDao childrenBeanDao;
    private final ChildrenLessonBeanDao childrenLessonBeanDao;
    private final CirclesInfoDao circlesInfoDao;
    private final DanmakuInfoDao danmakuInfoDao;
    private final DataBeanDao dataBeanDao;
    private final ExtBeanDao extBeanDao;
    private final HomeReadBeanDao homeReadBeanDao;
    private final LablesTypeInfoDao lablesTypeInfoDao;
    private final LessonsTypesInfoDao lessonsTypesInfoDao;
    private final NewsTypeInfoDao newsTypeInfoDao;
    private final NewsTypesInfoDao newsTypesInfoDao;

    /**
     * daoConfigMap must hold an entry for every one of the thirteen DAO classes used below. If one
     * is missing, get returns null and the clone call throws NullPointerException, so the session
     * is never built. type decides how each identity scope caches entities.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope sets the scope on this session's own config object
        // rather than on the map's entry, so sessions built from the same map do not share a
        // cache.
        chatDbRoomNumberDaoConfig = daoConfigMap.get(ChatDbRoomNumberDao.class).clone();
        chatDbRoomNumberDaoConfig.initIdentityScope(type);

        chatMessageBeanDaoConfig = daoConfigMap.get(ChatMessageBeanDao.class).clone();
        chatMessageBeanDaoConfig.initIdentityScope(type);

        childrenBeanDaoConfig = daoConfigMap.get(ChildrenBeanDao.class).clone();
        childrenBeanDaoConfig.initIdentityScope(type);

        childrenLessonBeanDaoConfig = daoConfigMap.get(ChildrenLessonBeanDao.class).clone();
        childrenLessonBeanDaoConfig.initIdentityScope(type);

        circlesInfoDaoConfig = daoConfigMap.get(CirclesInfoDao.class).clone();
        circlesInfoDaoConfig.initIdentityScope(type);

        danmakuInfoDaoConfig = daoConfigMap.get(DanmakuInfoDao.class).clone();
        danmakuInfoDaoConfig.initIdentityScope(type);

        dataBeanDaoConfig = daoConfigMap.get(DataBeanDao.class).clone();
        dataBeanDaoConfig.initIdentityScope(type);

        extBeanDaoConfig = daoConfigMap.get(ExtBeanDao.class).clone();
        extBeanDaoConfig.initIdentityScope(type);

        homeReadBeanDaoConfig = daoConfigMap.get(HomeReadBeanDao.class).clone();
        homeReadBeanDaoConfig.initIdentityScope(type);

        lablesTypeInfoDaoConfig = daoConfigMap.get(LablesTypeInfoDao.class).clone();
        lablesTypeInfoDaoConfig.initIdentityScope(type);

        lessonsTypesInfoDaoConfig = daoConfigMap.get(LessonsTypesInfoDao.class).clone();
        lessonsTypesInfoDaoConfig.initIdentityScope(type);

        newsTypeInfoDaoConfig = daoConfigMap.get(NewsTypeInfoDao.class).clone();
        newsTypeInfoDaoConfig.initIdentityScope(type);

        newsTypesInfoDaoConfig = daoConfigMap.get(NewsTypesInfoDao.class).clone();
        newsTypesInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is ready, since each takes its config with
        // the identity scope already in place. Handing out this before the constructor finishes
        // works because its use is deferred: ExtBeanDao asks the session for DataBeanDao inside
        // getSelectDeep and loadCurrentDeep, not when it is constructed.
        chatDbRoomNumberDao = new ChatDbRoomNumberDao(chatDbRoomNumberDaoConfig, this);
        chatMessageBeanDao = new ChatMessageBeanDao(chatMessageBeanDaoConfig, this);
        childrenBeanDao = new ChildrenBeanDao(childrenBeanDaoConfig, this);
        childrenLessonBeanDao = new ChildrenLessonBeanDao(childrenLessonBeanDaoConfig, this);
        circlesInfoDao = new CirclesInfoDao(circlesInfoDaoConfig, this);
        danmakuInfoDao = new DanmakuInfoDao(danmakuInfoDaoConfig, this);
        dataBeanDao = new DataBeanDao(dataBeanDaoConfig, this);
        extBeanDao = new ExtBeanDao(extBeanDaoConfig, this);
        homeReadBeanDao = new HomeReadBeanDao(homeReadBeanDaoConfig, this);
        lablesTypeInfoDao = new LablesTypeInfoDao(lablesTypeInfoDaoConfig, this);
        lessonsTypesInfoDao = new LessonsTypesInfoDao(lessonsTypesInfoDaoConfig, this);
        newsTypeInfoDao = new NewsTypeInfoDao(newsTypeInfoDaoConfig, this);
        newsTypesInfoDao = new NewsTypesInfoDao(newsTypesInfoDaoConfig, this);

        // Registering maps each entity class to its DAO, so the base session's class-keyed
        // operations can find the right DAO for an entity that is passed in.
        registerDao(ChatDbRoomNumber.class, chatDbRoomNumberDao);
        registerDao(ChatMessageBean.class, chatMessageBeanDao);
        registerDao(ChildrenBean.class, childrenBeanDao);
        registerDao(ChildrenLessonBean.class, childrenLessonBeanDao);
        registerDao(CirclesInfo.class, circlesInfoDao);
        registerDao(DanmakuInfo.class, danmakuInfoDao);
        registerDao(DataBean.class, dataBeanDao);
        registerDao(ExtBean.class, extBeanDao);
        registerDao(HomeReadBean.class, homeReadBeanDao);
        registerDao(LablesTypeInfo.class, lablesTypeInfoDao);
        registerDao(LessonsTypesInfo.class, lessonsTypesInfoDao);
        registerDao(NewsTypeInfo.class, newsTypeInfoDao);
        registerDao(NewsTypesInfo.class, newsTypesInfoDao);
    }
    
    /**
     * Empties the identity scope of all thirteen configs, so entities cached by earlier loads are
     * no longer returned from the cache. The DAOs and configs themselves stay in place.
     */
    public void clear() {
        chatDbRoomNumberDaoConfig.clearIdentityScope();
        chatMessageBeanDaoConfig.clearIdentityScope();
        childrenBeanDaoConfig.clearIdentityScope();
        childrenLessonBeanDaoConfig.clearIdentityScope();
        circlesInfoDaoConfig.clearIdentityScope();
        danmakuInfoDaoConfig.clearIdentityScope();
        dataBeanDaoConfig.clearIdentityScope();
        extBeanDaoConfig.clearIdentityScope();
        homeReadBeanDaoConfig.clearIdentityScope();
        lablesTypeInfoDaoConfig.clearIdentityScope();
        lessonsTypesInfoDaoConfig.clearIdentityScope();
        newsTypeInfoDaoConfig.clearIdentityScope();
        newsTypesInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so callers get the same
     * instance every time.
     */
    public ChatDbRoomNumberDao getChatDbRoomNumberDao() {
        return chatDbRoomNumberDao;
    }

    public ChatMessageBeanDao getChatMessageBeanDao() {
        return chatMessageBeanDao;
    }

    public ChildrenBeanDao getChildrenBeanDao() {
        return childrenBeanDao;
    }

    public ChildrenLessonBeanDao getChildrenLessonBeanDao() {
        return childrenLessonBeanDao;
    }

    public CirclesInfoDao getCirclesInfoDao() {
        return circlesInfoDao;
    }

    public DanmakuInfoDao getDanmakuInfoDao() {
        return danmakuInfoDao;
    }

    public DataBeanDao getDataBeanDao() {
        return dataBeanDao;
    }

    public ExtBeanDao getExtBeanDao() {
        return extBeanDao;
    }

    public HomeReadBeanDao getHomeReadBeanDao() {
        return homeReadBeanDao;
    }

    public LablesTypeInfoDao getLablesTypeInfoDao() {
        return lablesTypeInfoDao;
    }

    public LessonsTypesInfoDao getLessonsTypesInfoDao() {
        return lessonsTypesInfoDao;
    }

    public NewsTypeInfoDao getNewsTypeInfoDao() {
        return newsTypeInfoDao;
    }

    public NewsTypesInfoDao getNewsTypesInfoDao() {
        return newsTypesInfoDao;
    }
}
