package unnamed

import androidx.lifecycle.MutableLiveData
import com.sysato.virgo.challenge.multiplayer.TrainingResetBroadcast
import com.sysato.virgo.challenge.multiplayer.TrainingScore
import com.sysato.virgo.challenge.multiplayer.TrainingStartBroadcast
import com.sysato.virgo.challenge.multiplayer.UserJoin
import com.sysato.virgo.challenge.multiplayer.UserJoinBroadcast
import io.reactivex.disposables.CompositeDisposable

/**
 * The messages of a store PK (several devices doing one challenge together). What this device
 * sends (its user joining, its running score, its final score) goes out on the app's event bus as
 * a [Message] for the link to the other devices; what the room sends back (the start, a reset,
 * the users who joined) arrives on the event bus and is kept here as single events for the
 * challenge view model.
 */
object TrainingBroadcasts {

    /** One outgoing message: its type ("user_join", "training_report", "training_finished") and body. */
    class Message(val type: String, val body: Any)

    val trainingStartBroadcast = MutableLiveData<SingleEvent<TrainingStartBroadcast>>()
    val trainingResetBroadcast = MutableLiveData<SingleEvent<TrainingResetBroadcast>>()
    val userJoinBroadcast = MutableLiveData<SingleEvent<UserJoinBroadcast>>()

    private val disposables = CompositeDisposable()

    init {
        val bus = EventBus.getDefault()
        disposables.add(bus.toObservable(TrainingStartBroadcast::class.java)
            .subscribe { trainingStartBroadcast.postValue(SingleEvent(it)) })
        disposables.add(bus.toObservable(TrainingResetBroadcast::class.java)
            .subscribe { trainingResetBroadcast.postValue(SingleEvent(it)) })
        disposables.add(bus.toObservable(UserJoinBroadcast::class.java)
            .subscribe { userJoinBroadcast.postValue(SingleEvent(it)) })
    }

    /** Marks what an earlier PK left as handled, so a new one starts with no pending events. */
    fun reset() {
        trainingStartBroadcast.value?.hasBeenHandled = true
        trainingResetBroadcast.value?.hasBeenHandled = true
        userJoinBroadcast.value?.hasBeenHandled = true
    }

    fun postUserJoin(userJoin: UserJoin) {
        EventBus.getDefault().post(Message("user_join", userJoin))
    }

    fun postTrainingReport(score: TrainingScore) {
        EventBus.getDefault().post(Message("training_report", score))
    }

    fun postTrainingFinished(score: TrainingScore) {
        EventBus.getDefault().post(Message("training_finished", score))
    }
}
