/*
 * Shows the outcome of a withdrawal from two intent extras: a result tag chosen by the confirm
 * presenter and an optional amount. onCreate reads both, then showResult maps the tag to a title,
 * description and image and formats the amount. The back key and the toolbar back arrow behave
 * alike: tags 0 and 1 open MainActivity, and tag 2 just finishes.
 */
package com.selmedor.wosh.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.main.MainActivity;

import java.math.BigDecimal;

public class TixianResultActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;
    @BindView(R.id.tixian_result_img)
    ImageView resultImg;
    @BindView(R.id.tixian_result_desc_tv)
    TextView descTv;
    @BindView(R.id.tixian_result_amount_tv)
    TextView amountTv;

    /**
     * Stays -1 only until onCreate; Bundle.getInt returns 0 when the key is missing.
     */
    int resultTag = -1;
    String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_result_new);
        ButterKnife.bind(this);
        // The intent must carry extras; each of the confirm presenter's three result branches adds
        // a bundle.
        resultTag = getIntent().getExtras().getInt("tixian_result_tag");
        amount = getIntent().getExtras().getString("tixian_amount");

        showResult();
    }

    private void showResult() {
        String title = null, desc = null;
        int imgDrawableId = 0;

        switch (resultTag) {
            case 0:
                title = "提现成功";
                desc = "提现成功";
                imgDrawableId = R.drawable.succ;
                break;
            case 1:
                title = "提现处理中";
                desc = "提现处理中";
                imgDrawableId = R.drawable.succ;
                break;
            case 2:
                title = "提现失败";
                desc = "提现失败";
                imgDrawableId = R.drawable.fail;
                break;
        }

        // Any tag other than 0, 1 or 2 leaves title null and aborts with an exception.
        if (title == null)
            throw new IllegalStateException("Have not trade status code!");

        setToolbarTitle(title);
        resultImg.setImageResource(imgDrawableId);
        descTv.setText(desc);
        // The amount string is shifted two places left, so "12345" shows as ￥ 123.45. The failure
        // case passes no amount and shows nothing.
        String amountStr = amount == null ? "" : "￥ " + new BigDecimal(amount).movePointLeft(2).toString();
        amountTv.setText(amountStr);
    }


    private void setToolbarTitle(String title) {
        title_tv.setText(title);
        bak_img.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started without finishing this activity.
        if (resultTag == 0 || resultTag == 1)
            startActivity(new Intent(this, MainActivity.class));
        else
            finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bak_toolbar_img_left:
                if (resultTag == 0 || resultTag == 1)
                    startActivity(new Intent(this, MainActivity.class));
                else
                    finish();
                break;
        }
    }
}
