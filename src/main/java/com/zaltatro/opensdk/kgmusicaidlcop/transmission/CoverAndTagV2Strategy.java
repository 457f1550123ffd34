/*
 * Fetches album cover data for one audio hash from a media-info endpoint and reports the first
 * non-empty cover URL through CoverCallback. getKmrData builds a JSON body that asks for album,
 * author and tag fields. It turns the body and the carrier's token into request parameters and
 * enqueues an asynchronous call. The response is parsed with Gson into the nested KmrBean,
 * DataBean, AlbumInfoBean and TagsBean classes. Only the album cover is read, and it goes through
 * ImageUtils.changeImg before delivery. The outcome is reported as onCoverGet, onFail(101) or
 * onFail(2).
 */
package com.zaltatro.opensdk.kgmusicaidlcop.transmission;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zaltatro.opensdk.kgmusicaidlcop.KGEngine;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ImageUtils;
import unnamed.ApiMethod;
import unnamed.NetworkManager;
import unnamed.KGLog;

public class CoverAndTagV2Strategy{

    /**
     * Returns before any result exists; the cover arrives later through callback. A JSONException
     * while building the body is only printed, so the request is still sent with whatever was put
     * before the failure.
     */
    public static void getKmrData(String hash, KGEngine.Carrier carrier, Application application, CoverCallback callback) {
        JSONObject json = new JSONObject();
        JSONObject hash_json = new JSONObject();
        // The data array carries one entry per audio item; here it always holds exactly one, for
        // the given hash.
        JSONArray data_array = new JSONArray();
        try {
            hash_json.put("entity_id",0);
            hash_json.put("hash",hash);
            data_array.put(hash_json);
            // fields is a comma-separated list of response sections. onResponse reads only
            // album_info, tags are mapped into DataBean without being read here, and authors.base
            // has no field in DataBean, so Gson skips it.
            json.put("fields","album_info,authors.base,tags");
            json.put("data",data_array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // carrier must be non-null because its token is read here; the serialized JSON body and
        // the ApiMethod go into the parameter map that NetworkManager builds.
        Map<String, Object> params = NetworkManager.getFiledMap(application, carrier.getToken(), new ApiMethod("mediainfo.v2kmr_audio", 2), json.toString());
        KGLog.d("CoverAndTagV2Strategy","getKmrData: "+hash);
        NetworkManager.get().create(NetworkManager.ApiService.class)
                .getWith256(params,1)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        KGLog.d("CoverAndTagV2Strategy","getKmrData: succeed: "+hash);
                        KmrBean kmrBean = new KmrBean();
                        try {
                            // In Retrofit, response.body() is null for non-2xx responses, and
                            // Gson's fromJson returns null for empty input. Either case throws
                            // inside this try and ends as onFail(2), and the freshly created
                            // KmrBean above is simply replaced.
                            kmrBean = NetworkManager.getGson().fromJson(response.body().string(), KmrBean.class);
                            if (kmrBean.isSucceed()){
                                KGLog.d("CoverAndTagV2Strategy","getKmrData: parse: "+hash);
                                String album_img = "";
                                // Scans entries in order and breaks at the first non-empty cover;
                                // a null data list throws and becomes onFail(2). Example: entries
                                // [no album_info, cover "", cover "c/{size}.jpg"] skip the first
                                // two and stop on the third.
                                for (int i = 0; i < kmrBean.getData().size(); i++) {
                                    KmrBean.DataBean bean = kmrBean.getData().get(i);
                                    if(bean.getAlbumInfo()!=null){
                                        album_img = bean.getAlbumInfo().getCover();
                                    }
                                    if(!TextUtils.isEmpty(album_img)){
                                        break;
                                    }
                                }
                                // When no entry has a cover, onFail(101) is reported so the
                                // caller always receives a callback for the request.
                                if(!TextUtils.isEmpty(album_img))
                                    callback.onCoverGet(ImageUtils.changeImg(album_img));
                                else
                                    callback.onFail(101);
                            }else{
                                // 101 means the server answered but gave no usable cover. The
                                // code 2 used elsewhere covers transport and parse failures.
                                callback.onFail(101);
                            }
                        }catch (Exception e){
                            // Any exception in parsing or scanning ends here with code 2, the same
                            // code onFailure uses for a failed request.
                            callback.onFail(2);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        KGLog.d("CoverAndTagV2Strategy","getKmrData: failed");
                        callback.onFail(2);
                    }
                });
    }

    /**
     * Receives the result of getKmrData; coverUrl has already passed through ImageUtils.changeImg.
     */
    public interface CoverCallback {
        void onCoverGet(String coverUrl);
        void onFail(int code);
    }

    /**
     * Gson fills these fields by reflection using the SerializedName keys. A key missing from the
     * JSON leaves the default 0 or null.
     */
    public static class KmrBean {
        @SerializedName("error_code")
        private int errorCode;
        @SerializedName("status")
        private int status;
        @SerializedName("msg")
        private String msg;
        @SerializedName("data")
        private List<DataBean> data;

        public int getErrorCode() {
            return errorCode;
        }

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Both conditions must hold. A response that lacks both keys parses as status 0 and counts
         * as failed, which gives onFail(101).
         */
        public boolean isSucceed() {
            return status == 1 && errorCode == 0;
        }

        public static class DataBean {
            /**
             * Comes from the per-entry __status key, separate from the top-level status that
             * isSucceed checks.
             */
            @SerializedName("__status")
            private int status;
            @SerializedName("album_info")
            private AlbumInfoBean albumInfo;
            @SerializedName("tags")
            private List<TagsBean> tags;

            public int getStatus() {
                return status;
            }

            public AlbumInfoBean getAlbumInfo() {
                return albumInfo;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setAlbumInfo(AlbumInfoBean albumInfo) {
                this.albumInfo = albumInfo;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            public static class AlbumInfoBean {
                @SerializedName("cover")
                private String cover;

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }
            }

            public static class TagsBean {
                /**
                 * Prints id and name, for logging tag entries.
                 */
                @Override
                public String toString() {
                    return "TagsBean{" +
                            "id=" + id +
                            ", name='" + name + '\'' +
                            '}';
                }

                @SerializedName("id")
                private int id;
                @SerializedName("name")
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
