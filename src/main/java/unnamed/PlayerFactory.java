/*
 * Builds ExoPlayer instances on a given track selector. In test builds, system properties can
 * force the highest or the lowest bitrate. Auto quality switching swaps in a load control taken
 * from MediaManager. The new player then has wrong-thread exceptions turned off by reflection.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

import com.sysato.digital.player.MediaManager;
import com.sysato.digital.player.PlayController2;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * ExoPlayer 实例工厂
 *
 */
public final class PlayerFactory {

    /**
     * Shorthand for building a player with auto quality switching turned off.
     */
    public static ExoPlayer createPlayer(Context context, DefaultTrackSelector trackSelector, PlayController2.PrepareParams params) {
        return createPlayer(context, trackSelector, false, params);
    }

    public static ExoPlayer createPlayer(Context context, DefaultTrackSelector trackSelector, boolean isAutoSwitchQuality, PlayController2.PrepareParams params) {
        // The highest-bitrate property is checked first, so when both are set the highest bitrate
        // wins; when neither is set, the selector is left as given.
        if (BuildUtils.INSTANCE.getForTest()) {
            if (SystemPropertyUtils.getSystemPropertyBoolean("debug.usr.global.media.player.force.highestbitrate", false)) {
                // buildUponParameters keeps the selector's other settings; each branch sets one
                // force flag and clears the other.
                trackSelector.setParameters(trackSelector.buildUponParameters()
                        .setForceHighestSupportedBitrate(true)
                        .setForceLowestBitrate(false)
                        .build());
            } else if (SystemPropertyUtils.getSystemPropertyBoolean("debug.usr.global.media.player.force.lowestbitrate", false)) {
                trackSelector.setParameters(trackSelector.buildUponParameters()
                        .setForceHighestSupportedBitrate(false)
                        .setForceLowestBitrate(true)
                        .build());
            }
        }
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context).setTrackSelector(trackSelector);
        if (isAutoSwitchQuality) {
            // Only auto-switching players take this load control; the others keep the builder's
            // default.
            playerBuilder.setLoadControl(MediaManager.getSystemPropertyOnlineParamLoadControl());
        }
        ExoPlayer player = playerBuilder.build();
        // The training reads the player from its AI and report threads (AiOperationHandler, AsyncTaskUtils), which the
        // ExoPlayer this code was written for allowed with a warning; 2.19.1 throws there unless told not to.
        try {
            // getDeclaredMethod searches only the player's runtime class, not its superclasses. If
            // the method is missing or the call fails, the error is logged and the player is still
            // returned with its default thread checking.
            Method throwsWhenUsingWrongThread = player.getClass().getDeclaredMethod("setThrowsWhenUsingWrongThread", boolean.class);
            throwsWhenUsingWrongThread.setAccessible(true);
            throwsWhenUsingWrongThread.invoke(player, false);
        } catch (ReflectiveOperationException e) {
            AppLog.error("PlayerFactory", "setThrowsWhenUsingWrongThread: %s", e);
        }
        return player;
    }
}
