/*
 * Holds the about-us text from a response, read through its only getter.
 */
package com.selviro.brocast.api.bean;

/**
 * 关于我们
 */
public class AboutInfo {

    private String about_us;

    public String getAbout_us() {
        return about_us;
    }
}
