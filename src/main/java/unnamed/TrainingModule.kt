/*
 * Supplies the training starter relationship and returns a new DefaultTaskDispatcher on every
 * call.
 */
package unnamed

class TrainingModule {

    // 依赖关系
    fun trainingStarterRelationship(): TrainingStarterRelationship {
        return DefaultTaskDispatcher()
    }


}
