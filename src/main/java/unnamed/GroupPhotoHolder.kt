package unnamed

import com.sysato.virgo.training.together.groupphoto.GroupPhotoInfo

/**
 * Hands the room's group-photo info from the timeline, which fetches it before the end, to the
 * group-photo page, which takes it and clears it.
 */
object GroupPhotoHolder {
    var groupPhotoInfo: GroupPhotoInfo? = null
}
