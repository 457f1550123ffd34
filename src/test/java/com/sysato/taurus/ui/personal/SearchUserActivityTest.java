package com.sysato.taurus.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.app.TaurusApplication;
import com.sysato.taurus.entity.SearchUserInfo;
import com.sysato.taurus.ui.home.PersonalFragment;
import com.sysato.taurus.ui.main.home.MainActivity;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ItemSearchUserInfoBinding;
import unnamed.ObservableItemList;
import unnamed.PrivacyAgreementManager;

/**
 * User search: its page binds through the mapper, typing shows the clear button and clearing empties the box and hides
 * it; a bound row follows a change of its user; opened from the Mine tab, a search lists the stand-in's matching users and a search nobody matches shows the
 * empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchUserActivityTest {
    @Test
    public void typingShowsTheClearButtonWhichEmptiesTheSearchBox() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        SearchUserActivity activity = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        EditText search = activity.findViewById(R.id._id_7f0a030d);
        View clear = activity.findViewById(R.id._id_7f0a0505);

        search.setText("ann");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // A paste far over the limit is cut to its first 100 characters.
        search.setText("a".repeat(5000));
        assertEquals(100, search.getText().length());

        // The clear button ignores clicks within a second of the last one (the clock starts near zero).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void aBoundRowShowsTheNewUserWhenItsUserChanges() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_search_user_info, null);
        ItemSearchUserInfoBinding binding = new ItemSearchUserInfoBinding(null, row);
        SearchUserInfo first = new SearchUserInfo();
        first.username = "Coach Mia";
        ObservableItemList item = new ObservableItemList(null, first);
        binding.setViewModel(item);
        binding.executePendingBindings();

        SearchUserInfo next = new SearchUserInfo();
        next.username = "Coach Ravi";
        item.userInfo.set(next);
        binding.executePendingBindings();
        assertEquals("Coach Ravi", ((TextView) row.findViewById(R.id.iv_pri)).getText().toString());
    }

    @Test
    @Config(application = TaurusApplication.class, instrumentedPackages = "com.weibo.ssosdk")
    public void searchFromTheMineTabListsTheMatchingUsersOrTheEmptyState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.tab_item_mine);
        shadowOf(Looper.getMainLooper()).idle();
        PersonalFragment mine = (PersonalFragment) main.getSupportFragmentManager().findFragmentById(R.id.flMain);
        mine.getBinding().linearContainerE.performClick();
        Intent next = StartProgram.awaitNextStartedActivity(app);
        assertEquals(SearchUserActivity.class.getName(), next.getComponent().getClassName());
        SearchUserActivity activity = Robolectric.buildActivity(SearchUserActivity.class, next).setup().get();
        EditText search = activity.findViewById(R.id._id_7f0a030d);
        View empty = activity.findViewById(R.id._id_7f0a071a);

        search.setText("coach");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> texts = awaitText(activity, "Coach Mia");
        assertTrue(texts.toString(), texts.contains("Coach Ravi"));
        assertTrue(texts.toString(), !texts.contains("Lena Park"));
        assertEquals(View.GONE, empty.getVisibility());

        search.setText("nobody");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (long end = System.currentTimeMillis() + 5000; empty.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(!StartProgram.visibleTexts(activity.getWindow().getDecorView()).contains("Coach Mia"));
    }

    private static List<String> awaitText(SearchUserActivity activity, String text) throws InterruptedException {
        List<String> texts = StartProgram.visibleTexts(activity.getWindow().getDecorView());
        for (long end = System.currentTimeMillis() + 5000; !texts.contains(text) && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            texts = StartProgram.visibleTexts(activity.getWindow().getDecorView());
        }
        assertTrue(text + " not in " + texts, texts.contains(text));
        return texts;
    }
}
