/*
 * Renders HTML into an XRichText view by attaching a callback and an image getter and then passing
 * the content to text() at the end of the chain.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.selviro.brocast.utils.xrichtext.ImageGetter;
import com.selviro.brocast.utils.xrichtext.XRichText;

import java.util.List;

/**
 * Html富文本显示工具
 * HTML显示工具
 */
public class RichTextHelper {

    /**
     *  设置内容
     */
    public static void loadRichText(final Context context, XRichText richText, String htmlContent) {
        richText.callback(new XRichText.Callback() {
            @Override
            public boolean onLinkClick(String url) {
                // Returns true for every link and does nothing with the URL.
                return true;
            }

            @Override
            public void onImageClick(List<String> urlList, int position) {
                super.onImageClick(urlList, position);
            }

            @Override
            public void onFormat(XRichText.Paragraph paragraphBean) {
                super.onFormat(paragraphBean);
                // 按位置轮流设置左、中、右对齐
                if (paragraphBean.getPosition() % 3 == 0) {
                    paragraphBean.setAlignment(XRichText.Alignment.LEFT);
                } else if (paragraphBean.getPosition() % 3 == 1) {
                    paragraphBean.setAlignment(XRichText.Alignment.CENTER);
                } else {
                    paragraphBean.setAlignment(XRichText.Alignment.RIGHT);
                }
            }

        }).imageGetter(new ImageGetter() {
            @Override
            public Bitmap getBitmap(String urlString) {
                // Images are fetched through ImageLoader with the context captured from the outer
                // call, which is why that parameter is final.
                return ImageLoader.loadBitmap(context, urlString);
            }
        }).text(htmlContent);
    }
}
