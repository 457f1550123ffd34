/*
 * Declares a TrainingItemStore named ScorePositionHolder.
 */
package unnamed

class ScorePositionHolder : TrainingItemStore("ScorePositionHolder")
