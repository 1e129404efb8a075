/*
 * Holds a response whose content is a list of ad entries, each pairing a background image URL with
 * an H5 detail URL, beside a message and status string. All accessors read or replace fields
 * directly, and getContent returns the stored list itself, so a change made to it is seen by every
 * holder of this AdBean.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;
import java.util.List;

public class AdBean implements Serializable {
    private static final long serialVersionUID = -5181474185784923116L;

    private List<Content> content;
    private String msg;
    private String status;

    public List<Content> getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Each entry is independent of the outer AdBean and Serializable on its own; both URLs stay
     * null until set.
     */
    public static class Content implements Serializable {
        private static final long serialVersionUID = -8055378451862779758L;

        private String adBgImgUrl;
        private String adH5DetailUrl;

        public String getAdBgImgUrl() {
            return adBgImgUrl;
        }

        public String getAdH5DetailUrl() {
            return adH5DetailUrl;
        }

        public void setAdBgImgUrl(String adBgImgUrl) {
            this.adBgImgUrl = adBgImgUrl;
        }

        public void setAdH5DetailUrl(String adH5DetailUrl) {
            this.adH5DetailUrl = adH5DetailUrl;
        }
    }

}
