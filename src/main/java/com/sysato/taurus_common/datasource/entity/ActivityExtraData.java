/*
 * Parcelable carrier of an entrance page string, a redirect protocol string, a page URL and a
 * nested bean of mini-program and share parameters. Each of the two classes writes its fields in a
 * fixed sequence and reads them back in that same sequence in its Parcel constructor. Any new
 * field has to take the same position in both methods, or every later field shifts. The nested
 * bean travels as a Parcelable inside the outer parcel.
 */
package com.sysato.taurus_common.datasource.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityExtraData implements Parcelable {
    public String entrancePage;
    public ProtocolParamBean protocolParam;
    public String redirectProtocol;

    //新人活动指定url
    public String activityPageUrl;

    public String getEntrancePage() {
        return entrancePage;
    }

    public ProtocolParamBean getProtocolParam() {
        return protocolParam;
    }

    public String getRedirectProtocol() {
        return redirectProtocol;
    }

    public void setEntrancePage(String entrancePage) {
        this.entrancePage = entrancePage;
    }

    public void setProtocolParam(ProtocolParamBean protocolParam) {
        this.protocolParam = protocolParam;
    }

    public void setRedirectProtocol(String redirectProtocol) {
        this.redirectProtocol = redirectProtocol;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order is entrancePage, protocolParam, redirectProtocol, activityPageUrl. The Parcel
        // constructor reads the same sequence.
        dest.writeString(this.entrancePage);
        // A null bean is written as a null marker, and readParcelable hands null back.
        dest.writeParcelable(this.protocolParam, flags);
        dest.writeString(this.redirectProtocol);
        dest.writeString(this.activityPageUrl);
    }

    /**
     * Leaves every field null. All four writes accept null, so an empty instance parcels without
     * error.
     */
    public ActivityExtraData() {
    }

    /**
     * Reached only through CREATOR. It reads in exactly the order writeToParcel wrote, so each
     * value lands in its own field.
     */
    protected ActivityExtraData(Parcel in) {
        this.entrancePage = in.readString();
        // The bean's class loader lets the framework find ProtocolParamBean's CREATOR.
        this.protocolParam = in.readParcelable(ProtocolParamBean.class.getClassLoader());
        this.redirectProtocol = in.readString();
        this.activityPageUrl = in.readString();
    }

    /**
     * The Parcel framework looks this field up by the exact name CREATOR, so it must keep that
     * name and stay static.
     */
    public static final Parcelable.Creator<ActivityExtraData> CREATOR = new Parcelable.Creator<ActivityExtraData>() {
        @Override
        public ActivityExtraData createFromParcel(Parcel source) {
            return new ActivityExtraData(source);
        }

        @Override
        public ActivityExtraData[] newArray(int size) {
            // Returns an array of nulls of the requested size for typed array reads.
            return new ActivityExtraData[size];
        }
    };

    /**
     * Mini-program and share parameters. The five strings are parcelled in declaration order.
     */
    public static class ProtocolParamBean implements Parcelable {
        public String minProgramPath;
        public String wechatMinProgramId;
        public String shareImageUrl;
        public String shareTitle;
        public String webPageUrl;

        /**
         * Arguments follow declaration order, the same order used on the wire.
         */
        public ProtocolParamBean(String minProgramPath, String wechatMinProgramId, String shareImageUrl, String shareTitle, String webPageUrl) {
            this.minProgramPath = minProgramPath;
            this.wechatMinProgramId = wechatMinProgramId;
            this.shareImageUrl = shareImageUrl;
            this.shareTitle = shareTitle;
            this.webPageUrl = webPageUrl;
        }

        public String getMinProgramPath() {
            return minProgramPath;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }

        public String getWechatMinProgramId() {
            return wechatMinProgramId;
        }

        public void setMinProgramPath(String minProgramPath) {
            this.minProgramPath = minProgramPath;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
        }

        public void setWechatMinProgramId(String wechatMinProgramId) {
            this.wechatMinProgramId = wechatMinProgramId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Wire order is minProgramPath, wechatMinProgramId, shareImageUrl, shareTitle,
            // webPageUrl. The Parcel constructor reads the same sequence.
            dest.writeString(this.minProgramPath);
            dest.writeString(this.wechatMinProgramId);
            dest.writeString(this.shareImageUrl);
            dest.writeString(this.shareTitle);
            dest.writeString(this.webPageUrl);
        }

        /**
         * Leaves all five fields null, which writeString accepts.
         */
        public ProtocolParamBean() {
        }

        /**
         * Mirrors writeToParcel field for field. Reordering either method alone would mix up the
         * strings.
         */
        protected ProtocolParamBean(Parcel in) {
            this.minProgramPath = in.readString();
            this.wechatMinProgramId = in.readString();
            this.shareImageUrl = in.readString();
            this.shareTitle = in.readString();
            this.webPageUrl = in.readString();
        }

        public static final Parcelable.Creator<ProtocolParamBean> CREATOR = new Parcelable.Creator<ProtocolParamBean>() {
            @Override
            public ProtocolParamBean createFromParcel(Parcel source) {
                return new ProtocolParamBean(source);
            }

            @Override
            public ProtocolParamBean[] newArray(int size) {
                return new ProtocolParamBean[size];
            }
        };
    }
}
