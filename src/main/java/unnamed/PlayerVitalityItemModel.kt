package unnamed

/**
 * The card with the user's current vitality level in a room's result list; the list adds it only
 * when the room statistics carry one.
 */
class PlayerVitalityItemModel(roomResultModel: ListViewModel) : ModularItem(roomResultModel)
