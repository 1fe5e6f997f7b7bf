/*
 * Carries one int flag named do_type; left unset, it reads 0, meaning not collected.
 */
package com.selviro.brocast.api.bean;

/**
 * 收藏，do_type 为 1 时已收藏
 */
public class RemarkCommonInfo {

    private int do_type;

    public int getDo_type() {
        return do_type;
    }
}
