/*
 * Carries one ad entry between Android components as a Parcelable: a numeric status, the two ad
 * URLs also found in AdBean.Content, and a file path. writeToParcel writes the four fields and the
 * Parcel constructor reads them back in the same order, so the two must always change together.
 */
package com.selmedor.wosh.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdData implements Parcelable{

    private int status;
    private String adBgImgUrl;
    private String adH5DetailUrl;
    private String filePath;

    public AdData(){
    }

    /**
     * Reads an int and then three strings in exactly the order writeToParcel wrote them;
     * reordering either side silently shifts values into the wrong fields.
     */
    protected AdData(Parcel in) {
        status = in.readInt();
        adBgImgUrl = in.readString();
        adH5DetailUrl = in.readString();
        filePath = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances;
     * newArray only allocates, so every slot of the returned array is null.
     */
    public static final Creator<AdData> CREATOR = new Creator<AdData>() {
        @Override
        public AdData createFromParcel(Parcel in) {
            return new AdData(in);
        }

        @Override
        public AdData[] newArray(int size) {
            return new AdData[size];
        }
    };

    public String getAdBgImgUrl() {
        return adBgImgUrl;
    }

    public String getAdH5DetailUrl() {
        return adH5DetailUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getStatus() {
        return status;
    }

    public void setAdBgImgUrl(String adBgImgUrl) {
        this.adBgImgUrl = adBgImgUrl;
    }

    public void setAdH5DetailUrl(String adH5DetailUrl) {
        this.adH5DetailUrl = adH5DetailUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(adBgImgUrl);
        dest.writeString(adH5DetailUrl);
        dest.writeString(filePath);
    }

}
