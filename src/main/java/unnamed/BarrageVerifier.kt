package unnamed

import com.sysato.taurus.entity.LiveBarrageEntity

/**
 * Lets through only the barrage types the live screen knows how to show and rank
 * (the types LiveBarrageEntity.Content orders by priority); any other type pushed over MQTT is dropped.
 */
class BarrageVerifier private constructor() {

    fun isBarrageTypeVerification(entity: LiveBarrageEntity): Boolean {
        return entity.content.type in TYPES
    }

    companion object {
        private val TYPES = setOf(
            "ugc_word", "preset_word", "mutual", "welcome", "heart_beat",
            "stage_show", "verse_selected", "body_language"
        )

        val checker = BarrageVerifier()
    }
}
