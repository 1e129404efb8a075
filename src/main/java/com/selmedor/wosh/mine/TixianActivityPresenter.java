/*
 * Holds the withdrawal screen's state and requests its data from the server. On creation it loads
 * the first bound bank card and the account balance into fields and views. While subscribed to
 * ObjectBus, it replaces the card when a BindCardInfo.Content is posted and sets withdrawAllowed
 * from events carrying flag 43724. TixianActivity reads balance, bankAccountNo, bankCard and
 * withdrawAllowed before it calls submitWithdraw. submitWithdraw sends the pre-withdrawal request
 * and, on success, starts the timer and opens TixianConfirmActivity with the request details.
 */
package com.selmedor.wosh.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selmedor.wosh.model.BindCardModel;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.TixianModel;
import com.selmedor.wosh.model.bean.BalanceData;
import com.selmedor.wosh.model.bean.BindCardInfo;
import com.selmedor.wosh.model.bean.PreWithdrawals;
import com.selmedor.wosh.model.bean.ReqWithdraw;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;
import com.selmedor.wosh.util.BankInfo;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.util.CryptoUtils;
import com.selmedor.wosh.util.SubjectTimer;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.utils.JUtils;

import java.math.BigDecimal;

import javax.crypto.IllegalBlockSizeException;

import rx.Subscriber;
import rx.Subscription;

public class TixianActivityPresenter extends BeamBasePresenter {

    /**
     * The server value with its decimal point moved two places left. It stays null until
     * loadBalance gets status "0"; while it is null, TixianActivity skips its balance check.
     */
    BigDecimal balance;
    /**
     * Set together with bankCard; TixianActivity treats null as no bound card.
     */
    String bankAccountNo;
    BindCardInfo.Content bankCard;

    Subscription subscription;

    /**
     * Starts true and changes only through ObjectBus events that carry flag 43724.
     */
    boolean withdrawAllowed = true;

    private void loadBindCard()
    {
        BindCardModel.obtain().fetchBankCards(null).subscribe(new ResponseSubscriber<BindCardInfo.Content[]>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onNext(BindCardInfo.Content[] contents)
            {
                if(contents != null && contents.length > 0)
                {
                    // Only the first card in the array is taken; a card posted on ObjectBus later
                    // replaces it.
                    bankCard = contents[0];
                    // The card row shows only the last four digits, in brackets: an account number
                    // "12345678" gives substring(4, 8), displayed as "(5678)".
                    bankAccountNo = contents[0].getBankAccountNo();
                    ((TixianActivity) getView()).bankImg.setImageBitmap(contents[0].getBitmap());
                    ((TixianActivity) getView()).bankName.setText(CommonUtil.urlDecode(BankInfo.fromCode(contents[0].getBankCode()).bankName));
                    ((TixianActivity) getView()).bankNo.setText("(" + contents[0].getBankAccountNo().substring(contents[0].getBankAccountNo().length() - 4,contents[0].getBankAccountNo().length()) + ")");
                }
                else
                {
                    // An empty or null array leaves bankCard and bankAccountNo unset, so
                    // submitting reports the missing card.
                    JUtils.Toast("您没有绑定银行卡");
                }
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                // errorMessage is inherited from ResponseSubscriber and read after super.onError
                // has run.
                JUtils.Toast(CommonUtil.urlDecode(errorMessage));
            }
        });
    }

    private void loadBalance()
    {
        TixianModel.obtain().fetchBalance().subscribe(new ResponseSubscriber<BalanceData>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onNext(BalanceData balanceData)
            {
                // Status "0" marks success; otherwise balance keeps its previous value and the
                // server's message is toasted.
                if(balanceData.getStatus().equals("0"))
                {
                    balance = new BigDecimal(balanceData.getContent().getBalance());
                    // Moving the point two places left turns "123456" into 1234.56 and "100" into
                    // 1.00, so the hint and fillAmount's text keep two decimals.
                    balance = balance.movePointLeft(2);
                    ((TixianActivity) getView()).mine_tixian_monery_et.setHint("可提现" + balance.toString() + "元");
                }
                else
                {
                    JUtils.Toast(CommonUtil.urlDecode(balanceData.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                JUtils.Toast(CommonUtil.urlDecode(errorMessage));
            }
        });
    }

    /**
     * If CryptoUtils.encrypt throws, the exception is printed and the initial empty string is
     * returned in place of the cipher text.
     */
    protected String encrypt(String plainText)
    {
        String cipherText = "";

        try
        {
            cipherText = CryptoUtils.encrypt(plainText);

        }
        catch (IllegalBlockSizeException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return cipherText;
    }

    protected void subscribeSubject()
    {
        // The Subscription is kept so that unsubscribeSubject can hand it back to ObjectBus;
        // onCompleted and onError do nothing.
        subscription = ObjectBus.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // Only BindCardInfo.Content and SubjectObject values are acted on; null and any
                // other posted object fall through both checks.
                if (o != null && o instanceof BindCardInfo.Content) {

                    BindCardInfo.Content bindCard = (BindCardInfo.Content)o;

                    // Applies the same updates as loadBindCard's success path, so the fields and
                    // the card row agree whichever source set the card.
                    bankCard = bindCard;
                    bankAccountNo = bindCard.getBankAccountNo();
                    ((TixianActivity) getView()).bankImg.setImageBitmap(bindCard.getBitmap());
                    ((TixianActivity) getView()).bankName.setText(CommonUtil.urlDecode(BankInfo.fromCode(bindCard.getBankCode()).bankName));
                    ((TixianActivity) getView()).bankNo.setText("(" + bindCard.getBankAccountNo().substring(bindCard.getBankAccountNo().length() - 4,bindCard.getBankAccountNo().length()) + ")");
                }
                else if(o != null && (o instanceof SubjectObject))
                {
                    SubjectObject subjectObject = (SubjectObject)o;

                    // events from the withdraw cooldown timer started after a successful request
                    if(subjectObject.flag == 43724)
                    {
                        // Only the value 65296 sets withdrawAllowed back to true; any other Long
                        // under this flag keeps it false, so the activity shows its too-frequent
                        // message.
                        if(((Long)subjectObject.getObject()).longValue() == 65296)
                        {
                            withdrawAllowed = true;
                        }
                        else
                        {
                            withdrawAllowed = false;
                        }
                    }
                }
            }
        });
    }

    protected void unsubscribeSubject()
    {
        // Must receive the Subscription stored by subscribeSubject; TixianActivity calls this from
        // onDestroy.
        ObjectBus.unsubscribe(subscription);
    }

    /**
     * Starts the card and balance requests together; their responses may arrive in either order,
     * since each one writes only its own fields.
     */
    protected void initData(TixianActivity activity,Bundle savedInstanceState)
    {
        super.onCreate(activity,savedInstanceState);

        loadBindCard();

        loadBalance();
    }

    protected void submitWithdraw(String accountName,String accountNo,String mobile,String amount)
    {
        ((TixianActivity) getView()).showProgress("正在提交提现申请...");

        // The request carries the account number encrypted, while ReqWithdraw below keeps the
        // plain number that BindCardModel decrypted (the confirm screen encrypts it again).
        TixianModel.obtain().preWithdraw(accountName,encrypt(accountNo),mobile,amount).subscribe(new ResponseSubscriber<PreWithdrawals>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onNext(PreWithdrawals preWithdrawals)
            {
                ((TixianActivity) getView()).dismissProgress();

                if(preWithdrawals.getStatus().equals("0"))
                {
                    // Uses flag 43724, the flag that the ObjectBus handler in subscribeSubject
                    // checks; this is how withdrawAllowed follows this timer.
                    SubjectTimer subjectTimer = new SubjectTimer(60000,1000,43724);
                    subjectTimer.start();

                    ObjectBus.post(LoginModel.obtain().getAccount());

                    ReqWithdraw withdrawRequest = new ReqWithdraw();
                    withdrawRequest.setBankAccountName(accountName);
                    withdrawRequest.setBankAccountNo(accountNo);
                    withdrawRequest.setBankMobile(mobile);
                    withdrawRequest.setAmount(amount);
                    // The order number is the bill id from the pre-withdrawal response, which ties
                    // the confirm step to this request.
                    withdrawRequest.setOrderNo(preWithdrawals.getContent().getBillId());

                    Intent intent = new Intent((Context) getView(),TixianConfirmActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("tixian",withdrawRequest);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                else
                {
                    ((TixianActivity) getView()).showMessageDialog("提现申请失败");
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // The progress dialog is dismissed here as well, so a failed request does not
                // leave the non-cancelable dialog on screen.
                super.onError(e);
                ((TixianActivity) getView()).dismissProgress();
                ((TixianActivity) getView()).showMessageDialog("网络请求发生异常");
            }
        });
    }

    protected void fillAmount()
    {
        // 余额尚未加载时不填充
        if (balance != null)
            ((TixianActivity) getView()).mine_tixian_monery_et.setText(balance.toString());
    }

    @Override
    protected void onCreate(Object view, Bundle savedInstanceState) {
        initData((TixianActivity)view,savedInstanceState);
    }
}
