package com.selmedor.wosh.mine;

import android.view.ViewGroup;

import com.bumptech.glide.request.b.j;
import com.bumptech.glide.request.e;
import com.selmedor.wosh.util.GlideImageLoader;
import com.jude.beam.expansion.BeamBasePresenter;

public class MineFragmentPresenter  extends BeamBasePresenter
{
    protected void initView(MineFragement mineFragment )
    {
        super.onCreateView(mineFragment);
        // The head picture and the zoom image load the same fixed URL.
        GlideImageLoader.loadImage(((MineFragement) getView()).getContext(),((MineFragement) getView()).getHeadPicView(),"http://file.mumayi.com/forum/201505/05/172352jrr66rda0dwdwdwz.jpg");
        GlideImageLoader.loadImageTransformed(((MineFragement) getView()).getContext(), ((MineFragement) getView()).getZoomImageView(), "http://file.mumayi.com/forum/201505/05/172352jrr66rda0dwdwdwz.jpg", new e<String, com.bumptech.glide.load.resource.a.b>()
        {
            @Override
            public boolean a(com.bumptech.glide.load.resource.a.b resource, String model,
                                           j<com.bumptech.glide.load.resource.a.b> target, boolean isFromMemoryCache, boolean isFirstResource)
            {
                // Resizing is skipped when the zoom view is null at the time the resource arrives.
                if (((MineFragement) getView()).getZoomImageView() != null)
                {
                    // Once the resource is ready, the zoom view is set to full width with a height
                    // of c.a(160.0F).
                    ViewGroup.LayoutParams layoutParams = ((MineFragement) getView()).getZoomImageView().getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = com.jude.utils.c.a(160.0F);
                    ((MineFragement) getView()).getZoomImageView().setLayoutParams(layoutParams);
                }
                return false;
            }

            @Override
            public boolean a(Exception e, String model, j<com.bumptech.glide.load.resource.a.b> target, boolean isFirstResource)
            {
                return false;
            }
        });
    }
    @Override
    protected void onCreateView(Object view) {
        initView((MineFragement)view);
    }
}
