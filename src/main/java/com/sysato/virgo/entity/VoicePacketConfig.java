/*
 * Holds the voice density and the voice packets, fills in a default density after deserialization,
 * and offers a cached lookup of packets by type name.
 */
package com.sysato.virgo.entity;

import androidx.collection.ArrayMap;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import unnamed.PostDeserializable;

public class VoicePacketConfig implements Serializable, PostDeserializable {
    public VoiceDensity voiceDensity;
    public List<VoicePacket> voicePackets;

    private transient Map<String, VoicePacket> voicePacketMap;

    @Override
    public void doAfterDeserialize() {
        // 未配置音密度时使用默认值
        if (voiceDensity == null) {
            voiceDensity = VoiceDensity.createDefaultVoiceDensity();
        }
    }

    /**
     * Built once. A null packet list yields an empty map, and a repeated voiceType keeps the later
     * packet. The capacity is sized to the number of VoiceType values.
     */
    public Map<String, VoicePacket> getVoicePacketMap() {
        if (voicePacketMap == null) {
            voicePacketMap = new ArrayMap<>(VoicePacket.VoiceType.values().length);
            if (voicePackets != null) {
                for (VoicePacket voicePacket : voicePackets) {
                    voicePacketMap.put(voicePacket.voiceType, voicePacket);
                }
            }
        }

        return voicePacketMap;
    }

}
