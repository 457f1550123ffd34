/*
 * Requests play information for one track and reports the outcome through a LoadListener tagged
 * with the caller's id. getSongInfo builds a JSON body from device data, the hash, the album id
 * and static values held by KgMusicParser. It wraps that body in a gateway field map and sends it
 * asynchronously. The Retrofit callback parses the reply with KgMusicParser.getKgMusicWrapper and
 * calls either onLoaded or onLoadFailed. With a null listener, every outcome is silently dropped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SongInfoProtocol {
    /**
     * 根据歌曲信息获取播放链接
     * @param context 依赖的上下文App Context
     * @param albumId 专辑Id
     * @param hash 歌曲hash
     * @param id 获取歌曲信息唯一标识
     * @param listener 加载数据回调
     */
    public void getSongInfo(final Context context,final String albumId,final String hash,final int id,final LoadListener listener){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mid",DeviceUtils.getMid(context));
            jsonObject.put("hash",hash);
            jsonObject.put("bundleid",KgMusicParser.lastHash);
            if (!TextUtils.isEmpty(KgMusicParser.lastPage))
                jsonObject.put("ext",KgMusicParser.lastPage);
            if (KgMusicParser.enabled) {
                jsonObject.put("longitude",KgMusicParser.lastCid);
                jsonObject.put("latitude",KgMusicParser.lastTitle);
            }
            jsonObject.put("album_audio_id",albumId);
            jsonObject.put("platform",DeviceUtils.getPlatform(context));
            jsonObject.put("sdk_v",1);
            jsonObject.put("package_name",context.getPackageName());
            jsonObject.put("action","play");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String,Object> filedMapForGW = GwHttpClient.getFiledMapForGW(context,new GwMethod("shareplugin.getsonginfo_open",1),jsonObject.toString());
        GwHttpClient.get().create(GwHttpClient.Api.class).getWithoutAccSHA256(filedMapForGW,1).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                KGLog.logD("SongInfoProtocol","get song playInfo succeed");
                try {
                    // Retrofit's response.body() is null for unsuccessful HTTP responses. The
                    // resulting exception lands in the catch below and is reported as -1, unknown.
                    SongResponse songResponse = KgMusicParser.getKgMusicWrapper(response.body().string());
                    if (songResponse != null && songResponse.getData() != null && songResponse.isSucceed()){
                        if (listener != null){
                            // A successful response still needs status 1 and a non-empty URL.
                            // Otherwise privilege 5 gives code 202 and anything else gives code
                            // 201.
                            if (songResponse.getStatus() == 1 && !TextUtils.isEmpty(songResponse.getData().getUrl()))
                                listener.onLoaded(id,songResponse.getData());
                            else{
                                if (songResponse.getData().getPrivilege()==5)
                                    notifyFailed(202,"无版权");
                                else
                                    notifyFailed(201,"SDK播放歌曲URL有误");
                            }

                        }
                    }else {
                        // A parsed but failed response reports the service's own error code and
                        // message. No parse result, or a success without data, falls back to -1.
                        if (songResponse != null && !songResponse.isSucceed())
                            notifyFailed(songResponse.getError_code(),songResponse.getError());
                        else
                            notifyFailed(-1,"unknown");
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    notifyFailed(-1,"unknown");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                KGLog.logD("SongInfoProtocol","get song playInfo failed");
                t.printStackTrace();
                // Transport failures are split by connectivity: code 2 when there is no network,
                // -1 otherwise.
                boolean hasNetwork = NetworkUtils.hasNetwork(context);
                if (!hasNetwork) notifyFailed(2,"net");
                else notifyFailed(-1,"unknown");
            }

            void notifyFailed(int code,String msg){
                if (listener != null)
                    listener.onLoadFailed(id,code,msg);
            }
        });
    }
}
