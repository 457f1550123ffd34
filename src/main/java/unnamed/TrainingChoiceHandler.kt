package unnamed

import androidx.annotation.Keep

import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Handles "training_interaction/choice", which the phone sends with the verse the user chose in
 * an interactive course, and hands the verse id on to collectors of action.
 */
class TrainingChoiceHandler : ActionRequestHandler("training_interaction/choice") {

    @Keep
    private data class Content(
        val verseId: String
    )

    private val mutableChoice = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val action: SharedFlow<String> = mutableChoice

    override fun handleAction(socket: ClientSocket, request: Request?): BaseRes {
        val content: Content? = JsonSerializer.fromJson(request?.content, Content::class.java)
        return if (content != null) {
            mutableChoice.tryEmit(content.verseId)
            BaseRes(request, "SUCC")
        } else {
            BaseRes(request, "Error")
        }
    }
}
