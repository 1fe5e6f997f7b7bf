/*
 * Keeps four lists of type records in static fields for the whole process, and separately replaces
 * three of the matching greenDAO tables with a given list or empties the label table. The fields
 * and the tables are not linked: the save methods never update a field and the setters never write
 * to the database, so callers must keep both in step themselves. Every getter returns null until
 * its setter has run.
 */
package com.selviro.brocast.cache;

import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.api.bean.LablesTypeInfo;
import com.selviro.brocast.api.bean.LablesTypeInfoDao;
import com.selviro.brocast.api.bean.LessonsTypesInfo;
import com.selviro.brocast.api.bean.LessonsTypesInfoDao;
import com.selviro.brocast.api.bean.NewsTypeInfo;
import com.selviro.brocast.api.bean.NewsTypeInfoDao;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.api.bean.NewsTypesInfoDao;

import java.util.List;

public class TypeInfoCache {
    //新文类型
    private static List<NewsTypeInfo> newsTypes;
    private static List<LablesTypeInfo> labelTypes;
    private static List<NewsTypesInfo> newsTypesInfos;
    private static List<LessonsTypesInfo> lessonsTypes;

    private TypeInfoCache() {
    }

    public static void setNewsTypes(List<NewsTypeInfo> newsTypes) {
        TypeInfoCache.newsTypes = newsTypes;
    }

    public static void setNewsTypesInfos(List<NewsTypesInfo> newsTypesInfos) {
        TypeInfoCache.newsTypesInfos = newsTypesInfos;
    }

    public static void setLabelTypes(List<LablesTypeInfo> labelTypes) {
        TypeInfoCache.labelTypes = labelTypes;
    }

    public static void setLessonsTypes(List<LessonsTypesInfo> lessonsTypes) {
        TypeInfoCache.lessonsTypes = lessonsTypes;
    }

    /**
     * Deletes every existing row, then inserts the list in one transaction; the delete runs
     * outside that transaction, and a null list throws NullPointerException only after the old
     * rows are already gone.
     */
    public static void saveNewsTypes(DaoSession daoSession, List<NewsTypeInfo> newsTypes) {
        NewsTypeInfoDao dao = daoSession.getNewsTypeInfoDao();
        if (dao.count() != 0) {
            dao.deleteAll();
        }
        // subList(0, size) is a view over the whole list, so exactly the given elements are
        // inserted; an empty list leaves the table empty.
        dao.insertInTx(newsTypes.subList(0, newsTypes.size()));
    }

    public static void saveNewsTypesInfos(DaoSession daoSession, List<NewsTypesInfo> newsTypesInfos) {
        NewsTypesInfoDao dao = daoSession.getNewsTypesInfoDao();
        if (dao.count() != 0) {
            dao.deleteAll();
        }
        dao.insertInTx(newsTypesInfos.subList(0, newsTypesInfos.size()));
    }

    public static void saveLessonsTypes(DaoSession daoSession, List<LessonsTypesInfo> lessonsTypes) {
        LessonsTypesInfoDao dao = daoSession.getLessonsTypesInfoDao();
        if (dao.count() != 0) {
            dao.deleteAll();
        }
        dao.insertInTx(lessonsTypes.subList(0, lessonsTypes.size()));
    }

    /**
     * Only empties the table; labelTypes keeps whatever list was last set.
     */
    public static void clearLabelTypes(DaoSession daoSession) {
        LablesTypeInfoDao dao = daoSession.getLablesTypeInfoDao();
        if (dao.count() != 0) {
            dao.deleteAll();
        }
    }

    public static List<NewsTypeInfo> getNewsTypes() {
        return newsTypes;
    }

    public static List<LablesTypeInfo> getLabelTypes() {
        return labelTypes;
    }

    public static List<NewsTypesInfo> getNewsTypesInfos() {
        return newsTypesInfos;
    }

    public static List<LessonsTypesInfo> getLessonsTypes() {
        return lessonsTypes;
    }
}
