/*
 * Screen that shows one signed agreement. onCreate inflates the layout, binds the toolbar back
 * button, the title and the article view, prepares RichText's cache directory and wires the back
 * button to finish. The presenter fills in the title and article text, and it calls showProgress
 * and dismissProgress around its request.
 */
package com.selmedor.wosh.mine;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.dialogs.fragment.ProgressDialogFragment;
import com.selmedor.wosh.R;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.zzhoujay.richtext.RichText;

@RequiresPresenter(SignedDetailActivityPresenter.class)
public class SignedDetailActivity extends BeamBaseActivity<SignedDetailActivityPresenter> implements View.OnClickListener {

    @BindView(R.id.bak_toolbar_img_left)LinearLayout bak_img;
    @BindView(R.id.bak_toolbar_tv)TextView title_tv;
    @BindView(R.id.tv_signed_artical)TextView tv_signed_artical;

    DialogFragment progressDialog;

    private void setupListeners()
    {
        bak_img.setOnClickListener(this);
    }

    /**
     * Expects showProgress to have run first, since progressDialog is assigned only there; the
     * presenter calls the two in that order.
     */
    protected void dismissProgress()
    {
        progressDialog.dismiss();
    }

    protected void showProgress(String message)
    {
        progressDialog = ProgressDialogFragment.createBuilder(this, getSupportFragmentManager()).setMessage(message).setCancelable(false).show();
    }

    @Override
    public void onClick(View v)
    {
        // The back button is the only view registered with this listener, so its id is the only
        // case handled.
        switch (v.getId())
        {
            case R.id.bak_toolbar_img_left:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signed_detail);

        ButterKnife.bind(this);

        RichText.initCacheDir(this);

        setupListeners();
    }
}
