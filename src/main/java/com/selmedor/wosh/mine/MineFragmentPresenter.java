/*
 * On view creation, loads one fixed remote image into MineFragement's head picture view. The same
 * image is also loaded into its zoom view through a request listener, which resizes the zoom view
 * once the image is ready.
 */
package com.selmedor.wosh.mine;

import android.view.ViewGroup;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.selmedor.wosh.util.GlideImageLoader;
import com.jude.beam.expansion.BeamBasePresenter;

public class MineFragmentPresenter  extends BeamBasePresenter
{
    protected void initView(MineFragement mineFragment )
    {
        // The base presenter receives the fragment first, so that getView() returns it in the
        // calls that follow.
        super.onCreateView(mineFragment);
        GlideImageLoader.loadImage(((MineFragement) getView()).getContext(),((MineFragement) getView()).getHeadPicView(),"http://file.mumayi.com/forum/201505/05/172352jrr66rda0dwdwdwz.jpg");
        GlideImageLoader.loadImageTransformed(((MineFragement) getView()).getContext(), ((MineFragement) getView()).getZoomImageView(), "http://file.mumayi.com/forum/201505/05/172352jrr66rda0dwdwdwz.jpg", new RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>()
        {
            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model,
                                           Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource)
            {
                // Resizing is skipped when the fragment has no zoom view.
                if (((MineFragement) getView()).getZoomImageView() != null)
                {
                    // Once the resource is ready, the zoom view is set to full width with a height
                    // of JUtils.dip2px(160.0F).
                    ViewGroup.LayoutParams layoutParams = ((MineFragement) getView()).getZoomImageView().getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = com.jude.utils.JUtils.dip2px(160.0F);
                    ((MineFragement) getView()).getZoomImageView().setLayoutParams(layoutParams);
                }
                // Returning false tells Glide the listener did not consume the result, so Glide
                // still sets the image on the target.
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource)
            {
                // Returning false leaves the failure to Glide's normal error handling.
                return false;
            }
        });
    }
    @Override
    protected void onCreateView(Object view) {
        // Beam passes the fragment here when its view is created.
        initView((MineFragement)view);
    }
}
