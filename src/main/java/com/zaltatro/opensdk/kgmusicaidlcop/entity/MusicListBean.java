/*
 * Gson maps a response's status, error_code and data keys onto these fields. Each data entry
 * carries a collection id, name, creator id and picture. isSucceed decides whether the response
 * counts as a success; the list itself is read through getData.
 */
package com.zaltatro.opensdk.kgmusicaidlcop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 创建的歌单和收藏的歌单
 */
public class MusicListBean {

    /**
     * If the key is absent from the JSON, Gson leaves this int at 0, which makes isSucceed return
     * false.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("data")
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * True only when status is 1 and errorCode is 0. For example, status 1 with error_code 20
     * gives false. It does not check data, which can still be null or empty when this returns
     * true.
     */
    public boolean isSucceed() {
        return status == 1 && errorCode == 0;
    }

    /**
     * One entry of the data array. Each field is a String and stays null if its key is missing.
     */
    public static class DataBean {

        @SerializedName("global_collection_id")
        private String globalCollectionId;
        @SerializedName("name")
        private String name;
        @SerializedName("list_create_gid")
        private String listCreateGid;
        @SerializedName("pic")
        private String pic;

        public String getGlobalCollectionId() {
            return globalCollectionId;
        }

        public void setGlobalCollectionId(String globalCollectionId) {
            this.globalCollectionId = globalCollectionId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getListCreateGid() {
            return listCreateGid;
        }

        public void setListCreateGid(String listCreateGid) {
            this.listCreateGid = listCreateGid;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
