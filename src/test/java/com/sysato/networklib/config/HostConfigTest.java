package com.sysato.networklib.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sysato.networklib.config.HostConfig.Env;
import com.sysato.networklib.config.HostConfig.HostEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Each entry's host is chosen by the config's environment; names are kept once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostConfigTest {
    private static HostConfig config(Env env) {
        return new HostConfig.Builder(new HostEntry("https://api", "https://api-qa", "https://api-dev"), env)
                .addHostEntry("h5", new HostEntry("https://h5", "https://h5-qa", "https://h5-dev"))
                .build();
    }

    @Test
    public void eachEnvironmentPicksItsHostOfEveryEntry() {
        assertEquals("https://h5", config(Env.PROD).getHost("h5"));
        assertEquals("https://h5-qa", config(Env.QA).getHost("h5"));
        assertEquals("https://h5-dev", config(Env.DEV).getHost("h5"));
        assertEquals("https://api", config(Env.PROD).getDefaultHost());
        assertEquals("https://api-qa", config(Env.QA).getDefaultHost());
        assertEquals("https://api-dev", config(Env.DEV).getDefaultHost());
        assertEquals(Arrays.asList("https://api-qa", "https://h5-qa"), config(Env.QA).getAllHost());
    }

    @Test
    public void unknownNameHasNoHostAndARepeatedNameKeepsTheFirstEntry() {
        HostConfig config = config(Env.PROD);
        assertNull(config.getHost("mall"));

        config.addHostEntry("h5", new HostEntry("https://other", "https://other-qa", "https://other-dev"));

        assertEquals("https://h5", config.getHost("h5"));
    }
}
