package unnamed

import com.sysato.virgo.training.combination.audio.AudioPlayerTool
import com.sysato.virgo.training2.SubSectionAiHandler

import kotlin.random.Random

/**
 * Singleton SoundController that owns at most one sub-section player and one rest player. Each
 * init call releases the previous player before creating a new one. playSound and playEffect send
 * resource ids to AudioPlayerTool on its SOUND and EFFECT channels.
 */
object ResourceHolder : SoundController {
    /** The object itself, under the name its callers use. */
    @JvmField
    val instance = this

    private var soundPlayer: Resettable? = null
    private var restPlayer: RestSoundPlayer? = null


    /**
     * Count-type sub-sections get a ScoreSoundPlayer and others get a SubSectionScoreTimer. When
     * subSection is null, the old player is released but not replaced.
     */
    override fun initOnSubSectionChange(subSectionResult: SubSectionAiHandler.SubSectionState) {
        soundPlayer?.release()
        subSectionResult.subSection?.let {
            soundPlayer = if (it.isCountType) {
                ScoreSoundPlayer(subSectionResult, this)
            } else {
                SubSectionScoreTimer(subSectionResult, this)
            }
        }
    }


    override fun initPrepareRestAudio(prepareData: PrepareCountdown, restData: PlaybackProgress) {
        restPlayer?.release()
        restPlayer = RestSoundPlayer(restData, prepareData, this)
    }

    override fun playComplete() {
        // Picks one entry from SoundResources.complete at random, using the default Random.
        playSound(SoundResources.complete.random(Random))
    }

    override fun playSound(i: Int) {
        AudioPlayerTool.instance.play("SOUND", i)
    }

    override fun playEffect(i: Int) {
        AudioPlayerTool.instance.play("EFFECT", i)
    }

    override fun reset() {
        soundPlayer?.reset()
    }

    /**
     * Releases the rest player before the shared AudioPlayerTool and the sub-section player
     * afterwards, and clears both references.
     */
    override fun release() {
        restPlayer?.release()
        restPlayer = null
        AudioPlayerTool.instance.release()
        soundPlayer?.release()
        soundPlayer = null
    }


}
