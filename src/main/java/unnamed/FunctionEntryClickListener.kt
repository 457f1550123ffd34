/*
 * Routes a click on a "Mine" page function entry to a destination chosen by its entry code. Each
 * known code calls a matching open method on the adapter's view model. Any other code falls back
 * to the entry URL: it opens as a web page when WebUrlChecker accepts it, and through the router
 * otherwise.
 */
package unnamed

import com.sysato.taurus.widget.FunctionEntryView
import com.sysato.taurus_common.datasource.entity.EntryContents
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.websupport.H5Utils
import unnamed.SafeClickListener2

/**
 * "我的"页面下的功能点击监听事件
 */
class FunctionEntryClickListener(
    private val contents: EntryContents,
    private val adapter: FunctionGroupAdapter,
    private val view: FunctionEntryView
) : SafeClickListener2() {

    override fun onSafeClick() {
        when (contents.entryCode) {
            "SERVICES" ->
                adapter.viewModel.openSettingPage()
            "MEMBER_GROUP" ->
                adapter.viewModel.openFamilyPage()
            "VOICE_CONTROL" ->
                run {
                    // The red dot flag is cleared on the model before the view is updated, so a
                    // later rebind of this entry keeps the dot hidden.
                    contents.showRedDot = false
                    view.showRedDot(contents.showRedDot)
                    adapter.viewModel.openVoiceHelperPage()
                }
            "MY_DEVICE" ->
                adapter.viewModel.openMyMirrorPage()
            "DOWNLOADS" ->
                adapter.viewModel.openDownloadManagerPage()
            "HELP" ->
                adapter.viewModel.openHelpPage()
            "ORDER" ->
                adapter.viewModel.openOrdersPage()
            "CONSULTANT" ->
                adapter.viewModel.openAdviserPage()
            "SYSATO_SCALE" ->
                adapter.viewModel.openFatScalePage()
            "SYSATO_STORE" ->
                adapter.viewModel.openShopPage()
            "WORKOUT_WEEKLY" ->
                adapter.viewModel.openWeeklyReport(contents.entryUrl)
            "MEASURE" ->
                adapter.viewModel.openNewEvaluationPage()
            "BODY_SURVEYING" ->
                adapter.viewModel.openBodySurveying()
            else ->
                if (WebUrlChecker.checkWebUrl(contents.entryUrl)) {
                    // Web URLs open in a page titled with the entry title; any other URL goes to
                    // TaurusRouter as a route.
                    H5Utils.startUrl(adapter.context, contents.entryUrl, contents.title)
                } else {
                    TaurusRouter.open(adapter.context, contents.entryUrl)
                }
        }
    }
}
