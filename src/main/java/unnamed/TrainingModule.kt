package unnamed

class TrainingModule {

    // 依赖关系
    fun trainingStarterRelationship(): TrainingStarter {
        // Each call builds a new DefaultTaskDispatcher; no instance is shared.
        return DefaultTaskDispatcher()
    }


}
