/*
 * Merges AuthorityProvider, PlaybackControl, MusicPlayerService, BundleSearchCallback, SongPlayer,
 * CommonInfoService and MusicVolumeController into one type. Every method here is redeclared with
 * @Override, so it adds no members of its own, and an implementation serves all seven contracts
 * through one object. Listeners are registered and unregistered in matching pairs.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.opensdk.kgmusicaidlcop.entity.Data$Song;
import com.zaltatro.opensdk.kgmusicaidlcop.utils.PlayMode;

import java.util.List;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public interface MusicPlayer extends AuthorityProvider, PlaybackControl, MusicPlayerService, BundleSearchCallback, SongPlayer, CommonInfoService, MusicVolumeController {

  @Override
  void askAuthority(String str, String str2, @Nullable AuthorityCallback authorityCallback);

  @Override
  int collectMusic();

  @Override
  int getCurIndex();

  @Override
  Data$Song getCurMusic();

  @Override
  PlayMode getPlayMode();

  @Override
  long getSongTime();

  @Override
  float getVolume();

  /**
   * Both application and clientInfo are declared nullable, while the two strings carry no
   * annotation.
   */
  @Override
  int init(String str, String str2, @Nullable Application application, @Nullable ClientInfo clientInfo);

  @Override
  boolean isCollection();

  @Override
  boolean isPlaying();

  @Override
  boolean isSupportPlay();

  @Override
  int loopPlayMode();

  @Override
  int next();

  @Override
  int pause();

  @Override
  int play();

  @Override
  int playIndex(int i);

  /**
   * function1 is a Kotlin function from a boxed Integer to Boolean; both it and the list must be
   * non-null.
   */
  @Override
  void playList(@NonNull List<? extends Data$Song> list, int i, @NonNull Function1<? super Integer, Boolean> function1);

  @Override
  void playSingSong(@NonNull String str, @NonNull String str2, @NonNull Function1<? super Integer, Boolean> function1);

  @Override
  int previous();

  /**
   * Hands the raw Retrofit ResponseBody to callback, leaving parsing to the caller.
   */
  @Override
  void queryCommonInfo(String str, String str2, int i, String str3, Callback<ResponseBody> callback);

  /**
   * Each register method has an unRegister counterpart taking the same listener type, so callers
   * should pass the same instance to both.
   */
  @Override
  void registerPlayInfoListener(PlayInfoListener infoListener);

  @Override
  void registerPlayStateListener(PlayerListener playerListener);

  @Override
  void search(String str, ResultCallback<Integer> callback);

  @Override
  int seek(int i);

  @Override
  int seekIndex(long i);

  @Override
  void setAllowPlayWhenLossFocus(boolean z);

  @Override
  int setPlayMode(int i);

  @Override
  void setRequestAudioFocus(boolean z);

  @Override
  boolean setVolume(float f);

  @Override
  void syncPlayInfo();

  @Override
  void unRegisterPlayInfoListener(PlayInfoListener infoListener);

  @Override
  void unRegisterPlayStateListener(PlayerListener playerListener);
}
