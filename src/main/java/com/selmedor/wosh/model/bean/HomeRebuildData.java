/*
 * Flattens home screen data into one list of HomeItemData entries. Each entry has slots for a
 * banner list, a title, a horizontal list of CircleIcon, a single vertical CircleIcon and an int
 * viewType. Banner and CircleIcon come from HomeData, so any change to those classes reaches these
 * items too. Nothing here ties viewType to which slots are filled: any combination can be set, and
 * unset slots stay null.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomeRebuildData implements Serializable {

    private static final long serialVersionUID = -8848400767462579355L;

    /**
     * The list is null until setList is called, and getList returns that same list instance.
     */
    List<HomeItemData> list;

    public List<HomeItemData> getList() {
        return list;
    }

    public void setList(List<HomeItemData> list) {
        this.list = list;
    }

    public static class HomeItemData implements Serializable{

        private static final long serialVersionUID = 798844030630267105L;

        private List<HomeData.Content.Banner> banners;
        private HomeItemTitleData homeItemTitleData;
        private List<HomeData.Content.RvItem.CircleIcon> horizontalItemList;
        private HomeData.Content.RvItem.CircleIcon verticalItem;

        /**
         * viewType starts at -1 instead of the int default 0, so an item whose type was never
         * assigned still reads -1.
         */
        private int viewType = -1;

        public List<HomeData.Content.Banner> getBanners() {
            return banners;
        }

        public HomeItemTitleData getHomeItemTitleData() {
            return homeItemTitleData;
        }

        public List<HomeData.Content.RvItem.CircleIcon> getHorizontalItemList() {
            return horizontalItemList;
        }

        public HomeData.Content.RvItem.CircleIcon getVerticalItem() {
            return verticalItem;
        }

        public int getViewType() {
            return viewType;
        }

        public void setBanners(List<HomeData.Content.Banner> banners) {
            this.banners = banners;
        }

        public void setHomeItemTitleData(HomeItemTitleData homeItemTitleData) {
            this.homeItemTitleData = homeItemTitleData;
        }

        public void setHorizontalItemList(List<HomeData.Content.RvItem.CircleIcon> horizontalItemList) {
            this.horizontalItemList = horizontalItemList;
        }

        public void setVerticalItem(HomeData.Content.RvItem.CircleIcon verticalItem) {
            this.verticalItem = verticalItem;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * A title name paired with a title image URL, nested here and Serializable on its own.
         */
        public static class HomeItemTitleData implements Serializable {

            private static final long serialVersionUID = 1631082484294531361L;

            private String titleImgUrl;
            private String titleName;

            public String getTitleImgUrl() {
                return titleImgUrl;
            }

            public String getTitleName() {
                return titleName;
            }

            public void setTitleImgUrl(String titleImgUrl) {
                this.titleImgUrl = titleImgUrl;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
            }
        }
    }
}
