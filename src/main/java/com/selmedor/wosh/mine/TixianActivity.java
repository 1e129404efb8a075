/*
 * Withdrawal screen: the user picks a bank card, enters an amount (or fills in the whole balance)
 * and submits it. onCreate binds the views, installs AmountInputFilter on the amount field, wires
 * the click handlers and subscribes the presenter to ObjectBus; onDestroy undoes that
 * subscription. The presenter supplies the card, the balance and the cooldown flag that
 * submitWithdraw checks. It also calls back into showProgress, dismissProgress and
 * showMessageDialog around its request. Each edit to the amount field enables the submit button
 * when text is present and disables it when the field is empty.
 */
package com.selmedor.wosh.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.dialogs.fragment.ProgressDialogFragment;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.selmedor.wosh.R;
import com.selmedor.wosh.click.ClickListener;
import com.selmedor.wosh.input.AmountInputFilter;
import com.selmedor.wosh.model.bean.BindCardInfo;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.jude.utils.JUtils;

import java.math.BigDecimal;

@RequiresPresenter(TixianActivityPresenter.class)
public class TixianActivity extends BeamBaseActivity<TixianActivityPresenter> implements View.OnClickListener {

    @BindView(R.id.bak_toolbar_img_left)LinearLayout bak_img;
    @BindView(R.id.bak_toolbar_tv)TextView title_tv;
    @BindView(R.id.mine_tixian_sel_bank_layout)LinearLayout mine_tixian_sel_bank_layout;
    @BindView(R.id.mine_tixian_bank_icon_img)ImageView bankImg;
    @BindView(R.id.mine_tixian_bank_name_tv)TextView bankName;
    @BindView(R.id.mine_tixian_bank_card_tv)TextView bankNo;
    @BindView(R.id.mine_tixian_monery_et) EditText mine_tixian_monery_et;
    @BindView(R.id.mine_tixian_tv)TextView mine_tixian_tv;
    @BindView(R.id.mine_tixian_btn)TextView mine_tixian_btn;

    /**
     * Kept so the presenter's callbacks can dismiss the dialog it opened; it is replaced each time
     * showProgress runs.
     */
    DialogFragment progressDialog;
    DialogFragment simpleDialog;

    private void setupFilters()
    {
        // setFilters replaces any filters already on the field, so AmountInputFilter alone decides
        // which input is accepted.
        InputFilter[] filters = {new AmountInputFilter()};
        mine_tixian_monery_et.setFilters(filters);
    }

    private void setupListeners()
    {
        bak_img.setOnClickListener(this);

        // Opens SelectBankcardActivity with startActivity, not for a result; a different card can
        // reach this screen later through the presenter's ObjectBus subscription.
        mine_tixian_sel_bank_layout.setOnClickListener(new ClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                Intent intent = new Intent(TixianActivity.this,SelectBankcardActivity.class);
                startActivity(intent);
            }
        });

        mine_tixian_tv.setOnClickListener(new ClickListener()
        {
            @Override
            public void onSingleClick(View view)
            {
                // Fills nothing until loadBalance has succeeded.
                getPresenter().fillAmount();
            }
        });

        mine_tixian_btn.setOnClickListener(new ClickListener()
        {
            @Override
            public void onSingleClick(View view)
            {
                submitWithdraw();
            }
        });

        mine_tixian_monery_et.addTextChangedListener(new TextWatcher()
                                                     {
                                                         public void afterTextChanged(Editable s)
                                                         {
                                                             // Any non-empty text, even a lone ".", enables the
                                                             // button and turns it blue; an empty field disables
                                                             // it and greys it, so clearing the amount blocks the
                                                             // button.
                                                             if(mine_tixian_monery_et.getText().toString().length() > 0)
                                                             {
                                                                 mine_tixian_btn.setEnabled(true);
                                                                 mine_tixian_btn.setBackgroundColor(Color.parseColor("#4395F1"));
                                                             }
                                                             else
                                                             {
                                                                 mine_tixian_btn.setEnabled(false);
                                                                 mine_tixian_btn.setBackgroundColor(Color.parseColor("#D6D7D7"));
                                                             }
                                                         }

                                                         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                         }

                                                         public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                         }
                                                     }
        );
    }

    private void setTitle(String title)
    {
        title_tv.setText(title);
    }

    private void submitWithdraw()
    {
        // Hides the soft keyboard before any dialog or request starts.
        JUtils.closeInputMethod(this);

        // Checks run in this order and the first one that fails shows its message: the cooldown,
        // then the bound card, then the minimum of 10 yuan, then the balance once it has loaded.
        if(getPresenter().withdrawAllowed == false)
        {
            showMessageDialog("您的提现操作过于频繁,请稍后再试");
        }
        else if(getPresenter().bankAccountNo == null)
        {
            showMessageDialog("没有绑定银行卡!");
        }
        else if(mine_tixian_monery_et.getText().toString().equals(".") || Double.valueOf(mine_tixian_monery_et.getText().toString()) < 10)
        {
            // Reached for a lone ".", which Double.valueOf would reject with
            // NumberFormatException, or for any value under 10: "9.99" lands here, while "10"
            // passes.
            showMessageDialog("提现金额不能低于10元!");
        }
        else if(getPresenter().balance != null && (Double.valueOf(mine_tixian_monery_et.getText().toString())) - getPresenter().balance.doubleValue() > 0)
        {
            // Reached only once balance has loaded and the amount exceeds it. For example, "50"
            // against 30.00 gives 20 > 0; an amount equal to the balance gives 0 and passes.
            showMessageDialog("金额不足!");
        }
        else
        {
            if(getPresenter().withdrawAllowed)
            {
                // Non-null here because the presenter sets bankCard together with bankAccountNo,
                // and the earlier check required bankAccountNo.
                BindCardInfo.Content bankcard = getPresenter().bankCard;
                // The amount is sent in hundredths: "12.5" becomes "1250" through
                // movePointRight(2), and "10" becomes "1000".
                getPresenter().submitWithdraw(bankcard.getBankAccountName(), bankcard.getBankAccountNo(), bankcard.getBankMobile(), new BigDecimal(mine_tixian_monery_et.getText().toString()).movePointRight(2).toString());
            }
        }
    }

    protected void dismissProgress()
    {
        // Checks isVisible, so this does nothing before any progress dialog exists or after it has
        // closed.
        if(progressDialog != null && progressDialog.isVisible())
        {
            progressDialog.dismiss();
        }
    }

    protected void showMessageDialog(String message)
    {
        // Only the latest message dialog is kept in simpleDialog; an earlier one that is still
        // visible is dismissed before it is replaced.
        if(simpleDialog != null && simpleDialog.isVisible())
        {
            simpleDialog.dismiss();
        }

        simpleDialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager()).setMessage(message).setNegativeButtonText("关闭").show();
    }


    protected void showProgress(String message)
    {
        // A still-visible earlier dialog is dismissed first, because progressDialog keeps only the
        // newest one and the old one could not be reached later.
        if(progressDialog != null && progressDialog.isVisible())
        {
            progressDialog.dismiss();
        }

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

        setContentView(R.layout.activity_tixian);

        ButterKnife.bind(this);

        setTitle("提现");

        setupFilters();

        setupListeners();

        // Paired with unsubscribeSubject in onDestroy; between the two calls the presenter
        // receives card and cooldown events from ObjectBus.
        getPresenter().subscribeSubject();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getPresenter().unsubscribeSubject();
    }
}
