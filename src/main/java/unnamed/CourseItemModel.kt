package unnamed

/**
 * The course card at the top of a room's result list. Its layout follows the room code (see
 * RoomItemMapper).
 */
class CourseItemModel(roomResultModel: ListViewModel) : ModularItem(roomResultModel)
