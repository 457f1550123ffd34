package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Message;

import com.dortenia.gpadc.ssddemo.AiController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiOperationHandlerTest {

    @Test
    public void aRestartWithoutHandleNameIsHandled() {
        AppContext.init(RuntimeEnvironment.getApplication());
        AiOperationHandler handler = new AiOperationHandler(AiController.INSTANCE);
        // What restartAi(null) queues: MSG_RESTART_AI with no handle name.
        Message message = Message.obtain(null, 1003);
        assertTrue(handler.handleMessage(message));
    }
}
