/*
 * Profile page built on a pull-to-zoom scroll view. onCreateView inflates the layout, binds the
 * scroll view and installs header, zoom and content views into it with parallax turned on. Each
 * part is inflated lazily by its getter and cached in a field, so the scroll view and later
 * callers share one instance. The image getters search inside those cached parts. The header is
 * sized to the full screen width and 160dp high.
 */
package com.selmedor.wosh.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.uicustomer.zoomscrollview.PullToZoomScrollViewEx;
import com.jude.beam.bijection.BeamFragment;
import com.jude.beam.bijection.RequiresPresenter;

@RequiresPresenter(MineFragmentPresenter.class)
public class MineFragement extends BeamFragment<MineFragmentPresenter> {
    @BindView(R.id.mine_zoom_scrollview) PullToZoomScrollViewEx scrollview;

    /**
     * Null until their getters first run; after that, each is reused for the life of this fragment
     * instance.
     */
    View headerView, zoomView, contentView;
    ImageView headPic, zoomImage;

    private void initScrollView(){
        scrollview.setHeaderView(getHeaderView());
        scrollview.setZoomView(getZoomView());
        scrollview.setScrollContentView(getContentView());
        scrollview.setParallax(true);
        scrollview.setHeaderViewSize(com.jude.utils.JUtils.getScreenWidth(), com.jude.utils.JUtils.dip2px(160f));
    }

    protected View getHeaderView(){
        if(headerView == null){
            // Inflated with a null root, so the layout's own root parameters are not applied here;
            // the header's size is set through setHeaderViewSize.
            headerView = LayoutInflater.from(getContext()).inflate(
                    R.layout.fragment_mine_zoom_scrollview_header, null, false);
        }
        return headerView;
    }

    protected View getZoomView(){
        if(zoomView == null){
            zoomView = LayoutInflater.from(getContext()).inflate(
                    R.layout.fragment_mine_zoom_scrollview_zoomview, null, false);
        }
        return zoomView;
    }

    protected ImageView getZoomImageView(){
        if(zoomImage == null){
            // Goes through getZoomView so the zoom layout is inflated first if needed.
            zoomImage = (ImageView) getZoomView().findViewById(R.id.mine_zoom_imageview);
        }
        return zoomImage;
    }

    protected View getContentView(){
        if(contentView == null){
            contentView = LayoutInflater.from(getContext()).inflate(
                    R.layout.fragment_mine_zoom_scrollview_contentview, null, false);
        }
        return contentView;
    }

    protected ImageView getHeadPicView(){
        if(headPic == null){
            // Searches the content view, not the header, for the head picture.
            headPic = (ImageView) getContentView().findViewById(R.id.mine_head_pic);
        }
        return headPic;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding comes before initScrollView, which uses scrollview.
        ButterKnife.bind(this, view);
        initScrollView();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs the scroll view's current height each time the hidden state changes; this needs
        // scrollview to be bound already.
        int headViewHeight = scrollview.getHeight();
        System.out.println("======================" + headViewHeight + "================");

    }
}
