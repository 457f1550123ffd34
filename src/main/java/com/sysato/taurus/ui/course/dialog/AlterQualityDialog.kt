/*
 * Shows a bottom popup where the user picks a line (provider) and then one of that line's
 * resolutions, and asks the server to switch to them. Providers arrive asynchronously in initData
 * and fill a tag list whose adapter is set in initViewObservable. Rendering or tapping a provider
 * loads its resolutions into a second tag list. The switch button sends both names over the
 * socket, and ProviderChangeCallback reports the result, passing the chosen resolution to block on
 * success.
 */
package com.sysato.taurus.ui.course.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.extractor.QualityExtractor
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.BaseCoverBottomPopupDialog
import com.sysato.taurus_common.widget.CommonBottomDialogTitle
import com.lxj.xpopup.XPopup
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import unnamed.DataSender
import unnamed.DensityUtils
import unnamed.DialogAlterQualityBinding
import unnamed.JsonParserHolder
import unnamed.SocketResponseListener
import com.sysato.taurus_common.widget.safeClick

@SuppressLint("ViewConstructor")
class AlterQualityDialog(context: Context,val block: ((String?) -> Unit)? = null) : BaseCoverBottomPopupDialog<DialogAlterQualityBinding>(context) {

    private var selectedProvider: String? = null
    /**
     * Public so ProviderChangeCallback can pass it to block; it survives provider changes and is
     * kept when the new provider offers a resolution with the same name.
     */
    var selectedResolution: String? = null
    private val resolutions: MutableList<QualityExtractor.LiveQuality.Quality> = mutableListOf()
    private val providers: MutableList<QualityExtractor.LiveQuality> = mutableListOf()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_alter_quality
    }
    override fun getMaxHeight(): Int {
        // Caps the popup at 90% of the screen height, e.g. 1800 px on a 2000 px screen.
        return (DensityUtils.getScreenHeight(context) * 0.9f).toInt()
    }
    override fun initData() {
        super.initData()
        // Appends rather than replaces, so a second delivery would duplicate entries; the notify
        // call relies on the adapter assigned in initViewObservable.
        QualityExtractor.providerList { list ->
            providers.addAll(list)
            binding.flowProviders.adapter.notifyDataChanged()
        }
    }

    /**
     * Replaces the resolution list and rewrites every isChecked flag to match selectedResolution.
     * With nothing selected yet, the first item already flagged checked is adopted: null and
     * [480P, 1080P checked] gives 1080P. With 720P selected and [1080P, 480P], nothing matches and
     * the fallback below picks 1080P.
     */
    private fun notifyClarityChange(list: List<QualityExtractor.LiveQuality.Quality>) {
        resolutions.clear()
        resolutions.addAll(list)
        var qualityCheck = false
        resolutions.forEach {
            if (selectedResolution == null && it.isChecked) {
                selectedResolution = it.resolutionName
            }
            it.isChecked = selectedResolution == it.resolutionName
            if (it.isChecked) {
                qualityCheck = true
            }
        }

        // 没有匹配的清晰度时默认选中第一个
        if (!qualityCheck && resolutions.size > 0) {
            val quality = resolutions[0]
            selectedResolution = quality.resolutionName
            quality.isChecked = true
        }
        binding.flowLayout.adapter.notifyDataChanged()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.flowProviders.adapter = object : TagAdapter<QualityExtractor.LiveQuality>(providers) {
            override fun getView(parent: FlowLayout?, position: Int, t: QualityExtractor.LiveQuality): View {
                // Selection is inferred while drawing: a provider flagged checked becomes the
                // current one and reloads its resolutions, and this runs again whenever this
                // adapter redraws.
                if (t.isChecked) {
                    selectedProvider = t.providerName;
                    notifyClarityChange(t.resolutionNames)
                }
                val tv: TextView =
                    LayoutInflater.from(context).inflate(R.layout.item_tag_clarity, parent, false) as TextView
                tv.text = t.providerName
                return tv
            }

            override fun setSelected(position: Int, t: QualityExtractor.LiveQuality): Boolean {
                return t.isChecked
            }
        }
        binding.flowLayout.adapter = object : TagAdapter<QualityExtractor.LiveQuality.Quality>(resolutions) {
            override fun getView(parent: FlowLayout?, position: Int, t: QualityExtractor.LiveQuality.Quality): View {
                val tv: TextView =
                    LayoutInflater.from(context).inflate(R.layout.item_tag_clarity, parent, false) as TextView
                tv.text = t.resolutionName
                return tv
            }

            override fun setSelected(position: Int, t: QualityExtractor.LiveQuality.Quality): Boolean {
                return t.isChecked
            }
        }
        // Only records the name; the isChecked flags are not updated here.
        binding.flowLayout.setOnTagClickListener { view, position, parent ->
            selectedResolution = resolutions[position].resolutionName
            true
        }
        // Switching provider keeps the current resolution if the new provider has one of that
        // name, otherwise its first.
        binding.flowProviders.setOnTagClickListener { view, position, parent ->
            selectedProvider = providers[position].providerName;
            notifyClarityChange(providers[position].resolutionNames)
            true
        }
        binding.tbSwitch.safeClick {
            // Does nothing until both names are set; the loading indicator shown here is closed by
            // ProviderChangeCallback.
            if (!TextUtils.isEmpty(selectedProvider) && !TextUtils.isEmpty(selectedResolution)) {
                showDialog()
                binding.flowLayout.selectedList
                val params = mutableMapOf("providerName" to selectedProvider, "resolutionName" to selectedResolution)
                val sendJson = JsonParserHolder.getParser().toJson(params)
                DataSender.startSendData(
                    "live/providerChange",
                    sendJson,
                    ProviderChangeCallback(this@AlterQualityDialog)
                )
            }
        }
    }
    override fun setCommonTitle(titleView: CommonBottomDialogTitle) {
        titleView.mTitleView.setText(R.string.select_line_and_clarity)
    }

    /**
     * On error it closes the loading indicator and toasts the message, leaving the popup open for
     * another try; on success it passes selectedResolution to block and then closes the loading
     * indicator and the popup.
     */
    class ProviderChangeCallback(val dialog:AlterQualityDialog):SocketResponseListener {
        override fun onError(message: String?, extra: String?) {
            dialog.dismissDialog()
            ToastUtils.showToast(message)
        }

        override fun onSucc(res: BaseRes?) {
            dialog.block?.invoke(dialog.selectedResolution)
            dialog.dismissDialog()
            dialog.dismissCover()
        }

    }
    companion object {

        /**
         * Builds the popup with destroy-on-dismiss but does not show it; the caller must call
         * show() on the result.
         */
        fun create(context: Context, block: ((String?) -> Unit)? = null): AlterQualityDialog {
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(AlterQualityDialog(context,block)) as AlterQualityDialog
        }

    }
}
