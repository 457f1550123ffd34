package com.sysato.virgo.training.continuous;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.sysato.virgo.app.VirgoApplication;
import com.sysato.virgo.training.continuous.data.TimelineController;
import com.sysato.virgo.training.continuous.entity.RankChangeEvent;
import com.sysato.virgo.training.continuous.entity.RankItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import unnamed.AppContext;
import unnamed.EventBus;
import unnamed.VirgoApi;

/** In stadium mode, overtaking at least three people sends a barrage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StadiumBarrageComponentTest {

    @Test
    public void overtakingThreePeopleSendsABarrage() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        VirgoApi api = (VirgoApi) Proxy.newProxyInstance(VirgoApi.class.getClassLoader(), new Class<?>[]{VirgoApi.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return Observable.never();
                });
        Field apiField = VirgoApplication.class.getDeclaredField("virgoApiService");
        apiField.setAccessible(true);
        Object realApi = apiField.get(null);
        apiField.set(null, api);
        // The controller only supplies the course (none here); it is made without its training.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        TimelineController timeline = (TimelineController) ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(TimelineController.class);

        StadiumBarrageComponent component = new StadiumBarrageComponent(new FrameLayout(RuntimeEnvironment.getApplication()), timeline);
        component.start();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().post(rankOf("10"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        EventBus.getDefault().post(rankOf("5"));
        shadowOf(Looper.getMainLooper()).idle();
        component.release();
        apiField.set(null, realApi);

        assertTrue(calls.toString(), calls.contains("sendStadiumBarrage"));
    }

    private static RankChangeEvent rankOf(String rank) {
        return new RankChangeEvent(Collections.singletonList(
                new RankItemInfo(rank, null, "me", 0f, false, false, false, true, false)), null);
    }
}
