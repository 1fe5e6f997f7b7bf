/*
 * Carries one ppt_id string, exposed through a getter only.
 */
package com.selviro.brocast.api.bean;

/**
 * 删除的课件
 */
public class DeletePpt {

    private String ppt_id;

    public String getPpt_id() {
        return ppt_id;
    }
}
