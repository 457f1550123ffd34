package com.sysato.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sysato.networklib.config.HostConfig;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import unnamed.ConfigRequest;
import unnamed.NetworkManager;
import unnamed.RemoteConfigCache;

/** Cached remote values are read through the typed getters: their parse rules and fallbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigServiceTest {

    private static boolean initialized;

    @Before
    public void init() {
        // init may run once per process.
        if (initialized) return;
        initialized = true;
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        NetworkManager.INSTANCE.init(RuntimeEnvironment.getApplication(), new NetworkManager.Config2(
                new HostConfig.Builder(new HostConfig.HostEntry("https://api", "https://api-qa", "https://api-dev"),
                        HostConfig.Env.PROD).build()));
        RemoteConfigService.init(RuntimeEnvironment.getApplication(), new ConfigRequest.Builder("test").build());
    }

    private static void cache(String key, String value) {
        RemoteConfigCache.INSTANCE.setRemoteConfigItem(Collections.singletonMap(key, value));
    }

    @Test
    public void booleanAcceptsOneTrueZeroMinusOneFalseAndFallsBackOtherwise() {
        cache("b1", "1");
        cache("b2", "TRUE");
        cache("b3", "-1");
        cache("b4", "False");
        cache("b5", "yes");
        assertTrue(RemoteConfigService.getBoolean("b1", false));
        assertTrue(RemoteConfigService.getBoolean("b2", false));
        assertFalse(RemoteConfigService.getBoolean("b3", true));
        assertFalse(RemoteConfigService.getBoolean("b4", true));
        assertTrue(RemoteConfigService.getBoolean("b5", true));
        assertFalse(RemoteConfigService.getBoolean("missing", false));
    }

    @Test
    public void numbersAreTrimmedAndAFaultyValueGivesTheDefault() {
        cache("i1", " 42 ");
        cache("i2", "4.2");
        cache("l1", "9000000000");
        cache("d1", " 2.5");
        assertEquals(42, RemoteConfigService.getInt("i1", 0));
        assertEquals(7, RemoteConfigService.getInt("i2", 7));
        assertEquals(9_000_000_000L, RemoteConfigService.getLong("l1", 0L));
        assertEquals(2.5, RemoteConfigService.getDouble("d1", 0.0), 0.0);
        assertEquals("dflt", RemoteConfigService.getString("missing", "dflt"));
    }
}
