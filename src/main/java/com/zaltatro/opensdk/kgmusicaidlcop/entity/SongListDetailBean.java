/*
 * Gson maps a response's status, error_code and data keys onto these fields. The data object holds
 * an info array of songs, each with a name, an int privilege, a hash string and an int mixsongid.
 * isSucceed checks only the two status codes. Unlike the radio and rank beans, the privilege and
 * hash fields sit directly on each song instead of in nested objects.
 */
package com.zaltatro.opensdk.kgmusicaidlcop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 歌单详情
 */
public class SongListDetailBean {

    @SerializedName("status")
    private int status;
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("data")
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns true only for status 1 and errorCode 0; for example, status 1 with error_code 1
     * gives false. data and info are not checked and may be null.
     */
    public boolean isSucceed() {
        return status == 1 && errorCode == 0;
    }

    public static class DataBean {

        /**
         * Null if the info key is absent, and possibly empty even on a successful response.
         */
        @SerializedName("info")
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {

            @SerializedName("name")
            private String name;
            /**
             * A flat int on the song itself, where the rank and radio beans nest their
             * privilege_128 value one level down.
             */
            @SerializedName("privilege")
            private int privilege;
            @SerializedName("hash")
            private String hash;
            /**
             * Parsed as an int, so a JSON value outside the int range or a non-numeric string
             * makes Gson fail the whole parse.
             */
            @SerializedName("mixsongid")
            private int mixsongid;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPrivilege() {
                return privilege;
            }

            public void setPrivilege(int privilege) {
                this.privilege = privilege;
            }

            public String getHash() {
                return hash;
            }

            public void setHash(String hash) {
                this.hash = hash;
            }

            public int getMixsongid() {
                return mixsongid;
            }

            public void setMixsongid(int mixsongid) {
                this.mixsongid = mixsongid;
            }
        }
    }
}
