package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.dialog.member.MemberBuyDialog;
import com.sysato.taurus_common.dialog.member.UnFreezeMemberDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * MemberBuyHelper.memberBuy, which the membership gates call: a non-member gets the buy dialog; a frozen mini member is
 * sent to unfreezing instead, which the stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class MemberBuyHelperTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static <T> T shown(Class<T> type) {
        Dialog latest = ShadowDialog.getLatestDialog();
        return type.isInstance(latest) && latest.isShowing() ? type.cast(latest) : null;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void frozenMiniMemberGoesToUnfreezingWhichIsKeptAndOthersToBuying() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        Activity main = StartProgram.launch(null);

        MemberBuyHelper.Companion.memberBuy(main, "course_detail", "");
        await(() -> shown(MemberBuyDialog.class) != null);
        assertNotNull(shown(MemberBuyDialog.class));
        shown(MemberBuyDialog.class).dismiss();

        // A monthly member whose family membership is frozen, as the stand-in and the stored profile say.
        String accountId = user.get("accountId").getAsString();
        StandInServer.start().makeMember(accountId);
        user.addProperty("memberFrozen", true);
        UserManager.getInstance().setPersonalInfo(GsonHolder.getParser().fromJson("{\"accountId\":\"" + accountId + "\","
                + "\"userMember2\":{\"effectiveMemberType\":\"MINI\",\"effectiveUserMember\":{\"accountId\":\"" + accountId
                + "\",\"status2\":\"ACTIVATED\",\"memberType\":\"MINI\"},\"hasFrozenFamilyMember\":true}}", PersonalInfo.class));

        MemberBuyHelper.Companion.memberBuy(main, "course_detail", "");
        await(() -> find(main.getWindow().getDecorView(), UnFreezeMemberDialog.class) != null);
        UnFreezeMemberDialog unfreeze = find(main.getWindow().getDecorView(), UnFreezeMemberDialog.class);
        assertNotNull(unfreeze);
        assertNull(shown(MemberBuyDialog.class));

        unfreeze.getBinding().unFreezeMember.performClick();
        await(() -> !user.get("memberFrozen").getAsBoolean());
        assertFalse(user.get("memberFrozen").getAsBoolean());
        assertTrue(user.get("member").getAsBoolean());
    }
}
