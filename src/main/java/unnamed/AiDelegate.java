package unnamed;

import androidx.annotation.NonNull;

import com.sysato.emptyailibrary.algorithm.Mode;
import com.dortenia.gpadc.ssddemo.PoseWrapper.AiType;
import com.dortenia.gpadc.ssddemo.PoseWrapper.FitnessType;

import java.util.List;

/**
 * AI事件接口定义
 */
public interface AiDelegate {

    /**
     * 获取健身类型
     */
    FitnessType getFitnessType();

    /**
     * 获取辅助健身类型
     */
    default FitnessType getSecondaryFitnessType() {
        // Null means no secondary fitness type.
        return null;
    }

    /**
     * 体态结果整理
     */
    default void onAiResult(@NonNull AlgorithmState algorithmState) {
    }

    /**
     * 原始 AI 结果，焦点丢失时{@link #needRawAiResultWhenNotFocus}为true 时进行返回
     */
    default void onRawAiResult(int intervalProgress, @NonNull AlgorithmState algorithmState) {
    }

    /**
     * 当焦点丢失时，是否需要原始 AI 结果{@link #onRawAiResult}进行回调，默认为false
     *
     * @return false 丢失，true回调结果
     */
    default boolean needRawAiResultWhenNotFocus() {
        // By default, raw results are not delivered through onRawAiResult while focus is lost.
        return false;
    }

    /**
     * ai实时fps数值
     */
    default void onAiFps(float fps) {
    }

    /**
     * 健身检测结果，更科学评分 {@link #onAiResult(AlgorithmState)}
     *
     * @param score 健身分数
     */
    @Deprecated
    default void onScore(float score) {
    }

    /**
     * 检查用户状态回调
     *
     * @param result 结果对象
     */
    default void onCheckUserState(@NonNull UserStateResult result) {
    }

    /**
     * 检查人体画面
     *
     * @param type 检测类型
     */
    default void onCheckPerson(int type) {
    }

    /**
     * 角度检测结果
     *
     * @param joint 角度计算结果
     */
    default void onKeyFrameResult(@NonNull AngleSensor joint) {
    }

    /**
     * 动作学习结果回调
     *
     * @param currentStatus 当前关键状态
     */
    default void onActionStudyResult(@NonNull ActionEngineInfo currentStatus) {
    }

    /**
     * 人体统计结果
     *
     * @param tracker 数据
     */
    default void onHumanStatistics(@NonNull RangeTracker tracker) {
    }

    /**
     * 举手事件回调
     */
    default void onHandsUp(@NonNull FormChecker checker) {
    }

    /**
     * 准备动作检测
     *
     * @param prepareStatus 检测状态
     */
    default void onPrepare(@NonNull PrepareStatus prepareStatus) {
    }

    /**
     * 手势控制结果
     */
    default void onHandControlResult(@NonNull HandControlResult result) {
    }

    /**
     * 是否需要准备动作检测
     *
     * @return true 需要 false 不需要
     */
    default boolean needPrepare() {
        // Preparation detection is off unless overridden.
        return false;
    }

    /**
     * 自动暂停
     *
     * @return true 开启，false 不开启
     */
    default boolean getIsPoseAutoPause() {
        // Automatic pause is off unless overridden.
        return false;
    }

    /**
     * @return 关键帧Json
     */
    default String getKeyFrameJson() {
        return null;
    }

    /**
     * action study 配置接口
     */
    default List<KeyFrameModel> getKeyFrameModels() {
        // The default is null, not an empty list, so callers must handle null.
        return null;
    }

    @Deprecated
    default BodyInfo getUserInfo() {
        return null;
    }

    /**
     * @return true 不能通过画面检测，false 直接返回true
     */
    default boolean needShowCameraError(int code, boolean isPrepare) {
        // The default returns true whatever code and isPrepare are.
        return true;
    }

    /**
     * @return 每个ActionType所对应的参数
     */
    default String getActionEngineConfig() {
        return null;
    }

    /**
     * @return 每个ActionType所对应的参数
     */
    default List<ActionEngineModel> getAeModel() {
        return null;
    }

    /**
     * @return 分组
     */
    default String getGroup() {
        return null;
    }

    /**
     * @return 名称
     */
    default String getName() {
        return null;
    }

    /**
     * 引擎优先级
     *
     * @return 优先级
     */
    default int getPriority() {
        // Implementations that do not override this all share priority 0.
        return 0;
    }

    default long duration() {
        // The default duration is 0.
        return 0;
    }

    /**
     * @return 模型类型
     */
    default AiType getAiType() {
        return null;
    }

    /**
     * @return 算法结构
     */
    @NonNull
    default Mode getAiMode() {
        // Must not return null. The default is single mode.
        return Mode.SINGLE;
    }

    /**
     * 评分的参数
     */
    default String getScoreConfig() {
        return null;
    }

    /**
     * 数字对应的区间，不包含0
     * 例：1，10，20
     * [0,1]  [1,10]  [10,20]
     */
    default List<Float> paceSpeedIntervals() {
        // Values are ascending upper bounds, and 0 is the implicit first lower bound. For example,
        // 1, 10, 20 gives [0,1], [1,10], [10,20]. Null means no intervals.
        return null;
    }

    default KeyFrameCommonParam getKeyFrameCommonParam() {
        return null;
    }
}
