package com.sysato.virgo.media;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.media.SoundPool;

import com.sysato.virgo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppContext;

/** The id play returns stops the sound it started, once loaded and on a later play. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = SoundPlayerTest.StreamSoundPool.class)
public class SoundPlayerTest {

    /** Gives each played stream its own id, as the platform does, and keeps the ids stopped. */
    @Implements(SoundPool.class)
    public static class StreamSoundPool extends ShadowSoundPool {
        static StreamSoundPool last;
        final List<Integer> stopped = new ArrayList<>();
        private int nextStreamId = 100;

        @Implementation
        @Override
        protected void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
            super.setOnLoadCompleteListener(listener);
            last = this;
        }

        @Implementation
        @Override
        protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate) {
            super._play(soundID, leftVolume, rightVolume, priority, loop, rate);
            return nextStreamId++;
        }

        @Implementation
        protected void stop(int streamID) {
            stopped.add(streamID);
        }
    }

    @Test
    public void stopHaltsTheStreamThatPlayStarted() {
        AppContext.init(RuntimeEnvironment.getApplication());
        SoundPlayer player = new SoundPlayer.Builder().build();

        int first = player.play(R.raw.together_photo_seal, 1f);
        StreamSoundPool.last.notifyResourceLoaded(R.raw.together_photo_seal, true);
        player.stop(first);
        int second = player.play(R.raw.together_photo_seal, 1f);
        player.stop(second);

        assertEquals(Arrays.asList(100, 101), StreamSoundPool.last.stopped);
    }
}
