package unnamed

import android.os.Build
import androidx.work.ListenableWorker
import androidx.work.OverwritingInputMerger

class TaskRequest(builder: Builder) :
    BaseWorkRequest(
        builder.id,
        builder.workSpec,
        builder.tags
    ) {
    /**
     * Builder for [TaskRequest]s.
     */
    class Builder(
        workerClass: Class<out ListenableWorker>
    ) :
        BaseWorkRequest.BaseBuilder<Builder, TaskRequest>(workerClass) {

        init {
            // Default merger is OverwritingInputMerger; setInputMerger replaces it.
            workSpec.inputMergerClassName = OverwritingInputMerger::class.java.name
        }

        fun setInputMerger(inputMerger: Class<out InputMerger?>): Builder {
            workSpec.inputMergerClassName = inputMerger.name
            return this
        }

        internal override fun buildInternal(): TaskRequest {
            // Backoff criteria combined with a device-idle constraint are rejected only on API 23
            // (M) and above; older versions skip this check.
            if (backoffCriteriaSet
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && workSpec.constraints.requiresDeviceIdle()
            ) {
                throw IllegalArgumentException(
                    "Cannot set backoff criteria on an idle mode job"
                )
            }
            return TaskRequest(this)
        }

        /**
         * Returns this so setters inherited from the base builder keep the concrete Builder type
         * for chaining.
         */
        internal override val thisObject: Builder
            get() = this
    }

    companion object {
        /**
         * Factory method that creates a basic [TaskRequest] for the
         * specified [ListenableWorker].  For more complex configuration (constraints,
         * input data, etc.), use [TaskRequest.Builder] instead.
         */
        @JvmStatic
        fun from(workerClass: Class<out ListenableWorker>): TaskRequest {
            return Builder(workerClass).build()
        }

        /**
         * Factory method that creates one or more [TaskRequest]s for the
         * specified a list of [ListenableWorker]s. For more complex configuration (constraints,
         * input data, etc.), use [TaskRequest.Builder] instead.
         */
        @JvmStatic
        fun from(workerClasses: List<Class<out ListenableWorker>>): List<TaskRequest> {
            // An empty list gives an empty list; if any build throws, no requests are returned.
            return workerClasses.map { workerClass -> Builder(workerClass).build() }
        }
    }
}
