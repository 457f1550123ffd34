package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.aliyun.sls.android.producer.Log;
import com.sysato.taurus.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}
