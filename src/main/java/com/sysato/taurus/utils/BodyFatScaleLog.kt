/*
 * Records analytics events for the body fat scale flows: binding, choosing a scale, preparing,
 * measuring, viewing details, unbinding and bind failure. Each method makes one
 * BuriedPointTracker.buriedPointV2 call with a page name, an event type and a lambda that fills
 * parameters on the object passed as it. Every page_view call passes an empty lambda, while every
 * click, trigger and display call adds an element_name. The object keeps no state, so its methods
 * can be called in any order.
 */
package com.sysato.taurus.utils

import unnamed.BuriedPointTracker

object BodyFatScaleLog {
  fun triggerBindSuccess() {
    BuriedPointTracker.buriedPointV2("scale_bind", "trigger") {
      it.put("element_name", "bind_success")
    }
  }

  fun clickUnbind() {
    BuriedPointTracker.buriedPointV2("scales_detail", "click") {
      it.put("element_name", "scales_unbind")
    }
  }

  fun clickUnbindConfirm() {
    BuriedPointTracker.buriedPointV2("scales_detail", "click") {
      it.put("element_name", "scales_unbind_confirm")
    }
  }

  fun viewDetailsPage() {
    BuriedPointTracker.buriedPointV2("scales_detail", "page_view") {}
  }

  fun viewDetailsPop() {
    BuriedPointTracker.buriedPointV2("scales_detail", "display") {
      it.put("element_name", "scales_bind_over")
    }
  }

  fun viewUsingScales() {
    BuriedPointTracker.buriedPointV2("scales_measuring", "page_view") {}
  }

  fun viewToBindPage() {
    BuriedPointTracker.buriedPointV2("scales_to_bind", "page_view") {}
  }

  fun clickExitPreparePage() {
    BuriedPointTracker.buriedPointV2("scales_prepare", "click") {
      it.put("element_name", "scales_prepare_back")
    }
  }

  fun viewChooseFatPage() {
    BuriedPointTracker.buriedPointV2("scales_choose", "page_view") {}
  }

  fun clickScalesChoose() {
    BuriedPointTracker.buriedPointV2("scales_choose", "click") {
      it.put("element_name", "scales_choose_click")
    }
  }

  fun clickScalesChooseConfirm() {
    BuriedPointTracker.buriedPointV2("scales_choose", "click") {
      it.put("element_name", "scales_choose_confirm")
    }
  }

  fun viewPrepareUseScales() {
    BuriedPointTracker.buriedPointV2("scales_prepare", "page_view") {}
  }

  /**
   * The family flag is sent as the string "1" or "0" rather than a boolean; callers that omit it
   * report "0".
   */
  fun clickAddEquipment(family: Boolean = false) {
    BuriedPointTracker.buriedPointV2("device_manage", "click") {
      it.put("element_name", "bind_scales_plus")
      it.put("family", if (family) "1" else "0")
    }
  }

  /**
   * Bind failure is recorded as a page_view of scales_bindfail, not as a trigger event like bind
   * success.
   */
  fun triggerBindFailed() {
    BuriedPointTracker.buriedPointV2("scales_bindfail", "page_view") {}
  }

  fun bindFailRetry() {
    BuriedPointTracker.buriedPointV2("scales_bindfail", "click") {
      it.put("element_name", "scales_bindfail_retry")
    }
  }
}
