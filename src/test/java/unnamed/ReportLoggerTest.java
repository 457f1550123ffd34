package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.aliyun.sls.android.producer.Log;
import com.sysato.taurus.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * Job 40: the app's own log line at start ("launch_app" from the splash screen) goes through LogReportBridge to the
 * log reporter that the app's analytics task installs; its log client is made with the token that the reporter
 * fetches from the server stand-in (log/get-token), and keeps the line.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportLoggerTest {

    @Test
    public void launchLogIsReportedWithTheFetchedToken() throws Exception {
        server.StandInServer.start();
        StartProgram.launch(null);

        LogProducerHolder client = null;
        boolean launchLogged = false;
        for (int i = 0; i < 100 && !launchLogged; i++) {
            ShadowLooper.idleMainLooper();
            client = LogClientHolder.INSTANCE.getOrCreate(LogType.Log, () -> null);
            if (client != null) {
                List<Log> logs = client.getLogProducerClient().getLogs();
                for (Log log : logs) {
                    launchLogged |= String.valueOf(log.getContent()).contains("launch_app");
                }
            }
            Thread.sleep(50);
        }
        assertNotNull("no log client was made", client);
        assertTrue(String.valueOf(client.getLogProducerClient().getLogs()), launchLogged);
        assertEquals("STS.log-ak-1", client.getLogProducerConfig().get("accessKeyId"));
        assertEquals("log-sk-1", client.getLogProducerConfig().get("accessKeySecret"));
        assertEquals("log-security-token-1", client.getLogProducerConfig().get("securityToken"));
    }

    @Test
    @Config(application = Application.class)
    public void aFailedTokenFetchDoesNotHoldBackAClearedOrOtherProvider() {
        long later = System.currentTimeMillis() / 1000 + 3600;
        StsTokenProvider failing = new StsTokenProvider() {
            private int calls;

            @Override
            protected FederationToken fetchToken() {
                return ++calls <= 3 ? null : new FederationToken("STS.log-ak-2", "log-sk-2", "log-security-token-2", later);
            }
        };
        StsTokenProvider other = new StsTokenProvider() {
            @Override
            protected FederationToken fetchToken() {
                return new FederationToken("STS.log-ak-3", "log-sk-3", "log-security-token-3", later);
            }
        };
        // Three failed fetches put the next try at least 22 s away, past the 10 s early refresh, and
        // the returned placeholder's expiration tells the caller when to ask again.
        FederationToken placeholder = null;
        for (int i = 0; i < 3; i++) {
            placeholder = failing.getFederationToken(true);
        }
        assertTrue(placeholder.getExpiration() * 1000 - 10000 > System.currentTimeMillis());
        // Another provider and a cleared one fetch at once.
        assertEquals("STS.log-ak-3", other.getFederationToken().getTempAK());
        failing.clear();
        assertEquals("STS.log-ak-2", failing.getFederationToken().getTempAK());
    }
}
