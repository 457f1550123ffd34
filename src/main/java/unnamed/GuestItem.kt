package unnamed

/**
 * The duet dance dialog's row for dancing with a partner who has no family account.
 */
class GuestItem
