package com.payment.ktb.model;

/** A IndexPageModelEntity as the server sends it (Gson/fastjson target). */
public class IndexPageModelEntity {
    private String pic;
    private String title;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
