/*
 * Buffers live barrage entities in a process-wide singleton capped at 120 entries, split into ten
 * lists by whether the content is about the current user and by content type. insert routes each
 * entity to its list and, once the cap is reached, evicts the newest entry of the lowest-ranked
 * nonempty list; getBarrage pops the newest entry of the highest-ranked nonempty list. Both scans
 * walk the same ten lists in exactly opposite orders, so entries not about the user are served
 * after, and evicted before, any entry about the user. All callers share one set of lists.
 */
package unnamed

import com.sysato.taurus.entity.LiveBarrageEntity

object LiveBarrageQueue {
    /**
     * Cap on the combined size of all ten lists; insert evicts one entry before adding whenever
     * the total has reached it.
     */
    private const val MAX_BARRAGE_SIZE = 120

    /**
     * The five me lists hold content whose isAboutMe() is true, served in the order stage show,
     * ugc, preset, welcome, heart beat.
     */
    private var meStageShowBarrages = mutableListOf<LiveBarrageEntity>()
    private var meUgcBarrages = mutableListOf<LiveBarrageEntity>()
    private var mePresetBarrages = mutableListOf<LiveBarrageEntity>()
    private var meWelcomeBarrages = mutableListOf<LiveBarrageEntity>()
    private var meHeartBeatBarrages = mutableListOf<LiveBarrageEntity>()

    /**
     * The five other lists hold everything else and are only served once every me list is empty.
     */
    private var otherStageShowBarrages = mutableListOf<LiveBarrageEntity>()
    private var otherUgcBarrages = mutableListOf<LiveBarrageEntity>()
    private var otherPresetBarrages = mutableListOf<LiveBarrageEntity>()
    private var otherCommonBarrages = mutableListOf<LiveBarrageEntity>()
    private var otherHeartBeatBarrages = mutableListOf<LiveBarrageEntity>()

    /**
     * Returns the eviction rank of the first nonempty list in removeBarrage's order, from 0 for
     * other heart beat up to 9 for me stage show, or 100 when every list is empty. Example: only
     * mePreset and meUgc hold entries, so the result is 7.
     */
    private fun getLowestPriority(): Int {
        return when {
            !this.otherHeartBeatBarrages.isEmpty() -> {
                0
            }
            !this.otherCommonBarrages.isEmpty() -> {
                1
            }
            !this.otherPresetBarrages.isEmpty() -> {
                2
            }
            !this.otherUgcBarrages.isEmpty() -> {
                3
            }
            !this.otherStageShowBarrages.isEmpty() -> {
                4
            }
            !this.meHeartBeatBarrages.isEmpty() -> {
                5
            }
            !this.meWelcomeBarrages.isEmpty() -> {
                6
            }
            !this.mePresetBarrages.isEmpty() -> {
                7
            }
            !this.meUgcBarrages.isEmpty() -> {
                8
            }
            !this.meStageShowBarrages.isEmpty() -> {
                9
            }
            else -> 100
        }
    }

    /**
     * insert uses this count to decide whether an entity not about the user has another such entry
     * it may displace.
     */
    private fun getOtherBarrageSize(): Int {
        return this.otherStageShowBarrages.size + this.otherUgcBarrages.size + this.otherPresetBarrages.size + this.otherCommonBarrages.size + this.otherHeartBeatBarrages.size
    }

    private fun insertMeBarrage(entity: LiveBarrageEntity) {
        when (entity.content.type) {
            "stage_show" -> {
                this.meStageShowBarrages.add(entity)
            }
            "ugc_word" -> {
                this.meUgcBarrages.add(entity)
            }
            "preset_word", "system_activity", "mutual", "verse_selected", "body_language" -> {
                this.mePresetBarrages.add(entity)
            }
            "welcome" -> {
                this.meWelcomeBarrages.add(entity)
            }
            "heart_beat" -> {
                this.meHeartBeatBarrages.add(entity)
            }
            else -> {
                // Any unlisted type, including "common" and "system_common", goes to the me
                // heart-beat list, the first me list to be evicted.
                this.meHeartBeatBarrages.add(entity)
            }
        }
    }

    private fun insertOtherBarrage(entity: LiveBarrageEntity) {
        when (entity.content.type) {
            "stage_show" -> {
                this.otherStageShowBarrages.add(entity)
            }
            "ugc_word" -> {
                this.otherUgcBarrages.add(entity)
            }
            "preset_word", "system_activity", "mutual", "verse_selected", "body_language" -> {
                this.otherPresetBarrages.add(entity)
            }
            "common", "welcome", "system_common" -> {
                // "welcome" counts as common for other users, unlike the separate welcome list
                // kept for me entries.
                this.otherCommonBarrages.add(entity)
            }
            "heart_beat" -> {
                this.otherHeartBeatBarrages.add(entity)
            }
            else -> {
                // Unlisted types go to the other ugc list.
                this.otherUgcBarrages.add(entity)
            }
        }
    }

    /**
     * Drops the newest entry of the first nonempty list, scanning from other heart beat to me
     * stage show; does nothing when all are empty.
     */
    private fun removeBarrage() {
        when {
            !this.otherHeartBeatBarrages.isEmpty() -> {
                this.otherHeartBeatBarrages.removeLast()
            }
            !this.otherCommonBarrages.isEmpty() -> {
                this.otherCommonBarrages.removeLast()
            }
            !this.otherPresetBarrages.isEmpty() -> {
                this.otherPresetBarrages.removeLast()
            }
            !this.otherUgcBarrages.isEmpty() -> {
                this.otherUgcBarrages.removeLast()
            }
            !this.otherStageShowBarrages.isEmpty() -> {
                this.otherStageShowBarrages.removeLast()
            }
            !this.meHeartBeatBarrages.isEmpty() -> {
                this.meHeartBeatBarrages.removeLast()
            }
            !this.meWelcomeBarrages.isEmpty() -> {
                this.meWelcomeBarrages.removeLast()
            }
            !this.mePresetBarrages.isEmpty() -> {
                this.mePresetBarrages.removeLast()
            }
            !this.meUgcBarrages.isEmpty() -> {
                this.meUgcBarrages.removeLast()
            }
            !this.meStageShowBarrages.isEmpty() -> {
                this.meStageShowBarrages.removeLast()
            }
        }
    }

    fun insert(barrageEntity: LiveBarrageEntity) {
        val priority = barrageEntity.content.getPriority()
        // Entry test: room below the cap, or a content priority at least the lowest current rank.
        // Example: the queue holds 120 with other heart beat empty but other common not, so the
        // lowest rank is 1; priority 0 is dropped, priority 3 passes.
        if (priority >= getLowestPriority() || getBarrageSize() < MAX_BARRAGE_SIZE) {
            if (barrageEntity.content.isAboutMe()) {
                if (getBarrageSize() >= MAX_BARRAGE_SIZE) {
                    removeBarrage()
                }
                insertMeBarrage(barrageEntity)
            } else if (getBarrageSize() < MAX_BARRAGE_SIZE || getOtherBarrageSize() != 0) {
                if (getBarrageSize() >= MAX_BARRAGE_SIZE) {
                    removeBarrage()
                }
                insertOtherBarrage(barrageEntity)
            } else {
                return
            }
        }
    }

    /**
     * Returns null when every list is empty; an exception is printed and the entity read so far,
     * possibly null, is returned.
     */
    fun getBarrage(): LiveBarrageEntity? {
        var entity: LiveBarrageEntity? = null
        try {
            when {
                this.meStageShowBarrages.isNotEmpty() -> {
                    // Reads the last element and then removes it, so each list is served newest
                    // first.
                    entity = this.meStageShowBarrages[this.meStageShowBarrages.lastIndex]
                    this.meStageShowBarrages.removeLast()
                }
                this.meUgcBarrages.isNotEmpty() -> {
                    entity = this.meUgcBarrages[this.meUgcBarrages.lastIndex]
                    this.meUgcBarrages.removeLast()
                }
                this.mePresetBarrages.isNotEmpty() -> {
                    entity = this.mePresetBarrages[this.mePresetBarrages.lastIndex]
                    this.mePresetBarrages.removeLast()
                }
                this.meWelcomeBarrages.isNotEmpty() -> {
                    entity = this.meWelcomeBarrages[this.meWelcomeBarrages.lastIndex]
                    this.meWelcomeBarrages.removeLast()
                }
                this.meHeartBeatBarrages.isNotEmpty() -> {
                    entity = this.meHeartBeatBarrages[this.meHeartBeatBarrages.lastIndex]
                    this.meHeartBeatBarrages.removeLast()
                }
                this.otherStageShowBarrages.isNotEmpty() -> {
                    entity = this.otherStageShowBarrages[this.otherStageShowBarrages.lastIndex]
                    this.otherStageShowBarrages.removeLast()
                }
                this.otherUgcBarrages.isNotEmpty() -> {
                    entity = this.otherUgcBarrages[this.otherUgcBarrages.lastIndex]
                    this.otherUgcBarrages.removeLast()
                }
                this.otherPresetBarrages.isNotEmpty() -> {
                    entity = this.otherPresetBarrages[this.otherPresetBarrages.lastIndex]
                    this.otherPresetBarrages.removeLast()
                }
                this.otherCommonBarrages.isNotEmpty() -> {
                    entity = this.otherCommonBarrages[this.otherCommonBarrages.lastIndex]
                    this.otherCommonBarrages.removeLast()
                }
                this.otherHeartBeatBarrages.isNotEmpty() -> {
                    entity = this.otherHeartBeatBarrages[this.otherHeartBeatBarrages.lastIndex]
                    this.otherHeartBeatBarrages.removeLast()
                }
                else -> {
                    return null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return entity
    }

    /**
     * Total across all ten lists, the quantity the 120 cap applies to.
     */
    fun getBarrageSize(): Int {
        return this.meStageShowBarrages.size + this.meUgcBarrages.size + this.mePresetBarrages.size + this.meWelcomeBarrages.size + this.meHeartBeatBarrages.size + getOtherBarrageSize()
    }

    fun clear() {
        // The size check only skips work; clearing already empty lists would have the same effect.
        if (getBarrageSize() != 0) {
            this.meStageShowBarrages.clear()
            this.meUgcBarrages.clear()
            this.mePresetBarrages.clear()
            this.meWelcomeBarrages.clear()
            this.meHeartBeatBarrages.clear()
            this.otherStageShowBarrages.clear()
            this.otherUgcBarrages.clear()
            this.otherPresetBarrages.clear()
            this.otherCommonBarrages.clear()
            this.otherHeartBeatBarrages.clear()
        }
    }
}
