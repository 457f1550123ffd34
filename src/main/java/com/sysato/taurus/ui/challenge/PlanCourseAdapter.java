package com.sysato.taurus.ui.challenge;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.entity.CoursePlanDetail;
import com.sysato.taurus.entity.PlanScheduleDay;
import com.sysato.taurus.entity.PlanScheduleWeek;
import com.sysato.taurus.widget.CardHotCourseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses of one week of a plan, in day order, one course card a row (CardHotCourseView, which
 * opens the course when tapped).
 */
public class PlanCourseAdapter extends RecyclerView.Adapter<PlanCourseAdapter.CardHolder> {

    private final Context context;
    private final List<CourseInfo> courses = new ArrayList<>();

    public PlanCourseAdapter(Context context, int week, CoursePlanDetail planDetail) {
        this.context = context;
        fill(planDetail, week);
    }

    public void updateCourseInfo(CoursePlanDetail planDetail, int week) {
        fill(planDetail, week);
        notifyDataSetChanged();
    }

    private void fill(CoursePlanDetail planDetail, int week) {
        courses.clear();
        if (planDetail == null || planDetail.weeks == null) {
            return;
        }
        for (PlanScheduleWeek scheduleWeek : planDetail.weeks) {
            if (scheduleWeek.week != week || scheduleWeek.days == null) {
                continue;
            }
            for (PlanScheduleDay day : scheduleWeek.days) {
                if (day.course != null) {
                    courses.add(day.course);
                }
            }
        }
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardHotCourseView card = new CardHotCourseView(context);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        holder.card.removeAllViews();
        holder.card.setCardData(courses.get(position));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final CardHotCourseView card;

        CardHolder(CardHotCourseView card) {
            super(card);
            this.card = card;
        }
    }
}
