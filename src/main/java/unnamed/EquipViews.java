/*
 * Builds a row of equipment thumbnails inside a given container. checkValidEquipList turns
 * Equipment entries into a list of non-empty image URLs. buildEquipView clears the container and
 * adds up to four square images separated by thin divider views. Images load asynchronously
 * through Glide, and the last slot becomes a "more" icon when the list is longer than four.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.Equipment;

import java.util.ArrayList;
import java.util.List;

/**
 * Class desc: 装备图片控件
 */
public class EquipViews {

    /**
     * The list must not be null. With six URLs, children is 4: URLs 0 to 2 are loaded, slot 3
     * shows icon_more, and three dividers sit between them, giving seven child views. An empty
     * list leaves the container empty.
     */
    public static void buildEquipView(Context context, ViewGroup viewGroup, List<String> equipList) {

        boolean isMoreShow;
        int children;
        // 最多显示4个，超出时最后一个显示为“更多”
        if (equipList.size() > 4) {
            isMoreShow = true;
            children = 4;
        } else {
            children = equipList.size();
            isMoreShow = false;
        }

        if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }


        for (int i = 0; i < children; i++) {
            ImageView showEquip = new ImageView(context);
            //设置一个固定的长宽
            int layoutWidth = (int) context.getResources().getDimension(R.dimen.preview_equip_height);
            int layoutHeight = layoutWidth;
            ViewGroup.LayoutParams fullParams = new ViewGroup.LayoutParams(layoutWidth, layoutHeight);
            showEquip.setLayoutParams(fullParams);

            /*占位逻辑判断*/
            if (isMoreShow && i == children - 1) {
                showEquip.setImageResource(R.drawable.icon_more);
            } else {
                Glide.with(context)
                        .load(equipList.get(i))
                        .apply(RequestOptions.centerInsideTransform())
                        .into(showEquip);
            }


            viewGroup.addView(showEquip);

            /*此处添加分割线*/
            if (children > 1 && i < children - 1) {
                View line = buildLineView(context);
                viewGroup.addView(line);
            }
        }
    }

    private static View buildLineView(Context context) {
        View line = new View(context);
        int lineWidth = (int) context.getResources().getDimension(R.dimen.f_margin_1);
        int lineHeight = (int) context.getResources().getDimension(R.dimen.f_margin_10);

        ViewGroup.MarginLayoutParams lineParams = new ViewGroup.MarginLayoutParams(lineWidth, lineHeight);
        // These margins are raw pixel values, unlike the width and height, which come from
        // dimension resources.
        lineParams.setMargins(12, 0, 12, 0);
        line.setLayoutParams(lineParams);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_363B46));
        return line;
    }


    /**
     * 过滤装备的无效数据
     *
     * @param equipmentList 需要过滤的图片列表
     */
    public static List<String> checkValidEquipList(List<Equipment> equipmentList) {
        List<String> checkList = new ArrayList<>();
        if (equipmentList == null) {
            return checkList;
        }
        // Null entries and entries whose URL is null or empty are dropped. Order and duplicates
        // are kept, and a null input gives an empty list.
        for (Equipment fiqureEqiup : equipmentList) {
            if (fiqureEqiup != null) {
                if (TextUtils.isEmpty(fiqureEqiup.getUrl())) {
                    continue;
                }
                checkList.add(fiqureEqiup.getUrl());
            }
        }
        return checkList;
    }

}
