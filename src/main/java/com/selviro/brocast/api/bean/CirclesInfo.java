/*
 * Parcelable pair of an image address and a saved flag whose identity is the address alone: equals
 * and hashCode ignore download, and CirclesInfoDao uses the same address as its primary key. The
 * parcel constructor and writeToParcel must agree on field order.
 */
package com.selviro.brocast.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 帖子图片（imgsrc 为地址，download 为是否已保存），按 imgsrc 判断相同
 */
public class CirclesInfo implements Parcelable {

    private String imgsrc;
    private boolean download;

    public CirclesInfo(String imgsrc, boolean download) {
        this.imgsrc = imgsrc;
        this.download = download;
    }

    public CirclesInfo() {
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    /**
     * Second accessor for the same flag; CirclesInfoDao's bindValues calls this one.
     */
    public boolean getDownload() {
        return download;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CirclesInfo)) return false;
        String other = ((CirclesInfo) o).imgsrc;
        // A null address equals only another null address; ("a.jpg", true) equals ("a.jpg",
        // false), so sets and lists treat them as one image.
        return imgsrc == null ? other == null : imgsrc.equals(other);
    }

    @Override
    public int hashCode() {
        return imgsrc == null ? 0 : imgsrc.hashCode();
    }

    protected CirclesInfo(Parcel in) {
        imgsrc = in.readString();
        // Reads in the order writeToParcel wrote, string then byte; a byte of 1 becomes true.
        download = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgsrc);
        dest.writeByte((byte) (download ? 1 : 0));
    }

    public static final Creator<CirclesInfo> CREATOR = new Creator<CirclesInfo>() {
        @Override
        public CirclesInfo createFromParcel(Parcel in) {
            return new CirclesInfo(in);
        }

        @Override
        public CirclesInfo[] newArray(int size) {
            return new CirclesInfo[size];
        }
    };
}
