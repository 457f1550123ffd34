/*
 * Holds a total count and a list of home content cards, and can prune that list down to the cards
 * that are still broadcasting. The no-argument constructor goes through the mask constructor, so
 * both fields start at their defaults, 0 and null. filterImmediateTrainData assigns a newly
 * collected list to cardList, so other code holding the old list reference does not see the
 * pruning.
 */
package com.sysato.taurus_main.datasource.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeImmediateTrain implements Serializable {
    private long total;
    private List<HomeContent> cardList;

    public HomeImmediateTrain() {
        // Mask 3 sets both bits, so the 0 and null passed here are ignored and the defaults are
        // used instead.
        this(0, null, 3, null);
    }

    public HomeImmediateTrain(long total, List<HomeContent> cardList) {
        this.total = total;
        this.cardList = cardList;
    }

    // Default-argument bridge: bit 0 defaults total, bit 1 defaults cardList
    public HomeImmediateTrain(long total, List<HomeContent> cardList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : total, (mask & 2) != 0 ? null : cardList);
    }

    public final void filterImmediateTrainData() {
        // A null list stays null. Otherwise a card is kept when its immediate training type is
        // LIVE or ORCHESTRATION, or when it is a stadium card whose broadcast status is anything
        // but "ENDED".
        this.cardList = cardList == null
                ? null
                : cardList.stream()
                .filter((homeImmediateTrain) -> {
                    // A card with no immediate training compares null against both constants,
                    // which is false, so only the stadium check below can keep it.
                    boolean isBroadcast =
                            Objects.equals(
                                    homeImmediateTrain.getImmediateTraining() == null
                                            ? null
                                            : homeImmediateTrain.getImmediateTraining().getImmediateContentType(),
                                    HomeImmediateTrainType.LIVE)
                                    ||
                                    Objects.equals(
                                            homeImmediateTrain.getImmediateTraining() == null
                                                    ? null
                                                    : homeImmediateTrain.getImmediateTraining().getImmediateContentType(),
                                            HomeImmediateTrainType.ORCHESTRATION);
                    // Example: a stadium card whose stadium is null gives a null status, which
                    // does not equal "ENDED", so the card is kept.
                    if (!isBroadcast && homeImmediateTrain.isStadium()) {
                        isBroadcast = !Objects.equals(
                                homeImmediateTrain.getStadium() == null
                                        ? null
                                        : homeImmediateTrain.getStadium().getBroadcastStatus(),
                                "ENDED");
                    }
                    return isBroadcast;
                })
                .collect(Collectors.toList());
    }

    public final List<HomeContent> getCardList() {
        return cardList;
    }

    public final long getTotal() {
        return total;
    }

    public final void setCardList(List<HomeContent> cardList) {
        this.cardList = cardList;
    }

    public final void setTotal(long total) {
        this.total = total;
    }
}
