/*
 * Extends the base alert with its parsed schedule time, looping settings, a background asset, ring
 * times and URLs, and a map of asset ids to URLs plus the order those assets play in. The
 * constructor parses the scheduled time once, and the other mutable fields are filled afterwards
 * through setters. The play order can be read and written either as a list or as one pipe-joined
 * string, and the two forms round-trip as long as no id contains a pipe. Equality and hashing
 * depend on the token alone.
 */
package com.tencent.ai.tvs.tvsinterface;

import com.tencent.ai.tvs.capability.alerts.data.SetAlertMessageBody;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DateUtils;

public class AlertInfo extends AlertBaseInfo {

    private final long scheduledTimeUnix;
    private final int loopCount;
    private final int loopPauseMillis;
    private final String backgroundAsset;
    private long id;
    private String mContent;
    private int state;
    private String mRingUrl;
    private long mRingStartTime;
    private long mRingEndTime;
    private String mBackgroundUrl;
    private Map<String, String> assets = new HashMap<>();
    private List<String> assetPlayOrder = new ArrayList<>();

    /**
     * If parsing throws ParseException, the trace is printed and scheduledTimeUnix stays 0 instead
     * of the constructor failing.
     */
    public AlertInfo(String token, AlertType type, String scheduledTime, int loopCount, int loopPauseMillis, String backgroundAsset) {
        super(token, type, scheduledTime);
        long time = 0 ;
        try {
            time = DateUtils.toDate(scheduledTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.scheduledTimeUnix = time;
        this.loopCount = loopCount;
        this.loopPauseMillis = loopPauseMillis;
        this.backgroundAsset = backgroundAsset;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // Only the token is compared, so two alerts with the same token are equal even if their
        // times or assets differ.
        AlertBaseInfo other = (AlertInfo) obj;
        if (token == null) {
            if (other.token != null)
                return false;
        } else if (!token.equals(other.token))
            return false;
        return true;
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter this alert.
     */
    public List<String> getAssetPlayOrder() {
        return assetPlayOrder;
    }

    /**
     * Joins the ids with a pipe between them, e.g. [a, b, c] gives "a|b|c"; an empty list gives an
     * empty string.
     */
    public String getAssetPlayOrderInString() {

        StringBuilder sb =new StringBuilder();
        for(int i=0;i<assetPlayOrder.size();i++) {
            sb.append(assetPlayOrder.get(i));
            if (i < assetPlayOrder.size() - 1) {
                sb.append("|");
            }
        }
        return sb.toString();
    }

    /**
     * Returns the internal map, not a copy.
     */
    public Map<String, String> getAssets() {
        return assets;
    }

    public String getBackgroundAsset() {
        return backgroundAsset;
    }

    public String getBackgroundUrl() {
        return mBackgroundUrl;
    }

    public String getContent() {
        return mContent;
    }

    public long getId() {
        return id;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public int getLoopPauseMillis() {
        return loopPauseMillis;
    }

    public long getRingEndTime() {
        return mRingEndTime;
    }

    public long getRingStartTime() {
        return mRingStartTime;
    }

    public String getRingUrl() {
        return mRingUrl;
    }

    public long getScheduledTimeUnix() {
        return scheduledTimeUnix;
    }

    public int getState() {
        return state;
    }


    @Override
    public int hashCode() {
        return (token == null) ? 0 : token.hashCode();
    }

    /**
     * Copies the given elements into the owned list, replacing the old order; the caller's list is
     * not kept.
     */
    public void setAssetPlayOrder(List<String> assetPlayOrder) {
        this.assetPlayOrder.clear();
        this.assetPlayOrder.addAll(assetPlayOrder);

    }

    /**
     * A null or empty string leaves the order empty. The pipe is escaped because split takes a
     * regex. Trailing empty pieces are dropped.
     */
    public void setAssetPlayOrderInString(String assetPlayOrder) {
        this.assetPlayOrder.clear();
        if(assetPlayOrder != null && !assetPlayOrder.isEmpty()) {
            // Empty pieces inside are kept: "a||b" gives [a, "", b].
            String[] list = assetPlayOrder.split("\\|");
            for (int i = 0; i < list.length; i++) {
                this.assetPlayOrder.add(list[i]);
            }
        }
    }

    /**
     * Adds each asset under its id without clearing earlier entries; a repeated id keeps the URL
     * of its last occurrence.
     */
    public void setAssets(List<SetAlertMessageBody.AlertAsset> assets) {
        for(SetAlertMessageBody.AlertAsset asset : assets) {
            this.assets.put(asset.assetId, asset.url);
        }
    }

    /**
     * Merges into the existing map in the same way as setAssets.
     */
    public void setAssetsInMap(Map<String,String> assets) {
        this.assets.putAll(assets);
    }

    public void setBackgroundUrl(String backgroundUrl) {
        mBackgroundUrl = backgroundUrl;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRingEndTime(long endTime) {
        mRingEndTime = endTime;
    }

    public void setRingStartTime(long startTime) {
        mRingStartTime = startTime;
    }

    public void setRingUrl(String ringUrl) {
        mRingUrl = ringUrl;
    }

    public void setState(int state) {
        this.state = state;
    }
}
