/*
 * Gson maps a response's status, error_code, total and data keys onto these fields. The data
 * object holds a songlist array. Each song has an album audio id, a business object with a
 * filename, an audio_info object with a hash_128 string, and a privilege_download object with an
 * int privilege_128. isSucceed checks only the status codes, so data and every nested object may
 * still be null.
 */
package com.zaltatro.opensdk.kgmusicaidlcop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 排行详情
 */
public class RankDetailBean {

    @SerializedName("status")
    private int status;
    @SerializedName("error_code")
    private int errorCode;
    /**
     * Read as delivered and never compared with the songlist size; an absent key leaves it 0.
     */
    @SerializedName("total")
    private int total;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * True when status is 1 and errorCode is 0. For example, status 1 with error_code 0 but no
     * data key still returns true, leaving getData null.
     */
    public boolean isSucceed(){
        return status == 1 && errorCode == 0;
    }

    public static class DataBean {
        @SerializedName("songlist")
        private List<SonglistBean> songlist;

        public List<SonglistBean> getSonglist() {
            return songlist;
        }

        public void setSonglist(List<SonglistBean> songlist) {
            this.songlist = songlist;
        }

        /**
         * One song entry. Each of the three nested objects may be null independently if its key is
         * missing.
         */
        public static class SonglistBean {

            @SerializedName("album_audio_id")
            private String albumAudioId;
            @SerializedName("business")
            private BusinessBean business;
            @SerializedName("audio_info")
            private AudioInfoBean audioInfo;
            /**
             * The JSON key is privilege_download, but the Java field and accessors are named
             * privilegeBean. Renaming the field leaves the mapping intact, because the annotation
             * sets the key.
             */
            @SerializedName("privilege_download")
            private PrivilegeBean privilegeBean;

            public String getAlbumAudioId() {
                return albumAudioId;
            }

            public void setAlbumAudioId(String albumAudioId) {
                this.albumAudioId = albumAudioId;
            }

            public BusinessBean getBusiness() {
                return business;
            }

            public void setBusiness(BusinessBean business) {
                this.business = business;
            }

            public AudioInfoBean getAudioInfo() {
                return audioInfo;
            }

            public void setAudioInfo(AudioInfoBean audioInfo) {
                this.audioInfo = audioInfo;
            }

            public PrivilegeBean getPrivilegeBean() {
                return privilegeBean;
            }

            public void setPrivilegeBean(PrivilegeBean privilegeBean) {
                this.privilegeBean = privilegeBean;
            }

            /**
             * Only the filename string is mapped here; any other keys in business are ignored by
             * Gson.
             */
            public static class BusinessBean {

                @SerializedName("filename")
                private String filename;

                public String getFilename() {
                    return filename;
                }

                public void setFilename(String filename) {
                    this.filename = filename;
                }
            }

            public static class AudioInfoBean {

                @SerializedName("hash_128")
                private String hash128;

                public String getHash128() {
                    return hash128;
                }

                public void setHash128(String hash128) {
                    this.hash128 = hash128;
                }
            }

            /**
             * The Java field keeps the snake_case name privilege_128, unlike RadioDetailBean's
             * privilege128. Its accessor names follow that, as getPrivilege_128.
             */
            public static class PrivilegeBean {

                @SerializedName("privilege_128")
                private int privilege_128;

                public int getPrivilege_128() {
                    return privilege_128;
                }

                public void setPrivilege_128(int privilege_128) {
                    this.privilege_128 = privilege_128;
                }
            }
        }
    }
}
