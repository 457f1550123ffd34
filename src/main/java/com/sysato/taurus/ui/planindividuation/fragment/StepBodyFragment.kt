/*
 * Shows one of three view stubs for the body-data question: a body-fat record view (observable1),
 * an empty body-fat view (observable2), or manual entry (observable3). When fitting device info
 * exists, initData loads body-fat data and shows the record or empty stub depending on whether
 * records exist; otherwise it goes straight to manual entry. The manual button in either body-fat
 * stub switches to manual entry and sets isClickManual. Events from RouterFacade drive the rest:
 * ON_RESUME reloads body-fat data unless manual entry is already inflated, and NEXT_STEP rebuilds
 * the step after manual entry when it was not submitted.
 */
package com.sysato.taurus.ui.planindividuation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.planindividuation.AssessmentQuestionActivity
import com.sysato.taurus.ui.planindividuation.model.StepBodyModel
import com.tencent.mmkv.MMKV
import unnamed.BuriedPointTracker
import unnamed.FragmentStepBodyBinding
import unnamed.LayoutStepBodyNormalBinding
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.StepBodyBinding
import unnamed.StepBodyFatEmptyBinding
import unnamed.UserManager
import unnamed.ViewStubBinder
import unnamed.gone

class StepBodyFragment : AbstractStepFragment<FragmentStepBodyBinding, StepBodyModel>() {

    /**
     * Set when the user taps manual input in either body-fat stub; the NEXT_STEP observer reads it
     * to rebuild the step once, then clears it.
     */
    var isClickManual = false

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_step_body
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    private fun changeBackground(isBody: Boolean) {
        (activity as? AssessmentQuestionActivity)?.changeBackground(isBody)
    }

    private fun clickManualPoint() {
        BuriedPointTracker.buriedPointV2("taurus_assessment_question", "click") {
            it["element_name"] = "manual_input"
            // is_first is "1" while the assessment_landing flag is missing or true, "0" otherwise.
            it["is_first"] = if (MMKV.defaultMMKV().decodeBool("assessment_landing", true)) "1" else "0"
            it["q_num"] = "12"
        }
    }

    private fun initBodyFat() {
        // Runs once the view model has loaded body-fat data; it hides the manual-entry stub first
        // so that only one stub stays visible.
        viewModel.initFatBodyData {
            binding.observable3.root?.let {
                gone(it)
            }
            val hasRecord = ((viewModel.weightPage?.records?.size ?: 0) > 0)     //没有历史体脂数据，展示空态
            // With records, the record stub is shown and its data saved as the answer; without
            // records, the empty stub is shown. Both offer manual input.
            if (hasRecord) {
                binding.observable2.root?.let {
                    gone(it)
                }
                ViewStubBinder.bindingViewStub(binding.observable1) { bindV ->
                    if (bindV is StepBodyBinding) {
                        bindV.viewModel = viewModel
                        viewModel.saveFatBodyData()
                        changeBackground(true)
                        bindV.tvManual.setOnClickListener(SafeClickListener2{
                            isClickManual = true
                            // Only this path has called saveFatBodyData, and it clears the answer
                            // before switching to manual entry.
                            viewModel.clearAnswer()
                            initNormalView()
                            viewModel.personalInfo.notifyChange()
                            clickManualPoint()
                        })
                    }
                }
            }else{
                binding.observable1.root?.let {
                    gone(it)
                }
                ViewStubBinder.bindingViewStub(binding.observable2) { bindV ->
                    if (bindV is StepBodyFatEmptyBinding) {
                        bindV.viewModel = viewModel
                        changeBackground(false)
                        bindV.tvManual.setOnClickListener(SafeClickListener2{
                            isClickManual = true
                            initNormalView()
                            viewModel.personalInfo.notifyChange()
                            clickManualPoint()
                        })
                    }
                }
            }
            // Next is enabled only when records exist. A null weightPage or null records list
            // counts as size 0, which disables it.
            viewModel.canNextField.set(hasRecord)
            viewModel.canNextField.notifyChange()
        }

    }

    /**
     * Hides both body-fat stubs and binds the manual-entry stub. This is used both when there is
     * no device and from the manual buttons.
     */
    private fun initNormalView(){
        binding.observable2.root?.let {
            gone(it)
        }
        binding.observable1.root?.let {
            gone(it)
        }
        ViewStubBinder.bindingViewStub(binding.observable3) { bindV ->
            if (bindV is LayoutStepBodyNormalBinding) {
                bindV.viewModel = viewModel
                changeBackground(false)
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.initData()
        // Device info decides the path: with it, the body-fat stubs are shown; without it, manual
        // entry is shown directly.
        if (UserManager.getInstance().getFittingDeviceInfo() != null) {
            initBodyFat()
        } else {
            initNormalView()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        RouterFacade.get("ON_RESUME").observe(this) {
            // Skipped once observable3 is inflated, so a resume does not replace manual entry with
            // the body-fat view.
            if (UserManager.getInstance().getFittingDeviceInfo() != null && !binding.observable3.isInflated) {
                initBodyFat()
            }
        }
        RouterFacade.get("NEXT_STEP").observe(this) {
            // The step is rebuilt only after manual input that was not submitted; isClickSubmit is
            // reset on every NEXT_STEP either way.
            if (isClickManual && !viewModel.isClickSubmit) {
                isClickManual = false
                initData()
            }
            viewModel.isClickSubmit = false
        }
    }
}
