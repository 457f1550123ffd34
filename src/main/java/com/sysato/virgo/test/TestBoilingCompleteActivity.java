/*
 * Manual preview screen for the stadium result, ranking, vote, barrage, stage and segment widgets.
 * onCreate binds the layout's views and at once renders a total-result view. Each public method
 * that takes a View matches the layout onClick signature; it builds hand-made data and pushes it
 * into one widget, either through that widget's show or view-model calls or by posting an event on
 * the default EventBus. Three methods drive repeated updates through Handlers on the calling
 * thread's looper: barrages, segment progress, and ranking refreshes. Ranking state in rankEntries
 * and friendIds persists between refreshes, so scores accumulate.
 */
package com.sysato.virgo.test;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sysato.virgo.R;
import com.sysato.virgo.barrage.BarrageInfo;
import com.sysato.virgo.base.BaseActivity;
import com.sysato.virgo.entity.BookingContentInfo;
import com.sysato.virgo.entity.ContinuousResult;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.RankItem;
import com.sysato.virgo.entity.SeriesInfo;
import com.sysato.virgo.entity.UserInfo;
import com.sysato.virgo.entity.VerseRankInfo;
import com.sysato.virgo.entity.VoteInfo;
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel;
import com.sysato.virgo.training.continuous.StadiumBarrageView;
import com.sysato.virgo.training.continuous.StadiumCourseRankView;
import com.sysato.virgo.training.continuous.cache.RoomUsersCache;
import com.sysato.virgo.training.continuous.complete.StadiumCompleteView;
import com.sysato.virgo.training.continuous.complete.StadiumReserveView;
import com.sysato.virgo.training.continuous.complete.StadiumTotalResultView;
import com.sysato.virgo.training.continuous.entity.ContinuousRankInfo;
import com.sysato.virgo.training.continuous.entity.SkeletonMessage;
import com.sysato.virgo.training.continuous.entity.StageShowTextType;
import com.sysato.virgo.training.continuous.entity.StageShowType;
import com.sysato.virgo.training.continuous.entity.StageUser;
import com.sysato.virgo.training.continuous.entity.StageUserMessage;
import com.sysato.virgo.training.continuous.stage.StageView;
import com.sysato.virgo.training.continuous.summary.StadiumRankView;
import com.sysato.virgo.training.continuous.summary.StadiumVoteCountView;
import com.sysato.virgo.training.continuous.summary.StadiumVoteView;
import com.sysato.virgo.training.continuous.viewmodel.StadiumCompleteViewModel;
import com.sysato.virgo.training.model.CourseStageType;
import com.sysato.virgo.training2.TrainingViewModel;
import com.sysato.virgo.training2.subsection.StadiumSegmentComponentView;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;
import com.dortenia.gpadc.ssddemo.AiController;
import com.dortenia.gpadc.ssddemo.AiView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import java.util.stream.Collectors;

import unnamed.EventBus;
import unnamed.RoundSummaryViewModel;
import unnamed.FontLoader;
import unnamed.ConnectionManager;
import unnamed.AppLog;
import unnamed.BuildUtils;
import unnamed.UserInfoRepository;

public class TestBoilingCompleteActivity extends BaseActivity {
    private final String tag = "TestBoilingCompleteActivity";
    private LinearLayout boilingContainer;
    private StadiumVoteCountView voteCountView;

    /**
     * Running vote totals, raised by testAddLeft and testAddRight and never reset.
     */
    private int testLeftScore = 0;
    private int testRightScore = 0;
    /**
     * Number of ranking refreshes so far; showRank's handler stops rescheduling at 10000, which at
     * 5 s apart is roughly 13.9 hours.
     */
    private int rankRefreshCount = 0;
    /**
     * Index of the next barrage to send; changeBarrage resets it to 0 on each click.
     */
    private int barrageCount = 0;

    private AiController aiController;

    private StadiumBarrageView barrageView;
    private ContinuousTrainingViewModel trainingViewModel;
    private FontDelegateLottieAnimationView ripplesAnimView;
    private TextView rankTextView;
    private StageView stageView;
    /**
     * Round number put into each stage message; starts at 1 and grows by one per showStage call.
     */
    private int stageRound = 1;

    private StadiumSegmentComponentView segmentView;
    private Handler rankHandler;
    /**
     * Assigned only in showRank; changeRank and testRank dereference it, so showRank must run
     * first.
     */
    private StadiumCourseRankView courseRankView;


    /**
     * Simulated players, empty until the first testRank call fills it; later calls add to the
     * scores and re-sort this list in place.
     */
    private List<RankEntry> rankEntries = new ArrayList<>();
    /**
     * Enter orders, as strings, chosen as friends on the first testRank call.
     */
    private List<String> friendIds = new ArrayList<>();
    /**
     * Enter order registered as the current user; it is never added to friendIds.
     */
    private int myEnterOrder = 10;
    private int rankPlayerCount = 30;

    /**
     * Mutable pair of one simulated player's enter order and cumulative score; the boxed Integer
     * score is unboxed and reboxed by each += in testRank.
     */
    class RankEntry{
        Integer enterOrder;
        Integer score;

        public RankEntry(Integer enterOrder, Integer score) {
            this.enterOrder = enterOrder;
            this.score = score;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_boiling_complete);

        boilingContainer = findViewById(R.id.boilingComplete);
        voteCountView = findViewById(R.id.vote_count);
        barrageView = findViewById(R.id.barrage_view);
        ripplesAnimView = (FontDelegateLottieAnimationView) findViewById(R.id.lottie_water_ripples_avatar);
        rankTextView = findViewById(R.id.tv_rank);
        stageView = findViewById(R.id.stage_view);
        segmentView = findViewById(R.id.segment_view);

        AiView aiView = findViewById(R.id.ai_view);
        // The AI debug view is enabled only when BuildUtils reports AI debugging on.
        aiView.setEnabled(BuildUtils.INSTANCE.getAiDebug());
        aiController = AiController.INSTANCE;
        // The total-result preview appears as soon as the screen opens; the container is passed
        // only to fill the View parameter.
        testShowTotal(boilingContainer);

        // Logs two text-width measurements at startup.
        testTextWidth();

        // When there is no active connection, trainingViewModel stays null; testShow, showRank and
        // showStage read this field, so they rely on a connection existing at creation.
        if (ConnectionManager.getInstance().getActiveConnection() != null) {
            trainingViewModel = new ContinuousTrainingViewModel(ConnectionManager.getInstance().getActiveConnection());
        }
    }

    /**
     * 展示单个md计分
     */
    public void testShowTotal(View view) {
        // Added on top of whatever the container already holds; unlike testShowRank and testShow,
        // nothing is removed first.
        StadiumTotalResultView stadiumCompleteView = new StadiumTotalResultView(this, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        boilingContainer.addView(stadiumCompleteView, params);
        StadiumCompleteViewModel viewModel = new StadiumCompleteViewModel();

        ContinuousResult continuousResult = new ContinuousResult();
        ContinuousResult.EncourageTitle encourageTitle = new ContinuousResult.EncourageTitle();
        encourageTitle.setAnimationUrl("https://oss.example/CONTENT/ae0a32b52dde4566b9a8159e81020386.json");
        encourageTitle.setTitleImageUrl("https://oss.example/CONTENT/e1b879cff599471782a1dfd4806ee42e.png");
        continuousResult.setEncourageTitle(encourageTitle);
        continuousResult.setCalories(100L);
        continuousResult.setDuration(10000L);

        viewModel.setContinuousResult(continuousResult);

        stadiumCompleteView.show(viewModel, -1);


    }

    /**
     * 展示单个md排名
     */
    public void testShowRank(View view) {
        boilingContainer.removeAllViews();
        StadiumRankView stadiumCompleteView = new StadiumRankView(this, null);
        boilingContainer.addView(stadiumCompleteView);

        RoundSummaryViewModel continuousTrainingViewModel = new RoundSummaryViewModel();

        // The view is shown before any rank data exists; the data arrives later through the view
        // model and the notifyChange call at the end.
        stadiumCompleteView.show(continuousTrainingViewModel, 3);

        VerseRankInfo rankInfo = new VerseRankInfo();
        rankInfo.setWorldRank(new ArrayList<>());
        int myPosition = 4;
        rankInfo.setMyPosition(myPosition);
        // Builds ten items at positions 1 to 10, all scored "100"; only index myPosition - 1 = 3,
        // the item at position 4, gets an account id and name, so it matches myPosition.
        for (int i = 0; i < 10; i++) {
            RankItem rankItem = new RankItem();
            rankItem.setPosition(i + 1);
            if (i == rankInfo.getMyPosition() - 1) {
                rankItem.setAccountId("1390622818976903169");
                rankItem.setUsername("Ggggghgfghjjjoo");
            }
            rankItem.setScore("100");
            rankInfo.getWorldRank().add(rankItem);
        }
        stadiumCompleteView.getMViewModel().setRankInfo(rankInfo);
        stadiumCompleteView.getMViewModel().getMDataChange().notifyChange();
    }
    /**
     * 展示单个md投票
     */
    public void testShowVote(View view) {
        boilingContainer.removeAllViews();
        StadiumVoteView stadiumCompleteView = new StadiumVoteView(this, null);
        boilingContainer.addView(stadiumCompleteView);

        RoundSummaryViewModel continuousTrainingViewModel = new RoundSummaryViewModel();
        VoteInfo voteInfo = new VoteInfo();
        // Two options, one with a long singer name and one with a short one.
        List<VoteInfo.Option> options = new ArrayList<>();
        VoteInfo.Option option = new VoteInfo.Option();
        option.setMusicName("aaaa");
        option.setMusicSinger("abcdefghijklmnopqrstuvwxyzhahah");
        options.add(option);
        VoteInfo.Option option2 = new VoteInfo.Option();
        option2.setMusicName("bbbbb");
        option2.setMusicSinger("abcde");
        options.add(option2);
        voteInfo.setOptions(options);
        continuousTrainingViewModel.setMVoteInfo(voteInfo);

        stadiumCompleteView.show(continuousTrainingViewModel, 5);
    }

    public void testShowComplete(View view) {
        StadiumCompleteView stadiumCompleteView = new StadiumCompleteView(this, null);
        boilingContainer.addView(stadiumCompleteView);

        // Builds its own view model from the active connection instead of using the field, and
        // gives it a course whose stadium start time is now.
        ContinuousTrainingViewModel continuousTrainingViewModel = new ContinuousTrainingViewModel(ConnectionManager.getInstance().getActiveConnection());
        continuousTrainingViewModel.courseInfo = new CourseInfo();
        BookingContentInfo bookingContentInfo = new BookingContentInfo();

        continuousTrainingViewModel.courseInfo.bookingContentInfo = bookingContentInfo;
        continuousTrainingViewModel.courseInfo.bookingContentInfo.setStadium(new BookingContentInfo.BookingExt());
        continuousTrainingViewModel.courseInfo.bookingContentInfo.getStadium().setStartTime(System.currentTimeMillis());

        stadiumCompleteView.show(continuousTrainingViewModel);
    }

    /**
     * Measures "1000+" twice and logs both widths. The first uses the TextView's own paint after
     * TextView.setTextSize(14), which counts in sp and is scaled. The second uses a new TextView's
     * paint set directly to 14 px, with tabular figures, fake bold, anti-aliasing and the screen
     * density.
     */
    private void testTextWidth() {
        rankTextView.setTextSize(14.0F);
        Typeface tf = FontLoader.getFont(this,"gotham_bold");
        rankTextView.setTypeface(tf);
        AppLog.i("TestBoiling","width:" + rankTextView.getPaint().measureText("1000+"));
        TextView tv = new TextView(this);
        tv.getPaint().setFontFeatureSettings("tnum");
        tv.getPaint().setAntiAlias(true);
        tv.getPaint().setTextSize(14.0F);
        tv.getPaint().setFakeBoldText(true);
        tv.getPaint().density = getResources().getDisplayMetrics().density;
        Typeface tro = FontLoader.getFont(this,"gotham_bold");
        tv.getPaint().setTypeface(tro);
        AppLog.i("TestBoiling","width2:" + tv.getPaint().measureText("1000+"));
    }


    public void showReserve() {
        StadiumReserveView stadiumCompleteView = new StadiumReserveView(this, null);
        // Full width, wrap-content height, aligned to the end edge of the container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;

        boilingContainer.addView(stadiumCompleteView, params);
        stadiumCompleteView.show(new SeriesInfo("944", true, "test"), aiController, 2);
    }

    public void preSendBarrage(View view) {
        BarrageInfo barrageInfo = new BarrageInfo();
        barrageInfo.id = "1111";

        barrageInfo.send = new BarrageInfo.BarrageUserInfo();
        // The sender is the current user from UserInfoRepository, so a user must be loaded.
        barrageInfo.send.uid = UserInfoRepository.getInstance().getUserInfo().accountId;
        barrageInfo.text = "优先级测试";
        barrageInfo.label = BarrageInfo.LabelType.system_quick;
        barrageInfo.type = BarrageInfo.Type.preset_word;
        barrageInfo.scene = "stadium";
        barrageInfo.from = "taurus";

        // Delivered to subscribers of the default EventBus rather than to a view directly.
        EventBus.getDefault().post(barrageInfo);
    }

    /**
     * Binds barrageView to a fresh view model and sets its training status to 20 before any
     * barrage is sent.
     */
    public void changeBarrage(View view) throws InterruptedException {
        ContinuousTrainingViewModel trainingViewModel = new ContinuousTrainingViewModel(ConnectionManager.getInstance().getActiveConnection());
        barrageView.init(trainingViewModel);
        trainingViewModel.trainingState.status.set(20);

        barrageCount = 0;

        // sends up to 200 test barrages, one every 500 ms
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                sendBarrage(barrageCount);
                barrageCount++;
                // The first message fires after 100 ms and later ones 500 ms apart, so 200
                // barrages take about 0.1 + 199 × 0.5 ≈ 99.6 s.
                if (barrageCount < 200) sendEmptyMessageDelayed(0, 500);
            }
        };
        handler.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * Needs courseRankView from showRank. It clears the view, then sends one ranking of 45
     * players: enter orders 1 to 45, all scored 500, with the current user registered at enter
     * order 44.
     */
    public void changeRank(View view) {
        courseRankView.clean();
        RoomUsersCache.INSTANCE.setCurrentUserEnterOrder(44);
        ContinuousRankInfo continuousRankInfo = new ContinuousRankInfo();
        List<Integer> enterOrders = new ArrayList<>();

        for (int i = 1; i <= 45; i++ ) {
            enterOrders.add(i);
        }
        continuousRankInfo.setEnterOrders(enterOrders);
        List<Float> enterScores = new ArrayList<>();
        for (int i = 1; i <= 45; i++ ) {
            enterScores.add(500.f);
        }
        continuousRankInfo.setScores(enterScores);

        courseRankView.getRankViewModel().receiveMqttRankMsg(continuousRankInfo);
    }

    /**
     * Picks the barrage shape from the count: even counts give a short user barrage; odd multiples
     * of 3 give a long one with textCheck 2; all others give a verse_selected barrage. For
     * example, 0 and 6 take the first branch, 3 and 9 the second, and 1, 5 and 7 the third. Every
     * shape uses scene "stadium".
     */
    private void sendBarrage(int barrageCount) {
        BarrageInfo barrageInfo = new BarrageInfo();
        barrageInfo.id = "1111";
        if (barrageCount % 2 == 0) {
            barrageInfo.type = BarrageInfo.Type.ugc_word;
            barrageInfo.label = BarrageInfo.LabelType.ugc_word;
            barrageInfo.text = "这是内容这是内容这是内容这" + barrageCount;
            barrageInfo.send = new BarrageInfo.BarrageUserInfo();
            barrageInfo.send.uname = "这是名字";
            barrageInfo.send.avatar = "";

            barrageInfo.receive = new BarrageInfo.BarrageUserInfo();
            barrageInfo.receive.uname = "我是中国人你是什么尼我是中国人啊呀";
        } else if (barrageCount % 3 == 0) {
            barrageInfo.textCheck = 2;
            barrageInfo.type = BarrageInfo.Type.ugc_word;
            barrageInfo.label = BarrageInfo.LabelType.ugc_word;
            barrageInfo.text = "这是内容这是内容这是内容这是内容这是内容这是内容这是内容这是内容" + barrageCount;
            barrageInfo.send = new BarrageInfo.BarrageUserInfo();
            barrageInfo.send.uname = "这是名字这是名字这是名字这是名字这是名字";
            barrageInfo.send.avatar = "";

            barrageInfo.receive = new BarrageInfo.BarrageUserInfo();
            barrageInfo.receive.uname = "我是中国人你是什么尼我是中国人啊呀";
        } else {
            barrageInfo.type = BarrageInfo.Type.verse_selected;
            barrageInfo.label = BarrageInfo.LabelType.verse_selected;
            barrageInfo.text = "Ludwig Van Beenthovend what a music";
            barrageInfo.send = new BarrageInfo.BarrageUserInfo();
            barrageInfo.send.uname = "tester";
        }
        barrageInfo.scene = "stadium";
        AppLog.i("TestBoiling","sendBarrage");
        EventBus.getDefault().post(barrageInfo);
    }

    public void testAddLeft(View view) {
        // Pre-increment, so the first click shows 1 to 0.
        voteCountView.show(++testLeftScore, testRightScore);
    }


    public void testAddRight(View view) {
        voteCountView.show(testLeftScore, ++testRightScore);
    }

    public void testLeftWin(@androidx.annotation.NonNull View view) {
        // Fixed 1 to 0 result, independent of the running totals.
        voteCountView.showWin(true, 1, 0);
    }

    public void testRightWin(View view) {
        voteCountView.showWin(false ,0, 1);
    }

    /**
     * Clears the container and shows the complete view driven by the field view model created in
     * onCreate.
     */
    public void testShow(@androidx.annotation.NonNull View view) {
        boilingContainer.removeAllViews();
        StadiumCompleteView stadiumCompleteView = new StadiumCompleteView(this, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        boilingContainer.addView(stadiumCompleteView, params);


        stadiumCompleteView.show(trainingViewModel);
    }

    private void showImgLottie() {   new TestImgLottie().loadImg(this, ripplesAnimView); }

    /**
     * The first call only builds the players and shows the rank view, with no rank message; rank
     * data first reaches the view on the second call.
     */
    private void testRank(ContinuousTrainingViewModel trainingViewModel) {
        ContinuousRankInfo continuousRankInfo = new ContinuousRankInfo();
        if (rankEntries.isEmpty()) {
            // first call: build the player list with random scores and friends
            Random random = new Random();
            RoomUsersCache.INSTANCE.setCurrentUserEnterOrder(myEnterOrder);
            for (int i = 0; i < rankPlayerCount; i++) {
                // nextInt(1000) % 5 == 1 holds for 200 of the 1000 values (1, 6, …, 996), so each
                // player has a 20% chance to be a friend. Enter orders run 1 to 30 and skip
                // myEnterOrder.
                if (random.nextInt(1000) % 5 == 1) {
                    if (i+1 != myEnterOrder) {
                        friendIds.add(String.valueOf(i+1));
                    }
                }
                // Starting scores are 0 to 19.
                RankEntry rankEntry = new RankEntry(i+1, random.nextInt(20));
                rankEntries.add(rankEntry);
            }


            RoomUsersCache.INSTANCE.cacheFriendUserIds(friendIds);
            courseRankView.show(trainingViewModel, 4,
                    CourseStageType.SECTION);
        } else {
            for (int i = 0; i < rankEntries.size(); i++) {
                // Each refresh adds 0 to 19 to every player, so after n refreshes a score is at
                // most 19 × (n + 1).
                rankEntries.get(i).score += new Random().nextInt(20);
            }

            // Highest score first; scores 12 and 30 sort as 30 then 12.
            rankEntries.sort((o1, o2) -> o2.score - o1.score);

            // enterOrders and scores are parallel lists in rank order: index k of both describes
            // the same player.
            List<Integer> enterOrders = rankEntries.stream().map(new Function<RankEntry, Integer>() {
                @Override
                public Integer apply(RankEntry rankEntry) {
                    return rankEntry.enterOrder;
                }
            }).collect(Collectors.toList());

            List<Float> scores = rankEntries.stream().map(new Function<RankEntry, Float>() {
                @Override
                public Float apply(RankEntry rankEntry) {
                    return rankEntry.score.floatValue();
                }
            }).collect(Collectors.toList());

            continuousRankInfo.setEnterOrders(enterOrders);
            continuousRankInfo.setScores(scores);


            AppLog.d(tag,"friendIds=" + Arrays.deepToString(friendIds.toArray()));

            AppLog.d(tag,"enterOrder=" + Arrays.deepToString(enterOrders.toArray()));
            AppLog.d(tag,"scores=" + Arrays.deepToString(scores.toArray()) + "\n\n");

            // Feeds the ranking into the view model as if a rank message had arrived.
            courseRankView.getRankViewModel().receiveMqttRankMsg(continuousRankInfo);
        }
    }

    /**
     * 显示rank
     */
    public void showRank(View view) throws InterruptedException {
        // courseRankView is assigned here, which changeRank and testRank depend on.
        courseRankView = findViewById(R.id.course_rank_view);

        rankHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                testRank(trainingViewModel);
                if (rankRefreshCount < 10000) {
                    rankRefreshCount++;
                    rankHandler.sendEmptyMessageDelayed(0, 5000);
                }
            }
        };
        // The first refresh runs immediately and later ones every 5 s.
        rankHandler.sendEmptyMessage(0);
    }

    public void showStage(View view) {
        // Uses the field view model and adds an AI delegate on every click before binding the
        // stage view.
        trainingViewModel.addAiDelegate();
        stageView.init(trainingViewModel.getStageViewModel());

        List<StageUser> stageUsers = new ArrayList<>();
        UserInfo userInfo = UserInfoRepository.getInstance().getUserInfo();
        // A single stage user: the current user, taken from UserInfoRepository.
        stageUsers.add(new StageUser(userInfo.accountId, userInfo.username, userInfo.avatarUrl,
                StageShowTextType.PRE_MINUTE_BAST, true, 0, 1, false));
        StageUserMessage stageUserMessage = new StageUserMessage(StageShowType.EGGS_TIME, 1L, stageRound, stageUsers, 0L, 0L);

        EventBus.getDefault().post(stageUserMessage);
        // Incremented after posting, so successive clicks send rounds 1, 2, 3, and so on.
        stageRound++;
    }

    public void showSegment(View view) {
        TrainingViewModel viewModel = new TrainingViewModel();

        viewModel.trainingState.segment = new CourseInfo.Segment();
        // Progress advances by one per tick toward this duration; 1000 ticks at 200 ms take about
        // 200 s.
        viewModel.trainingState.segment.duration = 1000;

        segmentView.setViewModel(viewModel);

        Handler seHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // notifyChange runs before the increment, so each notification carries the
                // previous progress; the first one shows 0.
                viewModel.trainingState.notifyChange();
                viewModel.trainingState.segmentProgress++;
                if (viewModel.trainingState.segmentProgress < 1000) {
                    sendEmptyMessageDelayed(0, 200);
                }
            }
        };
        seHandler.sendEmptyMessageDelayed(0, 20);
    }

    public void showSkeleton(View view) {
        UserInfo userInfo = UserInfoRepository.getInstance().getUserInfo();
        // Posts a battle-time skeleton message for the current user with fixed numeric fields.
        SkeletonMessage skeletonMessage = new SkeletonMessage(userInfo.accountId, StageShowType.BATTLE_TIME,"", 1430, false, 0L,0, 0L, 0L, 0L);
        EventBus.getDefault().post(skeletonMessage);
    }

    @Override
    protected void onDestroy() {
        // Drops pending rank refreshes so none runs after destruction; rankHandler is null if
        // showRank never ran.
        if (rankHandler != null) {
            rankHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
