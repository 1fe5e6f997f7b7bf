/*
 * Renders HTML into a TextView in two passes. text() stores the markup and renders at once with
 * empty image placeholders. If an ImageGetter is set and the markup has images, a background
 * thread fetches every bitmap into a shared map, then posts a second render to the main thread.
 * Each render parses the HTML again, asks the callback for each paragraph's alignment, gives the
 * callback first say on link clicks, and makes each image report its index.
 */
package com.selviro.brocast.utils.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TextView showing HTML rich text: paragraphs (aligned through Callback.onFormat), links
 * (Callback.onLinkClick) and images loaded through an ImageGetter (Callback.onImageClick).
 */
public class XRichText extends TextView {

    public enum Alignment {
        LEFT, CENTER, RIGHT
    }

    /**
     * A paragraph of the text, numbered from 0.
     */
    public static class Paragraph {
        private final int position;
        private Alignment alignment = Alignment.LEFT;

        public Paragraph(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public Alignment getAlignment() {
            return alignment;
        }

        public void setAlignment(Alignment alignment) {
            this.alignment = alignment;
        }
    }

    /**
     * Rich text events; override what you need.
     */
    public static class Callback {
        /** @return true when the click was handled */
        public boolean onLinkClick(String url) {
            return false;
        }

        public void onImageClick(List<String> urlList, int position) {
        }

        public void onFormat(Paragraph paragraph) {
        }
    }

    /**
     * Posts the re-render back to the main thread, the only thread allowed to touch the view.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each source URL to its loaded bitmap. The loader thread writes it and render reads it,
     * so every access holds its lock; entries are kept across text() calls.
     */
    private final Map<String, Bitmap> bitmaps = new HashMap<>();
    /**
     * Starts as a do-nothing Callback, and callback(null) restores one, so render can call it
     * without null checks.
     */
    private Callback callback = new Callback();
    private ImageGetter imageGetter;
    private String html = "";

    public XRichText(Context context) {
        super(context);
    }

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRichText callback(Callback callback) {
        this.callback = callback == null ? new Callback() : callback;
        return this;
    }

    public XRichText imageGetter(ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    public void text(String html) {
        this.html = html == null ? "" : html;
        render();
        final List<String> urls = imageUrls();
        if (imageGetter != null && !urls.isEmpty()) {
            // A later text() call does not stop an earlier loader. Its bitmaps still land in the
            // shared map, and its posted render draws whatever markup is current at that point.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String url : urls) {
                        Bitmap bitmap = imageGetter.getBitmap(url);
                        if (bitmap != null) {
                            synchronized (bitmaps) {
                                bitmaps.put(url, bitmap);
                            }
                        }
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            render();
                        }
                    });
                }
            }).start();
        }
    }

    private List<String> imageUrls() {
        final List<String> urls = new ArrayList<>();
        // A parse pass used only to collect each img source in document order; the returned
        // drawables are thrown away.
        Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                urls.add(source);
                return new ColorDrawable();
            }
        }, null);
        return urls;
    }

    private void render() {
        // The image width cap is the content width but at least half the screen width. That floor
        // also covers a view not yet laid out, whose width is 0.
        final int maxWidth = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), getResources().getDisplayMetrics().widthPixels / 2);
        Spanned spanned = Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Bitmap bitmap;
                synchronized (bitmaps) {
                    bitmap = bitmaps.get(source);
                }
                // A missing bitmap becomes a zero-size drawable, so the image takes no space until
                // the loader fills the map and render runs again.
                if (bitmap == null) {
                    Drawable empty = new ColorDrawable();
                    empty.setBounds(0, 0, 0, 0);
                    return empty;
                }
                Drawable d = new BitmapDrawable(getResources(), bitmap);
                // Images are scaled down to the cap, never up, keeping their aspect ratio: with a
                // 540px cap, an 800x600 bitmap is drawn at 540x405.
                int w = Math.min(maxWidth, bitmap.getWidth());
                int h = bitmap.getWidth() == 0 ? 0 : bitmap.getHeight() * w / bitmap.getWidth();
                d.setBounds(0, 0, w, h);
                return d;
            }
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        // Paragraph alignment.
        int start = 0;
        int position = 0;
        String plain = text.toString();
        // Splits on newlines; each non-empty run is a paragraph numbered from 0, and blank lines
        // get no number. For "ab\n\ncd", paragraph 0 covers 0..2, the blank line is skipped, and
        // paragraph 1 covers 4..6.
        while (start < plain.length()) {
            int end = plain.indexOf('\n', start);
            if (end < 0) {
                end = plain.length();
            }
            if (end > start) {
                Paragraph paragraph = new Paragraph(position++);
                callback.onFormat(paragraph);
                // RIGHT maps to ALIGN_OPPOSITE, which is the right edge in left-to-right text.
                Layout.Alignment alignment = paragraph.getAlignment() == Alignment.CENTER ? Layout.Alignment.ALIGN_CENTER
                        : paragraph.getAlignment() == Alignment.RIGHT ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
                text.setSpan(new AlignmentSpan.Standard(alignment), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = end + 1;
        }
        // Links.
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int s = text.getSpanStart(span);
            int e = text.getSpanEnd(span);
            // Each URLSpan is swapped for a ClickableSpan over the same range. When the callback
            // returns false, the original span's own click runs and opens the URL.
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!callback.onLinkClick(span.getURL())) {
                        span.onClick(widget);
                    }
                }
            }, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Images.
        final List<String> urls = new ArrayList<>();
        // Both image queries see the same unchanged image spans, so click index i matches entry i
        // of this list.
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            urls.add(span.getSource());
        }
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = 0; i < images.length; i++) {
            final int index = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    callback.onImageClick(urls, index);
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }
}
