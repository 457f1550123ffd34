/*
 * Sends analytics events for the content detail page and for the virgo_upgrade popover, each
 * function building one event and returning nothing. Some go through Analytics.buriedPointV2 or
 * buriedPoint with a lambda that fills the property map, others through Analytics.track with an
 * event name and a ready map. No function keeps state between calls, and the upgrade events read
 * the connected device at the moment they fire.
 */
package com.sysato.taurus.log

import unnamed.AppManager
import unnamed.Analytics
import unnamed.DeviceConnectHelper

class CourseDetailLog {

    companion object {

        fun goSubjectDetailPage(subjectId: String?) {
            // The lambda fills the property map for the event, and subjectId is passed through as
            // given, null included.
            Analytics.buriedPointV2("content_detail", "click") { map ->
                map.put("subject_id", subjectId)
                map.put("element_name", "view_collection_detail_link")
            }
        }

        fun rankCourseInfoLog(action: String? = null, rankListCode: String? = null) {
            // The action is a parameter that defaults to null, so a call with no arguments hands
            // buriedPointV2 a null action and a null ranking code.
            Analytics.buriedPointV2("content_detail", action) { map ->
                map.put("ranking_list_code", rankListCode)
                map.put("element_name", "ranking_list_entry")
            }
        }

        fun addSubAccount() {
            // Each track call here pairs an event name ending in _content_detail with page_name
            // and element_name keys, so event names and properties must be changed together.
            Analytics.track(
                "click_add_subaccount_content_detail", mutableMapOf(
                    "page_name" to "content_detail",
                    "element_name" to "add_subaccount",
                )
            )
        }

        fun completeProfile() {
            Analytics.track(
                "popover_complete_profile_content_detail", mutableMapOf(
                    "page_name" to "content_detail",
                    "element_name" to "incomplete_profile",
                )
            )
        }

        /**
         * The map's value type is inferred as String?, which lets a null inviteeUid in.
         */
        fun notCompleteProfile(inviteeUid: String?) {
            Analytics.track(
                "toast_incomplete_invitee_profile_content_detail", mutableMapOf(
                    "page_name" to "content_detail",
                    "element_name" to "incomplete_invitee_profile",
                    "invitee_uid" to inviteeUid,
                )
            )
        }

        fun startCoop(contentType: String?, contentId: String?) {
            Analytics.track(
                "click_start_coop_content_detail", mutableMapOf(
                    "page_name" to "content_detail",
                    "element_name" to "start_coop",
                    "content_type" to contentType,
                    "content_id" to contentId,
                )
            )
        }

        /**
         * Sends the startCoop properties plus invitee_uid under a separate event name.
         */
        fun inviteCoop(contentType: String?, contentId: String?, inviteeUid: String?) {
            Analytics.track(
                "click_invite_coop_content_detail", mutableMapOf(
                    "page_name" to "content_detail",
                    "element_name" to "invite_coop",
                    "content_type" to contentType,
                    "content_id" to contentId,
                    "invitee_uid" to inviteeUid,
                )
            )
        }

        private fun prevPage(): String? {
            return AppManager.getAppManager()?.activityStack?.let {
                if (it.size > 1) {
                    it[it.size - 2].javaClass.name
                } else {
                    it[it.size - 1].javaClass.name
                }
            }
        }

        fun virgoUpgrade() {
            // A null first argument is passed where RecordLogger passes a page name, and device_id
            // is null when no device is connected.
            Analytics.buriedPoint(null, "display") {
                it.put("element_name", "popover")
                it.put("modal_name", "virgo_upgrade")
                it.put("device_id", DeviceConnectHelper.getInstance().connectedDevice?.deviceId)
            }
        }

        fun virgoUpdateNow() {
            Analytics.buriedPoint(null, "click") {
                it.put("element_name", "upgrade_virgo_now")
                it.put("modal_name", "virgo_upgrade")
                it.put("device_id", DeviceConnectHelper.getInstance().connectedDevice?.deviceId)
            }
        }

        fun virgoUpdateDelay(delayType: String?) {
            // Of the three virgo_upgrade events this one carries delay_type and no device_id.
            Analytics.buriedPoint(null, "click") {
                it.put("element_name", "delay_virgo_upgrade")
                it.put("modal_name", "virgo_upgrade")
                it.put("delay_type", delayType)
            }
        }
    }
}
