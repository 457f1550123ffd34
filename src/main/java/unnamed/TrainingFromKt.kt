/*
 * Maps a code string to its TrainingFrom entry: null gives VIRGO, and an unknown code throws.
 */
@file:JvmName("TrainingFromKt")

package unnamed

import com.sysato.virgo.entity.TrainingFrom

fun String?.toTrainingFrom(): TrainingFrom {
  if (this == null) return TrainingFrom.VIRGO
  return TrainingFrom.values().find { it.code == this }!!
}
