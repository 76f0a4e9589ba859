/*
 * Pairs a poster image reference with the link it leads to. Both are set by the constructor and
 * can be swapped later through setters.
 */
package com.android.lyc.model.bean;

public final class BannerTopBean {
    private String posterImg; //图片
    private String posterUrl; //链接

    /**
     * Arguments are stored exactly as given, nulls included.
     */
    public BannerTopBean(String posterImg, String posterUrl) {
        this.posterImg = posterImg;
        this.posterUrl = posterUrl;
    }

    public final String getPosterImg() {
        return posterImg;
    }

    public final String getPosterUrl() {
        return posterUrl;
    }

    public final void setPosterImg(String posterImg) {
        this.posterImg = posterImg;
    }

    public final void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

}
