/*
 * Maps action-name strings to request handlers in one process-wide table, so incoming requests can
 * be routed by name. getInstance returns the single registry. registerCommands fills it with fixed
 * names, then with handlers that supply their own name through getAction, and last with a map
 * taken from the application's Hilt entry point. findAction then looks up a handler by name. The
 * table is a ConcurrentHashMap, so lookups may run on other threads while entries are added, and a
 * later registration under a name already present replaces the earlier handler.
 */
package unnamed;

import com.sysato.virgo.socket.commad.BodyControlCommand;
import dagger.hilt.android.EntryPointAccessors;
import com.sysato.virgo.socket.commad.BodyControlInCourseCommand;
import com.sysato.virgo.socket.commad.LiveDetailCommand;
import com.sysato.virgo.socket.commad.SetAIVoiceCommand;
import com.sysato.virgo.socket.commad.SetSpeechRecommendCommand;
import com.sysato.virgo.socket.commad.ShowNotificationCommand;
import com.sysato.virgo.socket.commad.SpeechControlCommand;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionRegistry {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final ActionRegistry INSTANCE = new ActionRegistry();
    /**
     * Keyed by action name; holds at most one handler per name.
     */
    private final ConcurrentHashMap<String, RequestHandler> actions = new ConcurrentHashMap<>();

    private ActionRegistry(){
    }

    public static ActionRegistry getInstance(){
        return INSTANCE;
    }

    /**
     * Registers a handler under an explicit name. A null handler or an empty name is dropped
     * silently, and re-using a name overwrites: adding "idle" twice leaves only the second
     * handler.
     */
    public void addAction(String action, RequestHandler command) {
        if (command != null && !StringUtils3.isEmpty(action)) {
            actions.put(action, command);
        }
    }

    /**
     * Returns null for a name never registered; a null name throws NullPointerException because
     * ConcurrentHashMap rejects null keys.
     */
    public RequestHandler findAction(String action) {
        return actions.get(action);
    }

    /**
     * Should run before requests are dispatched, since findAction sees only what has been added.
     * Order matters: entries added later win on duplicate names, so the entry-point map added at
     * the end can override any built-in name.
     */
    public void registerCommands() {

        final ActionRegistry actionRegistry = ActionRegistry.getInstance();
        actionRegistry.addAction("request_connect", new ConnectCommand());
        // Handlers given without an explicit name register under the name returned by their own
        // getAction.
        actionRegistry.addAction(new CourseDetailsCommand());
        actionRegistry.addAction(new CombinationDetailsCommand());
        actionRegistry.addAction(new LiveDetailCommand());
        actionRegistry.addAction(new LiveStateCommand());
        actionRegistry.addAction(new PlaybackStartHandler());
        actionRegistry.addAction("set_volume", new VolumeSettingAction());
        actionRegistry.addAction("get_volume", new AudioInfoAction());
        actionRegistry.addAction("get_device_info", new DeviceInfoAction());
        actionRegistry.addAction("set_device_info", new SetBluetoothNameAction());
        actionRegistry.addAction("forget_wifi", new WifiResetCommand());
        actionRegistry.addAction(new ChallengeDetailsCommand());
        actionRegistry.addAction(new ChallengeStartHandler());
        actionRegistry.addAction("request_sync_lately_data", new PlaybackSyncCommand());
        actionRegistry.addAction("idle", new IdleCommand());
        actionRegistry.addAction("connect_audio_device", new ConnectAudioDeviceCommand());
        actionRegistry.addAction("search_audio_device", new SearchAudioDeviceCommand());
        actionRegistry.addAction("search_hrb_device", new SearchHrbDeviceCommand());
        actionRegistry.addAction("connect_hrb_device", new ConnectHrbDeviceCommand());
        actionRegistry.addAction("disconnect", new DisconnectCommand());
        actionRegistry.addAction("update_user_info", new UpdateUserInfoCommand());
        actionRegistry.addAction("brightness/set", new BrightnessSetAction());
        actionRegistry.addAction("brightness/get", new BrightnessAction());
        actionRegistry.addAction("unbind_audio_device", new UnbindDeviceAction());
        actionRegistry.addAction("settings/set_standby_video", new SetStandbyVideoAction());
        actionRegistry.addAction("settings/get_standby_video", new DownloadStateActionHandler());
        actionRegistry.addAction("barrage/set", new BarrageSetAction());
        actionRegistry.addAction("screen_saver/trigger", new TriggerScreenSaverCommand());
        actionRegistry.addAction(new NetworkInfoAction());
        actionRegistry.addAction(new OnboardingAction());
        actionRegistry.addAction(new AboutAction());
        actionRegistry.addAction(new HeartbeatAction());
        actionRegistry.addAction(new ConnectPeripheralCommand());
        actionRegistry.addAction(new ScanDeviceCommand());
        actionRegistry.addAction(new ReportStatusCommand());
        actionRegistry.addAction(new PingHandler());
        actionRegistry.addAction(new ShowWebViewAction());
        actionRegistry.addAction(new SpeechControlCommand());
        actionRegistry.addAction(new SpeechControlRecommendHandler());
        actionRegistry.addAction(new SetSpeechRecommendCommand());
        actionRegistry.addAction(new SetLanguageAction());
        actionRegistry.addAction(new EqCheckCommand());
        actionRegistry.addAction("focusStatus/set", new SetFocusStatusCommand());
        // These two are shared singleton instances rather than new objects.
        actionRegistry.addAction(SetAIVoiceCommand.INSTANCE);
        actionRegistry.addAction(ShowNotificationCommand.INSTANCE);
        actionRegistry.addAction(new BodyEvaluationAction());
        actionRegistry.addAction(new BodyControlCommand());
        actionRegistry.addAction(new BodyControlInCourseCommand());
        actionRegistry.addAction("live/providerChange", new LiveProviderChangeCommand());
        actionRegistry.addAction(new ProviderListAction());
        actionRegistry.addAction(new UpgradeCommand());
        actionRegistry.addAction(new RestartCommand());

        // commands contributed through the application's entry point
        EntryPointAccessors.fromApplication(AppContext.getContext(), ActionRegistry.CommandMapProvider.class)
                .getCommandMap().forEach(actionRegistry::addAction);
    }

    /**
     * Registers a handler under the name it reports itself and skips it if the handler is null or
     * that name is empty. getAction is called twice, so it must return the same value each time.
     */
    public void addAction(ActionRequestHandler action) {
        if (action != null && !StringUtils3.isEmpty(action.getAction())) {
            actions.put(action.getAction(), action);
        }
    }

    /**
     * Entry-point contract whose map entries registerCommands copies into the registry through the
     * two-argument addAction.
     */
    interface CommandMapProvider {
        Map<String, RequestHandler> getCommandMap();
    }
}
