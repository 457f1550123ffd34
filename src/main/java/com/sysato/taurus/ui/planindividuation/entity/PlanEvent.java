package com.sysato.taurus.ui.planindividuation.entity;

/**
 * Posted on the EventBus when the sport-style result screen moves on to the next plan step, so the
 * sport-style step shows the answer saved for it.
 */
public class PlanEvent {
}
