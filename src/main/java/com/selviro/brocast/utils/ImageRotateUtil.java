/*
 * Flips an ImageView by half a turn about its center with a 100 ms animation that holds its end
 * angle, used to point an arrow one way or the other.
 */
package com.selviro.brocast.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class ImageRotateUtil {

    private ImageRotateUtil() {
    }

    /**
     * 旋转图片 180度
     * @param view 图片控件
     * @param topics
     */
    public static void rotateArrow(ImageView view,boolean topics) {
        float from;
        float to;
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;
        // True animates 180 to 360 degrees and false 0 to 180, so alternating calls swap the arrow
        // between its two positions.
        if (topics){
            from = 180.0f;
            to = 360.0f;
        }else {
            from =0.0f;
            to = 180.0f;
        }
        RotateAnimation rotate = new RotateAnimation(from, to, pivotX, pivotY);
        rotate.setDuration(100);
        rotate.setFillAfter(true);//动画结束后保持最终位置
        view.startAnimation(rotate);
    }

}
