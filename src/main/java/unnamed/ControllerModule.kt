/*
 * Supplies the implementations behind three controller interfaces, building a new instance on
 * every call.
 */
package unnamed

class ControllerModule {
    fun activityProvider(): ITrainingView {

        return DeviceInfoHandler()
    }
    fun completeViewController(): CompleteViewController {

        return CompleteViewControllerImpl()
    }
    fun aiDelegateController(): AiDelegateController {

        return FitnessDelegate()
    }
}
