/*
 * A data class holding a single account info value, which gives the item value equality.
 */
package unnamed

import com.sysato.taurus_common.dialog.duetdance.MemberChildAccountInfo

data class DuetDanceCourseItem(val accountInfo: MemberChildAccountInfo.AccountInfo)
