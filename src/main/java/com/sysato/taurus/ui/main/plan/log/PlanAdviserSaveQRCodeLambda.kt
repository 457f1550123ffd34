/*
 * Records saving the consultant's QR code from within the consultant info popover, identified by
 * the consultant id.
 */
package com.sysato.taurus.ui.main.plan.log

/**
 * 保存顾问二维码
 */
internal class PlanAdviserSaveQRCodeLambda(
    private val consultantId: String
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "save_consultant_qr_code"
        map["modal_name"] = "consultant_info"
        map["consultant_id"] = consultantId
    }
}
