/*
 * Wraps a single WorkGenerationalId as its only, read-only property id.
 */
package unnamed

class WorkToken(val id: WorkGenerationalId)
