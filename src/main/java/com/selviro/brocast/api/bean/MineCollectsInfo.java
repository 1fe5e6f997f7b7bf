/*
 * Holds one favourite entry as String fields plus a list of covers. It is filled from outside and
 * read through getters only. Each CoverBean in the list holds one path.
 */
package com.selviro.brocast.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的收藏，data_type："1" 文章，"2" 课程
 */
public class MineCollectsInfo {

    private String mark_id;
    private String data_type;
    private String article_id;
    private String lesson_id;
    private String title;
    private String view;
    private String nickname;
    private String avatar;
    private String avatar_url;
    private String typename;
    private String file_type;
    private String is_dianbo;
    private String status;
    private String cover_type;
    /**
     * cover stays null until set, so check it before iterating. cover_type is a separate String
     * and is not derived from the list.
     */
    private List<CoverBean> cover;

    public String getMark_id() {
        return mark_id;
    }

    public String getData_type() {
        return data_type;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getTitle() {
        return title;
    }

    public String getView() {
        return view;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getTypename() {
        return typename;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getIs_dianbo() {
        return is_dianbo;
    }

    public String getStatus() {
        return status;
    }

    public String getCover_type() {
        return cover_type;
    }

    public List<CoverBean> getCover() {
        return cover;
    }

    /**
     * Implements Serializable, so a cover can travel through Java serialization, for example
     * inside an Android Bundle. This CoverBean is its own type: NewsInfo.CoverBean and
     * NewsDetailInfo.CoverBean have the same single path field but cannot be assigned to it.
     */
    public static class CoverBean implements Serializable {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
