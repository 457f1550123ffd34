package unnamed;

import com.sysato.taurus.app.TaurusApplication;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

/**
 * Contract of the application scope built by AppComponent: the application injector, the
 * builders of the child scopes, the device command map and the training bindings.
 */
public abstract class ApplicationComponentBase implements TaurusApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        ActionRegistry.CommandMapProvider,
        SingletonComponent,
        GeneratedComponent {

    @Override
    public abstract void injectTaurusApplication(TaurusApplication taurusApplication);

    @Override
    public abstract Map<String, RequestHandler> getCommandMap();

    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    public abstract AiDelegateController aiDelegateController();

    public abstract CompleteViewController completeViewController();

    public abstract CourseStarter courseRepository();

    public abstract TrainingReporter trainingReporter();

    public abstract TrainingStarter trainingStarter();

    public abstract TrainingStarterRelationship trainingStarterRelationship();

    public abstract TrainingStrategyHolder trainingStrategy();

    public abstract TrainingController trainingViewModelController();

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
}
