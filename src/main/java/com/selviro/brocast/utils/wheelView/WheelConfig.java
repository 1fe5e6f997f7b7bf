/*
 * Plain settings holder: five visible rows and no wrapping by default. WheelOptions holds three
 * picked indexes.
 */
package com.selviro.brocast.utils.wheelView;

/**
 * 滚轮选择器的配置（行数、循环）；WheelOptions 为其选项
 */
public class WheelConfig {
    public int visibleItems = 5;
    public boolean cyclic;

    public static class WheelOptions {
        public int option1;
        public int option2;
        public int option3;
    }
}
