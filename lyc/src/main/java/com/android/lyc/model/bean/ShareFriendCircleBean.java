/*
 * Represents one shared post: its text, a CreateTime, and picture paths held in one String, each
 * stored unchecked through setters. The nested ImageUrlList holds a single image URL. The outer
 * class does not keep picture paths as ImageUrlList objects.
 */
package com.android.lyc.model.bean;

public final class ShareFriendCircleBean {
    private String context; //分享内容
    private CreateTime createTime; //分享时间
    /**
     * This is a single String, so getPicPaths returns it unchanged and null until set.
     */
    private String picPaths; //分享图片路径

    public final String getContext() {
        return context;
    }

    public final void setContext(String context) {
        this.context = context;
    }

    public final CreateTime getCreateTime() {
        return createTime;
    }

    public final void setCreateTime(CreateTime createTime) {
        this.createTime = createTime;
    }

    public final String getPicPaths() {
        return picPaths;
    }

    public final void setPicPaths(String picPaths) {
        this.picPaths = picPaths;
    }

    /**
     * A standalone holder for one image URL, with its own getter and setter.
     */
    public static final class ImageUrlList {
        private String imageUrl;

        public final String getImageUrl() {
            return imageUrl;
        }

        public final void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
