/*
 * Models a home screen response as a tree: the outer object holds a message, a status string and
 * one Content, which holds a list of Banner entries and a list of RvItem sections. Each section
 * holds a title, a title image and a list of CircleIcon entries. All four nested classes are
 * static, so each can be created on its own, and HomeRebuildData reuses Banner and CircleIcon
 * directly. Every member is a plain getter or setter, and each list getter returns the same list
 * instance that was set.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomeData implements Serializable {

    private static final long serialVersionUID = 1447764884478796028L;
    private Content content;
    private String msg;
    private String status;

    /**
     * The accessors are named getData and setData while the field is content, so bean-style tools
     * see a property called data, while anything reading fields by name sees content.
     */
    public Content getData() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setData(Content content) {
        this.content = content;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Both lists are null until set, so code that iterates banners or rvItems has to check for
     * null first.
     */
    public static class Content {
        private List<Banner> banners;
        private List<RvItem> rvItems;


        public List<Banner> getBanners() {
            return banners;
        }

        public List<RvItem> getRvItems() {
            return rvItems;
        }

        public void setBanners(List<Banner> banners) {
            this.banners = banners;
        }

        public void setRvItems(List<RvItem> rvItems) {
            this.rvItems = rvItems;
        }

        /**
         * One section of the home screen. Its circleIcons list is kept exactly as given, and
         * nothing here limits its size or rejects duplicates.
         */
        public static class RvItem{
            private String title;
            private String titleImg;
            private List<CircleIcon> circleIcons;

            public List<CircleIcon> getCircleIcons() {
                return circleIcons;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleImg() {
                return titleImg;
            }

            public void setCircleIcons(List<CircleIcon> circleIcons) {
                this.circleIcons = circleIcons;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleImg(String titleImg) {
                this.titleImg = titleImg;
            }

            /**
             * Holds a clickId, two description strings, a name, an icon URL and a label URL, all
             * plain strings that are null until set. HomeRebuildData places these objects both in
             * its horizontal list and in its single vertical slot.
             */
            public static class CircleIcon {
                private String clickId;

                private String describe1;

                private String describe2;

                private String iconName;

                private String iconUrl;

                private String labelUrl;


                public String getClickId() {
                    return clickId;
                }

                public String getDescribe1() {
                    return describe1;
                }

                public String getDescribe2() {
                    return describe2;
                }

                public String getIconName() {
                    return iconName;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public String getLabelUrl() {
                    return labelUrl;
                }

                public void setClickId(String clickId) {
                    this.clickId = clickId;
                }

                public void setDescribe1(String describe1) {
                    this.describe1 = describe1;
                }

                public void setDescribe2(String describe2) {
                    this.describe2 = describe2;
                }

                public void setIconName(String iconName) {
                    this.iconName = iconName;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public void setLabelUrl(String labelUrl) {
                    this.labelUrl = labelUrl;
                }
            }
        }

        public static class Banner{

            /**
             * bannerDetailType is a primitive int, so a banner whose type was never set reads as
             * 0.
             */
            private int bannerDetailType;

            private String bannerItemUrl;

            /**
             * Banner and CircleIcon each hold their own clickId string but share no supertype, so
             * code that needs the id from both has to call each getter separately.
             */
            private String clickId;

            private String h5Url;


            public int getBannerDetailType() {
                return bannerDetailType;
            }

            public String getH5Url() {
                return h5Url;
            }

            public String getBannerItemUrl() {
                return bannerItemUrl;
            }

            public String getClickId() {
                return clickId;
            }

            public void setBannerDetailType(int bannerDetailType) {
                this.bannerDetailType = bannerDetailType;
            }

            public void setBannerItemUrl(String bannerItemUrl) {
                this.bannerItemUrl = bannerItemUrl;
            }

            public void setClickId(String clickId) {
                this.clickId = clickId;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }
        }
    }


}
