package unnamed;

import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.CourseInfo;

/**
 * Adds a course to the user's collection or takes it out, from a card's collect mark, as the
 * challenge detail does for its own mark; the call back follows each change. Written from
 * HomeFragment's calls.
 */
public class FavoriteHelper {
    private FavoriteCallBack favoriteCallBack;

    public void setFavoriteCallBack(FavoriteCallBack callBack) {
        favoriteCallBack = callBack;
    }

    public void addFavorite(CourseInfo courseInfo, View view) {
        DataManager.getInstance().addFavorite(Long.parseLong(courseInfo.contentId), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                changed(courseInfo, view, true);
            }
        });
    }

    public void cancelFavorite(CourseInfo courseInfo, View view) {
        DataManager.getInstance().cancelFavorite(Long.parseLong(courseInfo.contentId), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                changed(courseInfo, view, false);
            }
        });
    }

    private void changed(CourseInfo courseInfo, View view, boolean isCollect) {
        courseInfo.favorite = isCollect;
        view.setBackgroundResource(isCollect ? R.mipmap.ic_collection_sel : R.mipmap.ic_collection_not);
        if (favoriteCallBack != null) {
            favoriteCallBack.onFavoriteBack(isCollect);
        }
    }

    public interface FavoriteCallBack {
        void onFavoriteBack(boolean isCollect);
    }
}
