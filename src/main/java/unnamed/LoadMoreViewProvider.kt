/*
 * Supplies the load-more footer from the library's bundled layout, along with its loading,
 * complete, end and fail views.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LoadMoreViewProvider: LoadMoreViewBase() {

    override fun getRootView(parent: ViewGroup): View {
        return getItemView(parent, R.layout.brvah_quick_view_load_more)
    }

    /**
     * Each id looked up here must exist in the brvah_quick_view_load_more layout, or getView finds
     * no view.
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

}
