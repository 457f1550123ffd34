package com.sysato.taurus.ui.course;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.widget.CardHotCourseView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of courses, one course card a row (CardHotCourseView, which opens the course's detail
 * when tapped); pages are appended with addAllData.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CardHolder> {

    private final Context context;
    private final List<CourseInfo> courses = new ArrayList<>();

    public CourseAdapter(Context context, List<? extends CourseInfo> courses) {
        this.context = context;
        if (courses != null) {
            this.courses.addAll(courses);
        }
    }

    public void clearData() {
        courses.clear();
        notifyDataSetChanged();
    }

    public void addAllData(List<? extends CourseInfo> more) {
        if (more != null) {
            courses.addAll(more);
        }
        notifyDataSetChanged();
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
