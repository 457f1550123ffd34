/*
 * Gson maps a response's status, errcode, error and data keys onto these fields; the data object
 * carries an image URL and a name. Unlike the other beans, the error code key here is errcode, not
 * error_code, and a separate error string is kept. isSucceed also requires data and both of its
 * strings to be present.
 */
package com.zaltatro.opensdk.kgmusicaidlcop.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 排行榜信息
 */
public class RankBean {

    @SerializedName("status")
    private int status;
    @SerializedName("errcode")
    private int errcode;
    @SerializedName("data")
    private DataBean data;
    /**
     * Stored as delivered; isSucceed does not read it.
     */
    @SerializedName("error")
    private String error;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Returns true only when status is 1, errcode is 0, data is non-null, and both imgurl and
     * rankname are non-null. For example, status 1 and errcode 0 with imgurl set but rankname
     * missing returns false. Empty strings still pass, because only null is checked.
     */
    public boolean isSucceed() {
        if (status == 1 && errcode == 0 && data != null) {
            if (data.imgurl != null && data.rankname != null) {
                return true;
            }
        }
        return false;
    }

    public static class DataBean {

        @SerializedName("imgurl")
        private String imgurl;
        @SerializedName("rankname")
        private String rankname;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getRankname() {
            return rankname;
        }

        public void setRankname(String rankname) {
            this.rankname = rankname;
        }
    }
}
