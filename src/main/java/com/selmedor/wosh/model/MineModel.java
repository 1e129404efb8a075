/*
 * Requests for the user's own section: messages, unread count, marking all read and avatar upload.
 * Each wraps an API call with request, and uploadAvatar instead targets the host read from the
 * app's UPLOAD_HOST meta-data.
 */
package com.selmedor.wosh.model;

import com.selmedor.wosh.app.App;
import com.selmedor.wosh.model.net.ApiClient;
import com.selmedor.wosh.model.bean.BaseBean;
import com.selmedor.wosh.model.bean.Message;
import com.selmedor.wosh.model.bean.MessageCount;
import com.selmedor.wosh.model.bean.UploadHeader;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

public class MineModel extends BaseModel {

    public static MineModel obtain() {
        return getInstance(MineModel.class);
    }

    public Observable<Message> fetchMessages(String type) {
        return request(ApiClient.getInstance().getApi()
                .getMessages(type));
    }

    public Observable<UploadHeader> uploadAvatar(String merchantId,File file){
        // The multipart body holds one "fileContent" part named by the file path and typed
        // image/jpeg. Only that part is sent, and the merchant id goes as a separate text/plain
        // body.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("fileContent", file.getPath(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        MultipartBody multipartBody = builder.build();
        RequestBody merchantIdBody = RequestBody.create(MediaType.parse("text/plain"), merchantId);
        return request(ApiClient.getInstance().getApiForHost(App.getInstance().getMetaData("UPLOAD_HOST"))
                .uploadHeader(merchantIdBody,multipartBody.part(0)));
    }

    public Observable<BaseBean> markAllRead() {
        // Reads merchantId from the logged-in account, unlike fetchUnreadCount, which takes it
        // from the caller.
        String merchantId = ""+LoginModel.obtain().getAccount().getContent().getMerchantId();
        return request(ApiClient.getInstance().getApi()
                .markAllRead(merchantId));
    }

    public Observable<MessageCount> fetchUnreadCount(String merchantId) {
        return request(ApiClient.getInstance().getApi()
                .getMessageCount(merchantId));
    }
}
