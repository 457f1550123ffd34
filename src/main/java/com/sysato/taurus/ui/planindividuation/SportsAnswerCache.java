package com.sysato.taurus.ui.planindividuation;

/**
 * The answers given in the sport-style questionnaire, held in memory until they are submitted or
 * the user signs out; it starts empty.
 */
public class SportsAnswerCache extends PlanAnswerManager {

    private static final SportsAnswerCache INSTANCE = new SportsAnswerCache();

    private SportsAnswerCache() {
        super(false);
    }

    public static SportsAnswerCache getInstance() {
        return INSTANCE;
    }
}
