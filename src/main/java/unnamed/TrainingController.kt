/*
 * Defines a training controller contract: a name, a required stop report, and optional init,
 * destroy and setController hooks that default to doing nothing.
 */
package unnamed

import com.sysato.virgo.training2.BaseTrainingViewModel

interface TrainingController {
    fun name(): String
    fun init(viewModel: BaseTrainingViewModel) {}
    fun destroy() {}

    fun reportStop(from: String, forceStop:Boolean, listener: DataResultCallback<MutableMap<String,Any>>?):Boolean
    fun setController(controller: TrainingController?){}
}
