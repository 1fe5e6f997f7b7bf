/*
 * Holds a nullable Long id and a readId string, set through the two-argument constructor or the
 * setters; DaoSession registers it with HomeReadBeanDao.
 */
package com.selviro.brocast.api.bean;

public class HomeReadBean {
    private Long id;
    private String readId;
    public HomeReadBean(Long id, String readId) {
        this.id = id;
        this.readId = readId;
    }
    public HomeReadBean() {
    }
    public String getReadId() {
        return readId;
    }
    public void setReadId(String readId) {
        this.readId = readId;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
