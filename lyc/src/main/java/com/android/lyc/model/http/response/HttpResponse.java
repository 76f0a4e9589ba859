/*
 * Holds the response code and message of a server reply through plain getters and setters; both
 * stay null until set.
 */
package com.android.lyc.model.http.response;

public final class HttpResponse {
    private String RSPCODE;
    private String RSPMSG;

    public HttpResponse() {
    }

    public final String getRSPCODE() {
        return this.RSPCODE;
    }

    public final void setRSPCODE(String RSPCODE) {
        this.RSPCODE = RSPCODE;
    }

    public final String getRSPMSG() {
        return this.RSPMSG;
    }

    public final void setRSPMSG(String RSPMSG) {
        this.RSPMSG = RSPMSG;
    }
}
