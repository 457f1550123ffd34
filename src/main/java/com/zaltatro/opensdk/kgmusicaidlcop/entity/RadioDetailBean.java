/*
 * Gson maps a response's status, error_code and data object onto these fields. The data object
 * holds an offset and a songlist array. Each song carries an author name, audio name, album audio
 * id, a nested privilege_play object with an int privilege_128, and a nested audio_info object
 * with a hash_128 string. isSucceed checks only the two top-level codes; callers must null-check
 * data, songlist and each nested object themselves.
 */
package com.zaltatro.opensdk.kgmusicaidlcop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 电台详情中的歌曲信息
 */
public class RadioDetailBean {

    @SerializedName("status")
    private int status;
    @SerializedName("error_code")
    private int errorCode;
    /**
     * Here data is a single object, not an array as in MusicListBean.
     */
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
     * Returns true when status is 1 and errorCode is 0, and false otherwise. For example, a body
     * missing status gives status 0, so this returns false. A true result says nothing about
     * whether data or songlist is present.
     */
    public boolean isSucceed() {
        return status == 1 && errorCode == 0;
    }

    public static class DataBean {

        /**
         * Stored as delivered and not used by any code here; an absent key leaves it 0.
         */
        @SerializedName("offset")
        private int offset;
        /**
         * Null if the key is missing, and may be empty even on success.
         */
        @SerializedName("songlist")
        private List<SonglistBean> songlist;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public List<SonglistBean> getSonglist() {
            return songlist;
        }

        public void setSonglist(List<SonglistBean> songlist) {
            this.songlist = songlist;
        }

        /**
         * One song entry. The privilege and hash values sit one level deeper, inside
         * privilege_play and audio_info, so reaching them takes two calls that can each return
         * null.
         */
        public static class SonglistBean {

            @SerializedName("privilege_play")
            private PrivilegePlayBean privilegePlay;
            @SerializedName("author_name")
            private String authorName;
            @SerializedName("audio_name")
            private String audioName;
            /**
             * If audio_info is missing or null, getAudioInfo returns null, and calling getHash128
             * on it throws a NullPointerException.
             */
            @SerializedName("audio_info")
            private AudioInfoBean audioInfo;
            /**
             * Kept as a String, while SongListDetailBean keeps its comparable id, mixsongid, as an
             * int.
             */
            @SerializedName("album_audio_id")
            private String albumAudioId;

            public PrivilegePlayBean getPrivilegePlay() {
                return privilegePlay;
            }

            public void setPrivilegePlay(PrivilegePlayBean privilegePlay) {
                this.privilegePlay = privilegePlay;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getAudioName() {
                return audioName;
            }

            public void setAudioName(String audioName) {
                this.audioName = audioName;
            }

            public AudioInfoBean getAudioInfo() {
                return audioInfo;
            }

            public void setAudioInfo(AudioInfoBean audioInfo) {
                this.audioInfo = audioInfo;
            }

            public String getAlbumAudioId() {
                return albumAudioId;
            }

            public void setAlbumAudioId(String albumAudioId) {
                this.albumAudioId = albumAudioId;
            }

            /**
             * Wraps just one int, read from the privilege_128 key; it is 0 when the key is absent.
             */
            public static class PrivilegePlayBean {

                @SerializedName("privilege_128")
                private int privilege128;

                public int getPrivilege128() {
                    return privilege128;
                }

                public void setPrivilege128(int privilege128) {
                    this.privilege128 = privilege128;
                }
            }

            public static class AudioInfoBean {

                /**
                 * Together with albumAudioId, this string has the same shape as the hash and
                 * albumAudioId parameters that playSingSong takes.
                 */
                @SerializedName("hash_128")
                private String hash128;

                public String getHash128() {
                    return hash128;
                }

                public void setHash128(String hash128) {
                    this.hash128 = hash128;
                }
            }
        }
    }

}
