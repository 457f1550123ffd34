package com.sysato.taurus.ui.home;

import android.content.Context;

import com.sysato.taurus.entity.CourseCategory;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItemAdapter;
import unnamed.RecyclerViewHolder;

/**
 * The course tab's categories, one cell a category showing its name; the caller sets the list and
 * refreshes the grid.
 */
public class CourseCategoryAdapter extends BaseItemAdapter<CourseCategory> {

    public CourseCategoryAdapter(Context context, List<CourseCategory> categories) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        setCategoryList(categories);
    }

    public void setCategoryList(List<CourseCategory> categories) {
        dataList.clear();
        if (categories != null) {
            dataList.addAll(categories);
        }
    }

    @Override
    protected void convert(RecyclerViewHolder holder, CourseCategory category, int position) {
        holder.setText(android.R.id.text1, category.name);
    }
}
