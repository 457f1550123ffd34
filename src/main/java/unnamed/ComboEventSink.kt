package unnamed

/**
 * What a combo animation reports to its controller: the length of one action, which sets how long
 * the combo waits before it decays, and the combo events ("COMB0_ENTER", "COMBO_EXIT", "COMBING").
 */
interface ComboEventSink {
    fun getActionDuration(): Long

    fun event(event: String)
}
