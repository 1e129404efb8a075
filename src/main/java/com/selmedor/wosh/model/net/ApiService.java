package com.selmedor.wosh.model.net;

import com.selmedor.wosh.model.bean.Account;
import com.selmedor.wosh.model.bean.AdBean;
import com.selmedor.wosh.model.bean.BalanceData;
import com.selmedor.wosh.model.bean.BaseBean;
import com.selmedor.wosh.model.bean.BindCardInfo;
import com.selmedor.wosh.model.bean.ClassifyTab;
import com.selmedor.wosh.model.bean.DoSignData;
import com.selmedor.wosh.model.bean.HomeData;
import com.selmedor.wosh.model.bean.HttpBean;
import com.selmedor.wosh.model.bean.Message;
import com.selmedor.wosh.model.bean.MessageCount;
import com.selmedor.wosh.model.bean.PreWithdrawals;
import com.selmedor.wosh.model.bean.Product;
import com.selmedor.wosh.model.bean.ProductDetail;
import com.selmedor.wosh.model.bean.SaleRecord;
import com.selmedor.wosh.model.bean.SignedData;
import com.selmedor.wosh.model.bean.SignedDetail;
import com.selmedor.wosh.model.bean.UploadHeader;
import com.selmedor.wosh.model.bean.WalletBean;
import com.selmedor.wosh.model.bean.Withdraw;
import com.selmedor.wosh.model.bean.WoshuaBalance;
import com.selmedor.wosh.model.bean.WoshuaMineCustomer;
import com.selmedor.wosh.model.bean.WoshuaMineProfit;
import com.selmedor.wosh.model.bean.WoshuaMineTerminal;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The server's calls, one per model call. Every call is a POST relative to the API_HOST setting;
 * form fields are named by what the callers put in them. Each request also carries the logged-in
 * account's "loginCertificate" header (ApiClient), which names the merchant where no field does.
 * Passwords, device ids, card numbers and card phones travel encrypted (CryptoUtils).
 */
public interface ApiService {

    // ad, home, catalogue

    @POST("ad/getAd")
    Observable<AdBean> getAd();

    @FormUrlEncoded
    @POST("home/getHome")
    Observable<HomeData> getHome(@Field("city") String city);

    @POST("product/getClassifyTabs")
    Observable<ClassifyTab> getClassifyTabs();

    @FormUrlEncoded
    @POST("product/getProducts")
    Observable<Product> getProducts(@Field("tabId") String tabId);

    @FormUrlEncoded
    @POST("product/getProductDetail")
    Observable<ProductDetail> getProductDetail(@Field("productId") String productId);

    /** "0" with the signing data when the merchant has signed the product already. */
    @FormUrlEncoded
    @POST("product/doSign")
    Observable<DoSignData> doSign(@Field("merchantId") String merchantId, @Field("productId") String productId);

    // signing

    @FormUrlEncoded
    @POST("sign/sign")
    Observable<DoSignData> sign(@Field("merchantId") String merchantId, @Field("productId") String productId);

    @FormUrlEncoded
    @POST("sign/querySignedProducts")
    Observable<SignedData> querySignedProducts(@Field("merchantId") String merchantId);

    @FormUrlEncoded
    @POST("sign/getSignedDetail")
    Observable<SignedDetail> getSignedDetail(@Field("merchantId") String merchantId, @Field("productId") String productId);

    // accounts

    @FormUrlEncoded
    @POST("login/register")
    Observable<BaseBean> register(@Field("mobile") String mobile, @Field("password") String password,
                                  @Field("verifyCode") String verifyCode);

    /** Changes the login password (ModifyLoginPwActivity). */
    @FormUrlEncoded
    @POST("merchant/resetPassword")
    Observable<BaseBean> resetPassword(@Field("merchantId") String merchantId, @Field("oldPassword") String oldPassword,
                                       @Field("newPassword") String newPassword, @Field("confirmPassword") String confirmPassword);

    @FormUrlEncoded
    @POST("login/login")
    Observable<Account> login(@Field("mobile") String mobile, @Field("password") String password,
                              @Field("deviceId") String deviceId);

    /** Sets the pay password with an SMS code (SetPayPwActivity). */
    @FormUrlEncoded
    @POST("merchant/changePassword")
    Observable<BaseBean> changePassword(@Field("merchantId") String merchantId, @Field("verifyCode") String verifyCode,
                                        @Field("payPassword") String payPassword, @Field("confirmPayPassword") String confirmPayPassword);

    /** Woshua login; path is "login/woshLogin" or "login/mrdLogin". */
    @FormUrlEncoded
    @POST
    Observable<Account> loginWithCode(@Url String path, @Field("userName") String userName,
                                      @Field("password") String password, @Field("deviceId") String deviceId);

    /** type: "0" verify, "1" login (forgot password), "2" register. */
    @FormUrlEncoded
    @POST("login/sendCode")
    Observable<BaseBean> sendCode(@Field("mobile") String mobile, @Field("type") String type);

    @FormUrlEncoded
    @POST("login/logout")
    Observable<BaseBean> logout(@Field("merchantName") String merchantName);

    /** Changes the pay password (ModifyPayPwActivity). */
    @FormUrlEncoded
    @POST("merchant/bindPhone")
    Observable<BaseBean> bindPhone(@Field("merchantId") String merchantId, @Field("oldPayPassword") String oldPayPassword,
                                   @Field("newPayPassword") String newPayPassword, @Field("confirmPayPassword") String confirmPayPassword);

    /** Resets the login password with an SMS code sent by sendCode type "1" (ForgotPwActivity). */
    @FormUrlEncoded
    @POST("login/verifyCode")
    Observable<BaseBean> verifyCode(@Field("mobile") String mobile, @Field("verifyCode") String verifyCode,
                                    @Field("newPassword") String newPassword, @Field("confirmPassword") String confirmPassword);

    // mine: messages, avatar, records, wallet

    /** type: the message tab index; the merchant comes from the loginCertificate header. */
    @FormUrlEncoded
    @POST("message/getMessages")
    Observable<Message> getMessages(@Field("type") String type);

    /** Sent to the UPLOAD_HOST setting; parts "merchantId" (text) and "fileContent" (the image). */
    @Multipart
    @POST("merchant/uploadHeader")
    Observable<UploadHeader> uploadHeader(@Part("merchantId") RequestBody merchantId, @Part MultipartBody.Part fileContent);

    @FormUrlEncoded
    @POST("message/markAllRead")
    Observable<BaseBean> markAllRead(@Field("merchantId") String merchantId);

    @FormUrlEncoded
    @POST("message/getMessageCount")
    Observable<MessageCount> getMessageCount(@Field("merchantId") String merchantId);

    /** tab: the sale record tab index. */
    @FormUrlEncoded
    @POST("record/getSaleRecords")
    Observable<SaleRecord> getSaleRecords(@Field("merchantId") String merchantId, @Field("tab") int tab);

    /** An empty merchantId means the merchant of the loginCertificate header. */
    @FormUrlEncoded
    @POST("wallet/getWallet")
    Observable<WalletBean> getWallet(@Field("merchantId") String merchantId);

    // bank cards

    /** cardType: "wosh" (the app's channel), "fm", or absent for all cards. */
    @FormUrlEncoded
    @POST("card/getBankCards")
    Observable<HttpBean<BindCardInfo>> getBankCards(@Field("merchantId") String merchantId, @Field("cardType") String cardType);

    @FormUrlEncoded
    @POST("card/bindCard")
    Observable<BaseBean> bindCard(@Field("bankAccountName") String bankAccountName, @Field("bankCode") String bankCode,
                                  @Field("certNo") String certNo, @Field("bankAccountNo") String bankAccountNo,
                                  @Field("bankMobile") String bankMobile, @Field("bankName") String bankName,
                                  @Field("merchantId") String merchantId);

    @FormUrlEncoded
    @POST("card/unbindCard")
    Observable<BaseBean> unbindCard(@Field("merchantId") String merchantId, @Field("bankAccountNo") String bankAccountNo);

    // withdrawals (amounts in cents)

    @FormUrlEncoded
    @POST("withdraw/getBalance")
    Observable<BalanceData> getBalance(@Field("merchantId") String merchantId);

    /** Opens an order (content.billId) and sends its SMS code to the card's phone. */
    @FormUrlEncoded
    @POST("withdraw/preWithdraw")
    Observable<PreWithdrawals> preWithdraw(@Field("merchantId") String merchantId, @Field("bankAccountName") String bankAccountName,
                                           @Field("bankAccountNo") String bankAccountNo, @Field("bankMobile") String bankMobile,
                                           @Field("amount") String amount);

    /** status "0" done, "1" in progress, "2" wrong code, "3" code expired, else failed. */
    @FormUrlEncoded
    @POST("withdraw/withdraw")
    Observable<Withdraw> withdraw(@Field("merchantId") String merchantId, @Field("verifyCode") String verifyCode,
                                  @Field("orderNo") String orderNo);

    // Woshua (status "4": session unknown or ended)

    @FormUrlEncoded
    @POST("woshua/getBalance")
    Observable<WoshuaBalance> getWoshuaBalance(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("woshua/preWithdraw")
    Observable<PreWithdrawals> woshuaPreWithdraw(@Field("sessionId") String sessionId, @Field("userName") String userName,
                                                 @Field("amount") String amount);

    @FormUrlEncoded
    @POST("woshua/withdraw")
    Observable<BaseBean> woshuaWithdraw(@Field("sessionId") String sessionId, @Field("verifyCode") String verifyCode,
                                        @Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("woshua/getMineProfit")
    Observable<WoshuaMineProfit> getWoshuaProfit(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("woshua/getMineTerminal")
    Observable<WoshuaMineTerminal> getWoshuaTerminal(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("woshua/getMineCustomer")
    Observable<WoshuaMineCustomer> getWoshuaCustomer(@Field("sessionId") String sessionId);
}
