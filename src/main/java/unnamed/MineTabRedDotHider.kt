/*
 * Clears both grade red-dot flags in MineGradeRedDotStore, posts a hide event, and returns true,
 * while redirect does nothing.
 */
package unnamed

import android.content.Intent

/** 打开页面时隐藏我的-Tab 及入口的等级红点 */
class MineTabRedDotHider : PageRedirectHandler {
    override fun openPage(): Boolean {
        val state = MineGradeRedDotStore
        state.mineIsShow = false
        state.entranceIsShow = false
        EventBus.get("mine_tab_grade_red_dot_hide").post(null)
        return true
    }

    override fun redirect(intent: Intent?) {}
}
