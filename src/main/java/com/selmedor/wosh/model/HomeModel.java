/*
 * Loads home-page data and flattens it into one list of typed rows for display. fetchHome makes
 * the request, and rebuildHomeData converts the result. It emits an optional banner row of type 0,
 * then for each section a title row of type 1. The first section follows its title with one type 2
 * row holding all its icons. Every later section follows its title with one type 3 row per icon.
 */
package com.selmedor.wosh.model;

import com.selmedor.wosh.model.net.ApiClient;
import com.selmedor.wosh.model.bean.HomeData;
import com.selmedor.wosh.model.bean.HomeRebuildData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Description:获取首页数据
 */
public class HomeModel extends BaseModel{

    public static HomeModel obtain() {
        return getInstance(HomeModel.class);
    }

    public Observable<HomeData> fetchHome(String userId) {
        return request(ApiClient.getInstance().getApi()
                .getHome(userId));
    }

    /**
     * Example: with banners, section A having 4 icons and section B having 3, the list is banner,
     * A title, one A icon row, B title, then three B icon rows, 7 rows in all. A null data, banner
     * list or section list throws NullPointerException.
     */
    public HomeRebuildData rebuildHomeData(HomeData homeData) {
        HomeRebuildData homeRebuildData = new HomeRebuildData();
        List<HomeRebuildData.HomeItemData> homeItems = new ArrayList<>();
        // banner
        if(homeData.getData().getBanners().size()>0){
            HomeRebuildData.HomeItemData bannerItem = new HomeRebuildData.HomeItemData();
            bannerItem.setViewType(0);
            bannerItem.setBanners(homeData.getData().getBanners());
            homeItems.add(bannerItem);
        }

        // title and prod
        for(int i=0;i<homeData.getData().getRvItems().size();i++){
            HomeData.Content.RvItem rvItem = homeData.getData().getRvItems().get(i);
            // title per item
            if(i==0){
                HomeRebuildData.HomeItemData.HomeItemTitleData titleData = new HomeRebuildData.HomeItemData.HomeItemTitleData();
                titleData.setTitleName(rvItem.getTitle());
                titleData.setTitleImgUrl(rvItem.getTitleImg());

                HomeRebuildData.HomeItemData titleItem = new HomeRebuildData.HomeItemData();
                titleItem.setViewType(1);
                titleItem.setHomeItemTitleData(titleData);
                homeItems.add(titleItem);

                // prod : one for the first;more for the rest
                HomeRebuildData.HomeItemData iconRowItem = new HomeRebuildData.HomeItemData();
                iconRowItem.setViewType(2);
                // The whole icon list of the first section goes into a single row.
                iconRowItem.setHorizontalItemList(rvItem.getCircleIcons());

                homeItems.add(iconRowItem);
            }

            // prod : one for the first;more for the rest
            else{
                HomeRebuildData.HomeItemData.HomeItemTitleData titleData = new HomeRebuildData.HomeItemData.HomeItemTitleData();
                titleData.setTitleName(rvItem.getTitle());
                titleData.setTitleImgUrl(rvItem.getTitleImg());

                HomeRebuildData.HomeItemData titleItem = new HomeRebuildData.HomeItemData();
                titleItem.setViewType(1);
                titleItem.setHomeItemTitleData(titleData);
                homeItems.add(titleItem);

                // A later section with no icons adds only its title row.
                for(HomeData.Content.RvItem.CircleIcon item:rvItem.getCircleIcons()){
                    HomeRebuildData.HomeItemData iconItem = new HomeRebuildData.HomeItemData();
                    iconItem.setViewType(3);
                    iconItem.setVerticalItem(item);

                    homeItems.add(iconItem);
                }
            }

        }

        // output
        homeRebuildData.setList(homeItems);
        return homeRebuildData;
    }
}
