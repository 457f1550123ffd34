package unnamed;

import android.view.View;

import com.sysato.emptyailibrary.algorithm.Mode;
import com.sysato.emptyailibrary.algorithm.Node;
import com.sysato.emptyailibrary.constant.HttpEnv;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the on-device pose engine (camera feed plus pose/action/key-frame models), which
 * needs the mirror's camera and model host and is not available here. It keeps the engine's
 * switches (mode, nodes, started) as the app sets them, and hands each frame result given to
 * {@link #feed} to the registered callback, as the engine does for every camera frame; the
 * project's AiController then runs on those body results. No camera or model runs.
 */
public final class AiEngine {
    /** Result code of one frame of AI data (the value an AlgorithmState comes with). */
    public static final int RESULT_AI_DATA = -1074790400;
    /** Result code of a frames-per-second report (the value is a Float). */
    public static final int RESULT_FPS = -1074790399;

    private static final AiEngine INSTANCE = new AiEngine();

    private final NodeStates nodeStates = new NodeStates();
    private final HttpConfig httpConfig = new HttpConfig();
    private final ActionEngine actionEngine = new ActionEngine();
    private final KeyFrameEngine keyFrameEngine = new KeyFrameEngine();
    private final DisplayConfig displayConfig = new DisplayConfig();
    private volatile Mode mode = Mode.SINGLE;
    private volatile boolean started;
    private volatile AiCallback callback;

    private AiEngine() {
    }

    public static AiEngine getInstance() {
        return INSTANCE;
    }

    public Mode getMode() {
        return mode;
    }

    public void switchMode(Mode mode) {
        if (mode != null) {
            this.mode = mode;
        }
    }

    public void setCallback(AiCallback callback) {
        this.callback = callback;
    }

    public boolean start() {
        started = true;
        return true;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        started = false;
        resetNodes();
    }

    public boolean isStarted() {
        return started;
    }

    public void setNode(Node node, boolean on) {
        synchronized (nodeStates) {
            nodeStates.nodes.put(node, on);
        }
    }

    public void resetNodes() {
        synchronized (nodeStates) {
            nodeStates.nodes.clear();
        }
    }

    public NodeStates getNodes() {
        return nodeStates;
    }

    public HttpConfig getHttpConfig() {
        return httpConfig;
    }

    public ActionEngine getActionEngine() {
        return actionEngine;
    }

    public KeyFrameEngine getKeyFrameEngine() {
        return keyFrameEngine;
    }

    public DisplayConfig getDisplayConfig() {
        return displayConfig;
    }

    /**
     * Hands one frame result (the body data of one camera frame) to the callback, as the engine
     * does while started. The frame takes the current mode; a frame that names no nodes gets the
     * nodes that are switched on. Returns false when the engine is stopped or has no callback.
     */
    public boolean feed(AlgorithmState state) {
        AiCallback target = callback;
        if (!started || target == null || state == null) {
            return false;
        }
        state.mode = mode;
        if (state.nodes == null || state.nodes.isEmpty()) {
            List<Node> on = new ArrayList<>();
            synchronized (nodeStates) {
                for (Map.Entry<Node, Boolean> entry : nodeStates.nodes.entrySet()) {
                    if (Boolean.TRUE.equals(entry.getValue())) {
                        on.add(entry.getKey());
                    }
                }
            }
            state.nodes = on;
        }
        target.onResult(RESULT_AI_DATA, state);
        return true;
    }

    /** Which nodes (detectors) are switched on. */
    public static final class NodeStates {
        public final Map<Node, Boolean> nodes = new EnumMap<>(Node.class);
    }

    /** The host environment the engine's model downloads use. */
    public static final class HttpConfig {
        private HttpEnv httpEnv = HttpEnv.PROD;

        public void setHttpEnv(HttpEnv httpEnv) {
            this.httpEnv = httpEnv;
        }

        public HttpEnv getHttpEnv() {
            return httpEnv;
        }
    }

    /** The action engine's settings; pose checking can be paused, resumed and moved on. */
    public static final class ActionEngine {
        private String config;
        private boolean poseAutoPause;
        private List<ActionEngineModel> models = new ArrayList<>();
        private boolean posePaused;
        private int poseIndex;

        public void setConfig(String config, boolean poseAutoPause) {
            this.config = config;
            this.poseAutoPause = poseAutoPause;
        }

        public void prepare() {
            poseIndex = 0;
            posePaused = false;
        }

        public void initModel(List<ActionEngineModel> models) {
            this.models = models != null ? new ArrayList<>(models) : new ArrayList<>();
        }

        public boolean poseNext() {
            poseIndex++;
            return true;
        }

        public boolean posePause() {
            if (posePaused) {
                return false;
            }
            posePaused = true;
            return true;
        }

        public boolean poseResume() {
            if (!posePaused) {
                return false;
            }
            posePaused = false;
            return true;
        }
    }

    /** The key-frame engine's parameters, models, configuration and play position. */
    public static final class KeyFrameEngine {
        private KeyFrameCommonParam commonParam;
        private List<KeyFrameModel> models = new ArrayList<>();
        private String config;
        private long progress;

        public void init(KeyFrameCommonParam commonParam) {
            this.commonParam = commonParam;
        }

        public void setModel(List<KeyFrameModel> models) {
            this.models = models != null ? new ArrayList<>(models) : new ArrayList<>();
        }

        public void resetConfig(String config) {
            this.config = config;
        }

        public void syncProgress(long progress) {
            this.progress = progress;
        }

        public long getProgress() {
            return progress;
        }
    }

    /** Where the engine would draw the camera picture; this stand-in has no picture to draw. */
    public static final class DisplayConfig {
        private View displayWidget;
        private boolean surfaceRender;

        public void setDisplayWidget(View displayWidget) {
            this.displayWidget = displayWidget;
        }

        public void enableSurfaceRender(boolean enable) {
            this.surfaceRender = enable;
        }
    }
}
