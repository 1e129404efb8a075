/*
 * Loads the home page for a located city and shows it as a multi-type list. subscribeLocation
 * listens on SubjectBus for a flag-162 message carrying a city name. It stores the trimmed name in
 * App.locatedCity, shows it in MainActivity.locationTv and passes it to loadHome. loadHome fetches
 * HomeData, flattens it into HomeItemData rows and hands them to HomeAdapter, which picks a banner
 * pager, section title, horizontal icon strip or vertical product row for each row. Taps send a
 * click id back to HomeFragment.requestData, and openProduct routes a click id to either
 * ProductSignActivity or ProductDetailsActivity. The adapter only exists after onCreate has run
 * initialize, so loading must come later.
 */
package com.selmedor.wosh.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmedor.wosh.R;
import com.selmedor.wosh.app.App;
import com.selmedor.wosh.details.ProductDetailsActivity;
import com.selmedor.wosh.details.ProductSignActivity;
import com.selmedor.wosh.login.LoginNewActivity;
import com.selmedor.wosh.model.HomeModel;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.ProductDetailModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.DoSignData;
import com.selmedor.wosh.model.bean.HomeData;
import com.selmedor.wosh.model.bean.HomeRebuildData;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.model.txSubject.SubjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;
import com.selmedor.wosh.snap.GravitySnapHelper;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.util.GlideImageLoader;
import com.jude.beam.expansion.data.BeamDataFragment;
import com.jude.beam.expansion.data.BeamDataFragmentPresenter;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.List;

/**
 * Every view access casts getView() to HomeFragment, so this presenter works only when attached to
 * a HomeFragment.
 */
public class HomePresenter extends BeamDataFragmentPresenter {

    /**
     * Created once in initialize and then refilled by loadHome. It stays null until onCreate has
     * run.
     */
    protected HomeAdapter adapter ;
    /**
     * Holds the handle from subscribeLocation for unsubscribeLocation. Each call to
     * subscribeLocation overwrites it.
     */
    rx.Subscription subscription;


    /**
     * Returns a pixel height for a banner that spans the full screen width. Integer arithmetic
     * truncates any fractional pixel.
     */
    private int getBannerHeight(int resId) {
        int[] size = CommonUtil.getResourceSize(((HomeFragment) getView()).getContext().getApplicationContext().getResources(), resId);
        // The height keeps the drawable's aspect ratio. For example, a 750x300 drawable gives
        // getScreenWidth() * 300 / 750, which is 0.4 * getScreenWidth().
        return com.jude.utils.JUtils.getScreenWidth()*size[1]/size[0];
    }

    /**
     * 加载首页
     */
    private void loadHome(String cityCode) {
        ((HomeFragment) getView()).showProgress();
        // showProgress runs first. Each outcome below then replaces it with content, the empty
        // state or the error state.
        HomeModel.obtain().fetchHome(cityCode)
                .subscribe(new ResponseSubscriber<HomeData>() {
                    @Override
                    public void onNext(HomeData homeData) {
                        // Only status "0" with non-null data counts as success. Any other status,
                        // or null data, shows the empty state rather than the error state.
                        if (homeData.getStatus().equals("0") && homeData.getData() != null) {

                            // The rebuilt list holds one HomeItemData per row, each carrying its
                            // view type. An empty list ends in the empty state.
                            HomeRebuildData homeRebuildData = HomeModel.obtain().rebuildHomeData(homeData);
                            if (homeRebuildData.getList().size() > 0) {
                                // setItems only swaps the list reference. notifyDataSetChanged is
                                // what makes the RecyclerView re-read the count and rebind every
                                // row.
                                adapter.setItems(homeRebuildData.getList());
                                adapter.notifyDataSetChanged();
                                ((HomeFragment) getView()).hideAllStates();
                            } else {
                                ((HomeFragment) getView()).showEmpty();
                            }
                        } else {
                            ((HomeFragment) getView()).showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Keeps ResponseSubscriber's own error handling, then switches the
                        // fragment to its error state.
                        super.onError(error);
                        ((HomeFragment) getView()).showError();
                    }

                    // Left empty because every state change already happens in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }
                });
    }



    /**
     * 代表首页的一个item，可以是banner、多行数据，等
     */
    public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Stays null until the first successful loadHome.
         */
        List<HomeRebuildData.HomeItemData> items;

        public void setItems(List<HomeRebuildData.HomeItemData> data) {
            this.items = data;
        }


        @Override
        public int getItemCount() {
            // A null or empty list yields zero rows, so the other callbacks are never reached
            // before data arrives.
            return items == null || items.size() == 0 ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type comes from the rebuilt data and must be 0 to 3, or onCreateViewHolder
            // throws.
            return items.get(position).getViewType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final HomeRebuildData.HomeItemData item = items.get(position);
            // Dispatch is on the holder class. onCreateViewHolder fixes that class from the view
            // type, so the two always agree.
            if (holder instanceof BannerViewHolder) {
                List<HomeData.Content.Banner> banners = item.getBanners();
                BannerViewHolder bannerViewHolder = (BannerViewHolder)holder;
                // A new hint view and a new BannerAdapter are set on every bind, so a rebound
                // banner starts over with fresh pages.
                bannerViewHolder.rollPagerView.setHintView(new ColorPointHintView(((HomeFragment) getView()).getContext(), ((HomeFragment) getView()).getResources().getColor(R.color.colorPrimary), Color.WHITE));
                bannerViewHolder.rollPagerView.setAdapter(new BannerAdapter(banners));

            } else if (holder instanceof HorizontalListViewHolder) {
                final HorizontalListViewHolder horizontalListViewHolder = (HorizontalListViewHolder) holder;
                horizontalListViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(horizontalListViewHolder.recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
                // A recycled holder already carries the fling listener left by the previous bind's
                // snap helper. SnapHelper.attachToRecyclerView throws IllegalStateException if one
                // is present, so it is cleared first.
                horizontalListViewHolder.recyclerView.setOnFlingListener(null);
                // Stops the inner horizontal list from joining nested scrolling with the outer
                // vertical list.
                horizontalListViewHolder.recyclerView.setNestedScrollingEnabled(false);
                GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
                snapHelper.attachToRecyclerView(horizontalListViewHolder.recyclerView);
                // Posted so it runs after layout, when getMeasuredWidth is real rather than 0. The
                // content width is measured width minus both paddings, e.g. 1080 - 24 - 24 = 1032.
                horizontalListViewHolder.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        CircleIconAdapter circleIconAdapter = new CircleIconAdapter(item.getHorizontalItemList(),
                                horizontalListViewHolder.recyclerView.getMeasuredWidth() - horizontalListViewHolder.recyclerView.getPaddingLeft() - horizontalListViewHolder.recyclerView.getPaddingRight());
                        horizontalListViewHolder.recyclerView.setAdapter(circleIconAdapter);
                    }
                });

            } else if (holder instanceof TitleViewHolder){
                TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
                // Titles arrive URL-encoded and are decoded before display. rementuijian is the
                // placeholder image while the title image loads.
                titleViewHolder.titleText.setText(CommonUtil.urlDecode(item.getHomeItemTitleData().getTitleName()));
                GlideImageLoader.loadImageSized(((HomeFragment) getView()).getContext(), titleViewHolder.titleImage , item.getHomeItemTitleData().getTitleImgUrl(), R.drawable.rementuijian);
            } else if (holder instanceof VerticalItemViewHolder) {
                VerticalItemViewHolder verticalItemViewHolder = (VerticalItemViewHolder) holder;
                // Hidden first because holders are recycled. Without this, a label from an earlier
                // row would stay visible on a row whose label URL is null or empty.
                verticalItemViewHolder.tabImage.setVisibility(View.GONE);
                GlideImageLoader.loadImageSized(((HomeFragment) getView()).getContext(), verticalItemViewHolder.logoImage, item.getVerticalItem().getIconUrl(),R.drawable.pro_icon_default);
                verticalItemViewHolder.describe1Text.setText(CommonUtil.urlDecode(item.getVerticalItem().getDescribe1()));
                verticalItemViewHolder.describe2Text.setText(CommonUtil.urlDecode(item.getVerticalItem().getDescribe2()));
                if (item.getVerticalItem().getLabelUrl() != null && !item.getVerticalItem().getLabelUrl().equals("")) {
                    verticalItemViewHolder.tabImage.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImageSized(((HomeFragment) getView()).getContext(), verticalItemViewHolder.tabImage, item.getVerticalItem().getLabelUrl(),R.drawable.label_grey);
                }

                // The listener is replaced on each bind, so it always carries this row's click id.
                verticalItemViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HomeFragment) getView()).requestData(item.getVerticalItem().getClickId());
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;

            // Type mapping: 0 is the banner, 1 a section title, 2 the horizontal icon strip and 3
            // a vertical product row. Any other value throws IllegalStateException.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner, parent, false);
                holder = new BannerViewHolder(view);

            } else if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_rv_item, parent, false);
                holder = new HorizontalListViewHolder(view);

            } else if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_rv_title_item, parent, false);
                holder = new TitleViewHolder(view);

            } else if (viewType == 3){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_rv_vertical_item, parent, false);
                holder = new VerticalItemViewHolder(view);
            }else {
                throw new IllegalStateException("viewType do not contain in 'BANNER' | 'RECYCLE'");
            }
            return holder;
        }
    }

    /**
     * The banner height is fixed once, when the holder is created, from the aspect ratio of
     * banner_default, whatever size the loaded images have.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        RollPagerView rollPagerView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            rollPagerView = (RollPagerView) itemView.findViewById(R.id.banner);
            // Width fills the parent. The height comes from getBannerHeight, so the pager keeps
            // the default drawable's proportions.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getBannerHeight(R.drawable.banner_default));
            rollPagerView.setLayoutParams(layoutParams);
        }
    }

    public class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        public HorizontalListViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.fragment_home_rv_item_rv);
            // Added in the constructor rather than in onBindViewHolder. Each bind would otherwise
            // stack one more decoration onto a recycled strip.
            recyclerView.addItemDecoration(((HomeFragment) getView()).createItemDecoration());
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView titleImage;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.fragment_home_rv_item_title);
            titleImage = (ImageView)itemView.findViewById(R.id.fragment_home_rv_item_title_img);
        }
    }

    public class VerticalItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView logoImage;
        TextView describe1Text;
        TextView describe2Text;
        ImageView tabImage;

        public VerticalItemViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.fragment_home_rv_vertical_item_layout);
            logoImage = (ImageView) itemView.findViewById(R.id.fragment_home_rv_vertical_item_logo_img);
            describe1Text = (TextView) itemView.findViewById(R.id.fragment_home_rv_vertical_item_describe1_tv);
            describe2Text = (TextView) itemView.findViewById(R.id.fragment_home_rv_vertical_item_describe2_tv);
            tabImage = (ImageView) itemView.findViewById(R.id.fragment_home_rv_vertical_item_tab_img);
        }
    }

    /**
     * Sizes the icon image as a square so that four icons and five gaps fill the strip's content
     * width.
     */
    public class CircleIconViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleText;
        public CircleIconViewHolder(View itemView, int width) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            titleText = (TextView) itemView.findViewById(R.id.home_product_name_tv);
            // Four icons share the width left after five spacings. For width 1032 and spacing 24:
            // (1032 - 120) / 4 = 228, which Math.round keeps as 228.
            int w = Math.round((width - (5 * ((HomeFragment) getView()).getHorizontalSpacing())) / 4F);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = w;
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Each call to getView builds a fresh full-size ImageView for one banner page.
     */
    private class BannerAdapter extends com.jude.rollviewpager.adapter.StaticPagerAdapter {

        private List<HomeData.Content.Banner> banners ;

        public BannerAdapter(List<HomeData.Content.Banner> banners) {
            this.banners = banners;
        }

        @Override
        public int getCount() {
            // A null banner list gives a pager with no pages.
            return banners == null ? 0 : banners.size();
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            // Written as HomePresenter.this.getView() because this class declares its own
            // getView(ViewGroup, int), which hides the presenter's getView inside this class.
            GlideImageLoader.loadImageSized(((HomeFragment) HomePresenter.this.getView()).getContext(), imageView, banners.get(position).getBannerItemUrl(), R.drawable.banner_default);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Detail type 0 requests product data by click id, and 1 opens the banner's H5
                    // URL in a web view. Any other value throws when the page is tapped, not when
                    // it is built.
                    if (banners.get(position).getBannerDetailType() == 0) {
                        ((HomeFragment) HomePresenter.this.getView()).requestData(banners.get(position).getClickId());
                    }else if (banners.get(position).getBannerDetailType() == 1) {
                        ((HomeFragment) HomePresenter.this.getView()).openBannerWebView(banners.get(position).getH5Url());
                    } else {
                        throw new IllegalStateException("BannerDetailType, The value cannot be equal to a number other than 0 or 1");
                    }
                }
            });
            return imageView;
        }
    }


    /**
     * itemWidth is the whole strip's content width, not one item's width. CircleIconViewHolder
     * divides it among four icons.
     */
    public class CircleIconAdapter extends RecyclerView.Adapter {

        private List<HomeData.Content.RvItem.CircleIcon> circleIcons;
        private int itemWidth;

        public CircleIconAdapter(List<HomeData.Content.RvItem.CircleIcon> circleIcons,  int itemWidth) {
            this.circleIcons = circleIcons;
            this.itemWidth = itemWidth;
        }

        @Override
        public int getItemViewType(int position) {
            // The base implementation returns 0 for every position, so all icons share one view
            // type.
            return super.getItemViewType(position);
        }

        /**
         * Every holder gets the same strip width, measured once in the post in onBindViewHolder.
         */
        public CircleIconViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new CircleIconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_rv_horizonal_item, parent, false), itemWidth);
        }

        public void bindItemViewHolder(CircleIconViewHolder holder, final int position) {
            final HomeData.Content.RvItem.CircleIcon circleIcon = circleIcons.get(position);
            GlideImageLoader.loadImageSized(((HomeFragment) getView()).getContext(), holder.imageView, circleIcon.getIconUrl(), R.drawable.pro_icon_default);
            // A null name becomes "" before decoding, so urlDecode always receives a string.
            String circleIconName = circleIcon.getIconName() != null ? circleIcon.getIconName() : "";

            String iconName = CommonUtil.urlDecode(circleIconName);
            // Decoded names longer than four characters are cut to four plus "...", e.g. "ABCDEF"
            // becomes "ABCD...". The else branch clears text left on a recycled holder.
            if (!iconName.equals(""))
                holder.titleText.setText(iconName.length() > 4 ? iconName.substring(0,4) + "..." : iconName);
            else
                holder.titleText.setText("");
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeFragment) getView()).requestData(circleIcon.getClickId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null icon list gives an empty strip.
            return circleIcons == null ? 0 : circleIcons.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The cast holds because createItemViewHolder is the only source of holders for this
            // adapter.
            bindItemViewHolder((CircleIconViewHolder)holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
    }


    /**
     * Calls the base class's onCreate through super, so control does not come back into the
     * onCreate override below. It then creates the adapter that loadHome fills.
     */
    protected void initialize(HomeFragment fragment, Bundle savedState) {
        super.onCreate(fragment, savedState);
        adapter = new HomeAdapter();
    }


    /**
     * Calls the base onCreateView through super, which avoids re-entering the two onCreateView
     * overrides below.
     */
    protected void initView(HomeFragment fragment) {
        super.onCreateView(fragment);
    }


    /**
     * 查看产品信息详情
     */
    protected void openProduct(final String clickId) {
        // doSign decides the route. Status "0" opens ProductSignActivity with the signing details,
        // and any other status opens ProductDetailsActivity. A failed request only shows a toast
        // asking the user to try again.
        ProductDetailModel.obtain().doSign(clickId).subscribe(new ResponseSubscriber<DoSignData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                com.jude.utils.JUtils.Toast("产品加载失败,请重试");
            }

            @Override
            public void onNext(DoSignData doSignData) {
                if (doSignData.getStatus().equals("0")) {
                    Intent intent = new Intent(((HomeFragment) getView()).getActivity(), ProductSignActivity.class);
                    Bundle bundle = new Bundle();
                    // The description and product name are URL-decoded. The slogan and the two
                    // URLs are passed through as received.
                    bundle.putString("protocolContent", CommonUtil.urlDecode(doSignData.getContent().getDescription()));
                    bundle.putString("productSignedUrl", doSignData.getContent().getQRUrl());
                    bundle.putString("productName", CommonUtil.urlDecode(doSignData.getContent().getProductName()));
                    bundle.putString("productSlogan", doSignData.getContent().getProductSlogan());
                    bundle.putString("productLogoUrl", doSignData.getContent().getProductLogoUrl());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Flag 161 carries the click id over SubjectBus, since the Intent for
                    // ProductDetailsActivity carries no extras. The post happens before that
                    // activity starts.
                    SubjectObject subjectObject = new SubjectObject();
                    subjectObject.setFlag(161);
                    subjectObject.setObject(clickId);
                    SubjectBus.post(subjectObject);
                    ((HomeFragment) getView()).getActivity().startActivity(new Intent(((HomeFragment) getView()).getActivity(), ProductDetailsActivity.class));
                }
            }
        });
    }

    /**
     * Subscribe location
     */
    protected void subscribeLocation() {
        // Only non-null messages with flag 162 are handled. Their payload is cast to String, and
        // every other flag is ignored.
        subscription = SubjectBus.subscribe(new rx.Subscriber<SubjectObject>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A stream error leaves the same state as the failure sentinel: the stored city,
                // the label text and the empty page.
                App.getInstance().locatedCity = "定位失败";
                ((MainActivity)((HomeFragment) getView()).getActivity()).locationTv.setText("定位失败");
                ((HomeFragment) getView()).showEmpty();
            }

            @Override
            public void onNext(SubjectObject subjectObject) {
                if (subjectObject != null && subjectObject.getFlag() == 162) {
                    // "定位失败" is the failure sentinel. It is stored in locatedCity and shown as the
                    // location text, and the home page is not loaded.
                    if (((String) subjectObject.getObject()).equals("定位失败")) {
                        App.getInstance().locatedCity = "定位失败";
                        ((MainActivity)((HomeFragment) getView()).getActivity()).locationTv.setText("定位失败");
                        ((HomeFragment) getView()).showEmpty();
                    } else {
                        String cityCode;
                        // One trailing "市" is dropped, e.g. "广州市" becomes "广州". Names without it
                        // pass through unchanged.
                        if (((String) subjectObject.getObject()).endsWith("市")) cityCode = ((String) subjectObject.getObject()).substring(0, ((String) subjectObject.getObject()).length()-1);
                        else cityCode = (String) subjectObject.getObject();
                        // The same trimmed name is stored, shown as the location text and sent to
                        // fetchHome as the city code.
                        App.getInstance().locatedCity = cityCode;
                        ((MainActivity)((HomeFragment) getView()).getActivity()).locationTv.setText(cityCode);

                        loadHome(cityCode);
                    }
                }
            }
        });
    }

    /**
     * Unsubscribe location
     */
    protected void unsubscribeLocation() {
        // Releases the handle saved by subscribeLocation.
        ObjectBus.unsubscribe(subscription);
    }

    /**
     * When no user is logged in, this starts LoginNewActivity and returns false, so callers should
     * stop their action. Otherwise it returns true with no side effect.
     */
    protected boolean checkLogin() {
        if (!LoginModel.obtain().isLoggedIn()) {
            ((HomeFragment) getView()).startActivity(new Intent(((HomeFragment) getView()).getActivity(), LoginNewActivity.class));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Both onCreateView overloads cast to HomeFragment and hand off to initView. A different
     * fragment type would throw ClassCastException.
     */
    @Override
    protected void onCreateView(Object fragment) {
        initView((HomeFragment)fragment);
    }

    @Override
    protected void onCreateView(BeamDataFragment fragment) {
        initView((HomeFragment)fragment);
    }

    /**
     * Routes creation to initialize, which is where the adapter is first created.
     */
    @Override
    protected void onCreate(Object fragment, Bundle savedState) {
        initialize((HomeFragment)fragment, savedState);

    }
}
