/*
 * Declares TrainingPlanMarker as a KotlinIteratorMarker subtype with no members of its own.
 */
package unnamed

interface TrainingPlanMarker: KotlinIteratorMarker
