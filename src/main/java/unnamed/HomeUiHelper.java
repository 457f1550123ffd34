package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.entity.CourseRecommend;
import com.sysato.taurus.entity.FeaturedContent;
import com.sysato.taurus.entity.LiveCourseInfo;
import com.sysato.taurus.ui.home.HomeViewModel;
import com.sysato.taurus.ui.live.LiveCourseAdapter;
import com.sysato.taurus.widget.CardCollectView;
import com.sysato.taurus.widget.CardCourseNewsView;
import com.sysato.taurus.widget.CardHotCourseView;
import com.sysato.taurus.widget.CardRecommendView;
import com.sysato.taurus.widget.FeaturedContentView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Fills the older home page (HomeFragment) from the course index: the hot courses in the banner,
 * then the recommended, featured, latest, collected and live courses, each as the card views the
 * tree holds for them; a section's header shows only when it has items. Written from
 * HomeFragment's calls.
 */
public class HomeUiHelper {

    /** Refreshes the quick-start buttons of the recommended cards after a connection change. */
    public static void updateReconmend(LinearLayout layoutRecommend) {
        for (int i = 0; i < layoutRecommend.getChildCount(); i++) {
            View child = layoutRecommend.getChildAt(i);
            if (child instanceof CardRecommendView) {
                ((CardRecommendView) child).updateQuickStart();
            }
        }
    }

    public static void showBanner(Context context, Banner banner, List<CourseInfo> hots) {
        banner.setVisibility(CollectionUtils.isEmpty(hots) ? View.GONE : View.VISIBLE);
        if (CollectionUtils.isEmpty(hots)) {
            return;
        }
        banner.setAdapter(new BannerAdapter<CourseInfo, RecyclerView.ViewHolder>(hots) {
            @Override
            public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                CardHotCourseView card = new CardHotCourseView(context);
                card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(card) {
                };
            }

            @Override
            public void onBindView(RecyclerView.ViewHolder holder, CourseInfo data, int position, int size) {
                ((CardHotCourseView) holder.itemView).setCardData(data);
            }
        });
    }

    public static void addReconmend(Context context, LinearLayout layoutRecommend, QuickStartHelper quickStart,
                                    List<CourseRecommend> recommends, CollectOperator operate) {
        layoutRecommend.removeAllViews();
        if (recommends == null) {
            return;
        }
        for (CourseRecommend recommend : recommends) {
            CardRecommendView card = new CardRecommendView(context);
            card.setCardData(recommend, operate);
            card.setOnQuickStartClick(quickStart);
            layoutRecommend.addView(card);
        }
    }

    public static void addFeaturedContent(Context context, View header, LinearLayout content,
                                          List<FeaturedContent> featuredContents, HomeViewModel viewModel) {
        content.removeAllViews();
        header.setVisibility(CollectionUtils.isEmpty(featuredContents) ? View.GONE : View.VISIBLE);
        if (featuredContents == null) {
            return;
        }
        for (FeaturedContent item : featuredContents) {
            FeaturedContentView card = new FeaturedContentView(context);
            card.setCardData(item);
            content.addView(card);
        }
    }

    public static void addCourseNews(Context context, LinearLayout layoutCourseNews, List<CourseInfo> latestCourses,
                                     CollectOperator operate) {
        addCards(layoutCourseNews, latestCourses, course -> {
            CardCourseNewsView card = new CardCourseNewsView(context);
            card.setCardData(course, operate);
            return card;
        });
    }

    public static void addCollections(Context context, View header, LinearLayout content, List<CourseInfo> favorites,
                                      CollectOperator operate) {
        header.setVisibility(CollectionUtils.isEmpty(favorites) ? View.GONE : View.VISIBLE);
        addCards(content, favorites, course -> {
            CardCollectView card = new CardCollectView(context);
            card.setCardData(course, operate);
            return card;
        });
    }

    public static void addLives(Context context, View header, RecyclerView content, List<LiveCourseInfo> liveCourses) {
        header.setVisibility(CollectionUtils.isEmpty(liveCourses) ? View.GONE : View.VISIBLE);
        content.setLayoutManager(new LinearLayoutManager(context));
        content.setAdapter(new LiveCourseAdapter(context, liveCourses));
    }

    private interface CardFactory {
        View create(CourseInfo course);
    }

    private static void addCards(LinearLayout layout, List<CourseInfo> courses, CardFactory factory) {
        layout.removeAllViews();
        if (courses == null) {
            return;
        }
        for (CourseInfo course : courses) {
            layout.addView(factory.create(course));
        }
    }
}
