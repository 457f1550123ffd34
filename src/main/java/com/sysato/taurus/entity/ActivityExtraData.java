/*
 * Carries an activity page's launch data (entrance page, redirect protocol, page URL and a nested
 * set of share strings) between Android components through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order: entrancePage, protocolParam, redirectProtocol,
 * activityPageUrl. The nested ProtocolParamBean is written with writeParcelable and read back with
 * its own class loader, and its five strings follow the same matching-order rule. Each CREATOR is
 * what the platform uses to rebuild instances from a parcel.
 */
package com.sysato.taurus.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityExtraData implements Parcelable {
    public String entrancePage;
    public ProtocolParamBean protocolParam;
    public String redirectProtocol;
    /**
     * activityPageUrl has no accessor and is reached only through the public field; it is still
     * parcelled, last.
     */
    public String activityPageUrl;


    public String getEntrancePage() {
        return entrancePage;
    }

    public void setEntrancePage(String entrancePage) {
        this.entrancePage = entrancePage;
    }

    /**
     * Holds the five share strings; its own writeToParcel and Parcel constructor define a separate
     * field order from the outer class.
     */
    public static class ProtocolParamBean implements Parcelable {

        /*分享*/
        public String minProgramPath;
        public String wechatMinProgramId;
        public String shareImageUrl;
        public String shareTitle;
        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }

        public void setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
        }

        /**
         * Declared after its accessors, but parcelled fifth, after shareTitle.
         */
        public String webPageUrl;

        /**
         * Argument order matches the parcel order below.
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

        public void setMinProgramPath(String minProgramPath) {
            this.minProgramPath = minProgramPath;
        }

        public String getWechatMinProgramId() {
            return wechatMinProgramId;
        }

        public void setWechatMinProgramId(String wechatMinProgramId) {
            this.wechatMinProgramId = wechatMinProgramId;
        }

        /**
         * Leaves all five strings null; writeString accepts null and readString returns it, so
         * such a bean still round-trips.
         */
        public ProtocolParamBean() {
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the wire format: the Parcel constructor reads in exactly this order,
            // so changing one side alone shifts every field into the wrong slot.
            dest.writeString(this.minProgramPath);
            dest.writeString(this.wechatMinProgramId);
            dest.writeString(this.shareImageUrl);
            dest.writeString(this.shareTitle);
            dest.writeString(this.webPageUrl);
        }

        protected ProtocolParamBean(Parcel in) {
            this.minProgramPath = in.readString();
            this.wechatMinProgramId = in.readString();
            this.shareImageUrl = in.readString();
            this.shareTitle = in.readString();
            this.webPageUrl = in.readString();
        }

        /**
         * Used by readParcelable in the outer class to rebuild the bean; newArray serves typed
         * arrays.
         */
        public static final Creator<ProtocolParamBean> CREATOR = new Creator<ProtocolParamBean>() {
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

    public ProtocolParamBean getProtocolParam() {
        return protocolParam;
    }

    public void setProtocolParam(ProtocolParamBean protocolParam) {
        this.protocolParam = protocolParam;
    }

    public String getRedirectProtocol() {
        return redirectProtocol;
    }

    public void setRedirectProtocol(String redirectProtocol) {
        this.redirectProtocol = redirectProtocol;
    }

    public ActivityExtraData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.entrancePage);
        // writeParcelable records the class name before the bean, so a null protocolParam is
        // allowed and reads back as null.
        dest.writeParcelable(this.protocolParam, flags);
        dest.writeString(this.redirectProtocol);
        dest.writeString(this.activityPageUrl);
    }

    /**
     * Reads mirror writeToParcel one for one; adding a field means adding it at the same position
     * in both.
     */
    protected ActivityExtraData(Parcel in) {
        this.entrancePage = in.readString();
        // The class loader lets readParcelable resolve the nested class name written by
        // writeParcelable.
        this.protocolParam = in.readParcelable(ProtocolParamBean.class.getClassLoader());
        this.redirectProtocol = in.readString();
        this.activityPageUrl = in.readString();
    }

    public static final Creator<ActivityExtraData> CREATOR = new Creator<ActivityExtraData>() {
        @Override
        public ActivityExtraData createFromParcel(Parcel source) {
            return new ActivityExtraData(source);
        }

        @Override
        public ActivityExtraData[] newArray(int size) {
            return new ActivityExtraData[size];
        }
    };
}
