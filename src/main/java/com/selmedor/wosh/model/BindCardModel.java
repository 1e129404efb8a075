/*
 * Bank-card operations for the logged-in merchant: listing bound cards, binding a card and
 * unbinding one. Each method reads the merchant id from LoginModel's cached account, so a
 * logged-in account must exist or the getAccount().getContent() chain fails. fetchBankCards maps
 * the raw response into an array of cards, each with a bank icon loaded from assets and its name,
 * number and phone decoded. bindCard and unbindCard pass their calls through request.
 */
package com.selmedor.wosh.model;

import com.selmedor.wosh.model.net.ApiClient;
import com.selmedor.wosh.model.net.SchedulerTransformer;
import com.selmedor.wosh.model.bean.BaseBean;
import com.selmedor.wosh.model.bean.BindCardInfo;
import com.selmedor.wosh.model.bean.HttpBean;
import com.selmedor.wosh.model.exception.ApiException;
import com.selmedor.wosh.util.BankInfo;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.util.CryptoUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class BindCardModel extends BaseModel{

    public static BindCardModel obtain() {
        return getInstance(BindCardModel.class);
    }


    public Observable<BindCardInfo.Content[]> fetchBankCards(String cardType) {
        // Prefixing "" turns the merchant id into a String whatever its type.
        String merchantId = ""+LoginModel.obtain().getAccount().getContent().getMerchantId();
        return ApiClient.getInstance().getApi()
                .getBankCards(merchantId,cardType)
                .map(new Func1<HttpBean<BindCardInfo>, BindCardInfo.Content[]>() {
                    @Override
                    public BindCardInfo.Content[] call(HttpBean<BindCardInfo> cardInfoHttpBean) {
                        // Only status "1" raises ApiException with the server message, and other
                        // statuses go on to read the data.
                        if(cardInfoHttpBean.getStatus().equals("1")){
                            throw new ApiException(cardInfoHttpBean.getMsg());
                        }
                        List<BindCardInfo.Content> contentList = cardInfoHttpBean.getData().getContent();
                        // Null or empty content yields a null array rather than an empty one, so
                        // subscribers must check for null.
                        BindCardInfo.Content[] cards = null;
                        if(contentList!=null && contentList.size()>0){
                            cards = new BindCardInfo.Content[contentList.size()];
                            int i = 0;
                            for(BindCardInfo.Content item : contentList){
                                // A bank code that fromCode does not recognise gives null, and the
                                // icon falls back to "bankicon/OTHER.png".
                                BankInfo.BankItem bankItem = BankInfo.fromCode(item.getBankCode());
                                item.setBitmap(CommonUtil.decodeAsset("bankicon/" + (bankItem == null ? "OTHER" : bankItem.iconName) + ".png"));
                                // Each decoding step defaults to "", so a failure in one field
                                // logs the stack trace and leaves that field empty without
                                // dropping the card or failing the list.
                                String bankAccountName = "";
                                try {
                                    bankAccountName = CommonUtil.urlDecode(item.getBankAccountName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                item.setBankAccountName(bankAccountName);
                                String bankAccountNumber = "";
                                try {
                                    // The card number and the mobile number go through
                                    // CryptoUtils.decrypt, while the account name above is
                                    // URL-decoded.
                                    bankAccountNumber = CryptoUtils.decrypt(item.getBankAccountNo());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                item.setBankAccountNo(bankAccountNumber);
                                String bankAccountPhone = "";
                                try {
                                    bankAccountPhone = CryptoUtils.decrypt(item.getBankMobile());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                item.setBankMobile(bankAccountPhone);
                                // The array is sized to the list, so i fills every slot in list
                                // order.
                                cards[i++] = item;
                            }
                        }
                        return cards;
                    }
                })
                .compose(new SchedulerTransformer<BindCardInfo.Content[]>());
    }

    public Observable<BaseBean> bindCard(String bankAccountName,String bankCode,String certNo,String bankAccountNo,String bankMobile, String bankName) {
        String merchantId = ""+LoginModel.obtain().getAccount().getContent().getMerchantId();
        // merchantId goes last here, after the six card fields.
        return request(ApiClient.getInstance().getApi()
                .bindCard(bankAccountName,bankCode,certNo,bankAccountNo,bankMobile,bankName,merchantId));
    }


    /**
     * Sends merchantId before the card number, the reverse of bindCard's order.
     */
    public Observable<BaseBean> unbindCard(String bankAccountNo) {
        String merchantId = ""+LoginModel.obtain().getAccount().getContent().getMerchantId();
        return request(ApiClient.getInstance().getApi()
                .unbindCard(merchantId,bankAccountNo));
    }
}
