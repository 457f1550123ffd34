/*
 * Holds the voice clips of one voice type and serves cached views of them, each built from
 * voiceResources on first call. The views are threshold-keyed maps per trigger type, copies sorted
 * by cycle index, a lookup by trigger type, and the first start or end timing clip. voiceResources
 * must therefore be non-null before any getter runs. Edits to that list after a view is built are
 * not seen by that view.
 */
package com.sysato.virgo.entity;

import androidx.collection.SparseArrayCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class VoicePacket implements Serializable {
    public String voiceType;
    public List<VoiceResource> voiceResources;
    /**
     * The lazy caches are null until first built. Being transient, they are skipped by Java
     * serialization and rebuilt after deserialization.
     */
    private transient SparseArrayCompat<VoiceResource> reciprocalResources;
    private transient SparseArrayCompat<VoiceResource> equalCountResources;
    private transient SparseArrayCompat<VoiceResource> countdownResources;
    private transient SparseArrayCompat<VoiceResource> equalTimeResources;
    private transient List<VoiceResource> countableCycleResources;
    /**
     * For the Optional caches, null means the list has not been searched yet, while an empty
     * Optional means it was searched and holds no matching clip.
     */
    private transient Optional<VoiceResource> startTimingResource;
    private transient Optional<VoiceResource> stopTimingResource;
    private transient List<VoiceResource> sequenceCycleResources;
    /**
     * Maps trigger type to clip and is filled on the first lookup from the index-sorted list.
     */
    private Map<String, VoiceResource> mPaceVoiceResourceMap;

    /**
     * Keeps only RECIPROCAL clips, keyed by threshold. SparseArrayCompat.put replaces an equal
     * key, so when two clips share a threshold the later one in voiceResources wins.
     */
    public SparseArrayCompat<VoiceResource> getReciprocal() {
        if (this.reciprocalResources == null) {
            this.reciprocalResources = new SparseArrayCompat<>();
            for (VoiceResource voiceResource : voiceResources) {
                if (VoiceResource.TriggerType.RECIPROCAL.toString().equals(voiceResource.triggerType)) {
                    reciprocalResources.put(voiceResource.threshold, voiceResource);
                }
            }
        }
        return this.reciprocalResources;
    }

    /**
     * Applies the same filtering as getReciprocal, but to COUNTDOWN clips.
     */
    public SparseArrayCompat<VoiceResource> getCountdown() {
        if (this.countdownResources == null) {
            this.countdownResources = new SparseArrayCompat<>();
            for (VoiceResource voiceResource : voiceResources) {
                if (VoiceResource.TriggerType.COUNTDOWN.toString().equals(voiceResource.triggerType)) {
                    countdownResources.put(voiceResource.threshold, voiceResource);
                }
            }
        }
        return this.countdownResources;
    }

    public SparseArrayCompat<VoiceResource> getEqualCount() {
        if (this.equalCountResources == null) {
            this.equalCountResources = new SparseArrayCompat<>();
            for (VoiceResource voiceResource : voiceResources) {
                if (VoiceResource.TriggerType.EQUAL_COUNT.toString().equals(voiceResource.triggerType)) {
                    equalCountResources.put(voiceResource.threshold, voiceResource);
                }
            }
        }
        return this.equalCountResources;
    }

    public SparseArrayCompat<VoiceResource> getEqualTime() {
        if (this.equalTimeResources == null) {
            this.equalTimeResources = new SparseArrayCompat<>();
            for (VoiceResource voiceResource : voiceResources) {
                if (VoiceResource.TriggerType.EQUAL_TIME.toString().equals(voiceResource.triggerType)) {
                    equalTimeResources.put(voiceResource.threshold, voiceResource);
                }
            }
        }
        return this.equalTimeResources;
    }

    /**
     * Returns a sorted copy of all clips, with no trigger filter, ordered by ascending index:
     * indexes 3, 1, 2 come back as 1, 2, 3. The packet's own list keeps its order.
     */
    public List<VoiceResource> getCountableCycle() {
        if (this.countableCycleResources == null) {
            this.countableCycleResources = new ArrayList<>(voiceResources);
            Collections.sort(countableCycleResources);
        }
        return this.countableCycleResources;
    }
    /**
     * Builds the map by walking the index-sorted list. When several clips share a trigger type,
     * the highest index wins; among equal indexes the later one in voiceResources wins, since
     * Collections.sort is stable. A trigger with no clip returns null.
     */
    public VoiceResource getPaceVoiceResourceMap(String trigger) {
        List<VoiceResource> voiceResources = getCountableCycle();
        if (mPaceVoiceResourceMap == null) {
            mPaceVoiceResourceMap = new HashMap<>();
            for (VoiceResource voiceResource : voiceResources) {
                mPaceVoiceResourceMap.put(voiceResource.triggerType, voiceResource);
            }
        }
        return mPaceVoiceResourceMap.get(trigger);
    }

    /**
     * Built like getCountableCycle but cached in its own list, so the two returned lists are
     * separate objects.
     */
    public List<VoiceResource> getSequenceCycle() {
        if (this.sequenceCycleResources == null) {
            this.sequenceCycleResources = new ArrayList<>(voiceResources);
            Collections.sort(sequenceCycleResources);
        }
        return this.sequenceCycleResources;
    }

    /**
     * Takes the first START_TIMING clip in list order, so a packet without one yields an empty
     * Optional rather than null.
     */
    public Optional<VoiceResource> getStartTimingVoiceResource() {
        if (startTimingResource == null) {
            VoiceResource voiceResource = null;
            for (VoiceResource timingResource : voiceResources) {
                if (VoiceResource.TriggerType.START_TIMING.toString().equals(timingResource.triggerType)) {
                    voiceResource = timingResource;
                    break;
                }
            }
            this.startTimingResource = Optional.ofNullable(voiceResource);
        }
        return this.startTimingResource;
    }

    /**
     * Mirrors the start lookup, finding the first END_TIMING clip.
     */
    public Optional<VoiceResource> getStopTimingVoiceResource() {
        if (stopTimingResource == null) {
            VoiceResource voiceResource = null;
            for (VoiceResource timingResource : voiceResources) {
                if (VoiceResource.TriggerType.END_TIMING.toString().equals(timingResource.triggerType)) {
                    voiceResource = timingResource;
                    break;
                }
            }
            stopTimingResource = Optional.ofNullable(voiceResource);
        }
        return this.stopTimingResource;
    }


    public enum VoiceType {
        // 讲解
        COURSE_AUDIO,
        // 交互
        INTERACTIVE,
        // 提醒
        REMINDING,
        // 激励
        ENCOURAGING,

        COUNTABLE_CYCLE,
        KEY_FRAME_CYCLE,

        // 错误提示音
        ERROR_ALERT,

        IMPROVEMENT_ALERT,

        // 反馈点评语音
        FEEDBACK_EXPLAIN,
    }
}
