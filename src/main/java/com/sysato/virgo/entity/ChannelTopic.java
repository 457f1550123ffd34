/*
 * Gson fills the player token from either "playerToken" or "token", alongside a business mark and
 * an identifier list.
 */
package com.sysato.virgo.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChannelTopic implements Serializable {
    @SerializedName(alternate = "token", value = "playerToken")
    public String playerToken;
    public String bizMark;
    public List<String> bizIdentifiers;
}
