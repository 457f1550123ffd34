package com.sysato.taurus.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The coach page's pager takes the height of the page shown, not always that of the first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FixedHightViewPagerTest {

    @Test
    public void heightFollowsTheSelectedPage() {
        Context context = RuntimeEnvironment.getApplication();
        FixedHightViewPager pager = new FixedHightViewPager(context, null);
        View[] pages = {new View(context), new View(context)};
        pages[0].setMinimumHeight(3000);
        pages[1].setMinimumHeight(5000);
        pager.setObjectForPosition(pages[0], 0);
        pager.setObjectForPosition(pages[1], 1);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        pager.setCurrentItem(1);
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(5000, pager.getMeasuredHeight());
    }
}
