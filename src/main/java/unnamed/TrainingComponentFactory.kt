/*
 * Builds a new instance of each training component on every call and returns it under the declared
 * return type. Callers therefore receive unshared objects. The reporter and starter come from the
 * default implementations that are imported under aliases above.
 */
package unnamed

import com.sysato.virgo.training.reporter.TrainingReporter as DefaultTrainingReporter
import com.sysato.virgo.training.starter.TrainingStarter as DefaultTrainingStarter

class TrainingComponentFactory {
    fun challengeViewController(): ChallengeViewController {
        return ChallengeViewProvider()
    }

    fun previewViewProvider(): PreviewOverlay {
        return DelegatingPreviewViewProvider()
    }

    fun trainingReporter(): TrainingReporter {
        return DefaultTrainingReporter()
    }

    fun trainingStarter(): TrainingStarter {
        return DefaultTrainingStarter()
    }

    fun trainingStrategy(): TrainingStrategyHolder {
        return TrainingStrategyManager()
    }

    fun trainingViewModelController(): TrainingController {
        return TrainingViewModelController()
    }

    fun trainingViewProvider(): ITrainingViewController {
        return TrainingViewProvider()
    }
}
