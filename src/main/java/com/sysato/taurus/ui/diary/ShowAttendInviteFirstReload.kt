package com.sysato.taurus.ui.diary

// Reloads the diary detail after the invite is handled.
internal class ShowAttendInviteFirstReload(
    private val viewModel: DiaryDetailViewModel
) : Function0<Unit> {

    override fun invoke() {
        // Fetches the detail again so the page reflects the handled invite.
        viewModel.getDiaryDetail()
    }
}
