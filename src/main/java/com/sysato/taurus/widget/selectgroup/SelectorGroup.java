/*
 * Coordinates selection across the Selector views that report their clicks here. The map holds the
 * most recently clicked or selected selector for each group tag. A click runs the current
 * ChoiceAction, which sets new states through setSelected, and the clicked selector is recorded
 * afterwards. setSelected updates the view and passes the group tag, the selector tag and the new
 * state to the StateListener. Single mode deselects the recorded selector before selecting the new
 * one, while multiple mode toggles the clicked selector.
 */
package com.sysato.taurus.widget.selectgroup;

import java.util.HashMap;

/**
 * @TODO
 * 1、支持单选、多选模式，单选需查询以前选项，支持自定义响应动作
 * 2、查询当前状态，自定义选择框列表初始状态，默认未选中
 * 3、每个组件，维护相关状态，单选是一组只一个状态生效，多选是一组可能多个状态生效
 */


public class SelectorGroup {
    public static final int MODE_SINGLE_CHOICE = 1;
    public static final int MODE_MULTIPLE_CHOICE = 1 << 1;
    private ChoiceAction mChoiceAction;
    /**
     * Deselecting never removes an entry, so a group tag can still map to a selector that is no
     * longer selected.
     */
    private HashMap<String, Selector> mSelectorHashMap = new HashMap<>();
    private StateListener mOnStateChangeListener;

    private void cancelPreSelector(Selector currentSelector) {
        Selector preSelector = getPreSelector(currentSelector.getGroupTag());
        if (null != preSelector) {
            setSelected(false, preSelector);
        }
    }

    public void clear() {
        if (null != mSelectorHashMap) {
            mSelectorHashMap.clear();
        }
    }

    public Selector getPreSelector(String groupTag) {
        return mSelectorHashMap.get(groupTag);
    }

    public void onSelectorClick(Selector selector) {
        if (null != mChoiceAction) {
            mChoiceAction.onChoose(selector, this, mOnStateChangeListener);
        }
        // The selector is recorded after the action runs, so SingleAction still sees the previous
        // one. It is recorded even when no action is set and when a multiple-mode click deselects
        // it.
        mSelectorHashMap.put(selector.getGroupTag(), selector);
    }

    public void setChoiceAction(ChoiceAction choiceAction) {
        mChoiceAction = choiceAction;
    }

    public void setChoiceMode(int mode) {
        // Any other value leaves the current action unchanged.
        switch (mode) {
            case MODE_SINGLE_CHOICE:
                mChoiceAction = new SingleAction();
                break;
            case MODE_MULTIPLE_CHOICE:
                mChoiceAction = new MultipleAction();
                break;
        }
    }

    public void setSelected(boolean selected, Selector currentSelect) {
        if (null == currentSelect) {
            return;
        }
        if (selected) {
            mSelectorHashMap.put(currentSelect.getGroupTag(), currentSelect);
        }
        currentSelect.setSelected(selected);

        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onStateChange(currentSelect.getGroupTag(), currentSelect.getSelectorTag(), selected);
        }
    }

    public void setStateListener(StateListener listener) {
        mOnStateChangeListener = listener;
    }

    public interface ChoiceAction {
        void onChoose(Selector currentSelector, SelectorGroup group, StateListener stateListener);
    }

    public interface StateListener {
        void onStateChange(String groupTag, String choiceTag, boolean isChoose);
    }

    public class MultipleAction implements ChoiceAction {
        private MultipleAction() {}

        @Override
        public void onChoose(Selector currentSelector, SelectorGroup group, StateListener stateListener) {
            boolean selected = currentSelector.isSelected();
            setSelected(!selected, currentSelector);
        }
    }

    public class SingleAction implements ChoiceAction {
        private SingleAction() {}

        @Override
        public void onChoose(Selector currentSelector, SelectorGroup group, StateListener stateListener) {
            // When the already selected card is clicked, it is found here as the previous
            // selector. It is set false and then true again, so the listener hears false and then
            // true.
            cancelPreSelector(currentSelector);
            setSelected(true, currentSelector);
        }
    }
}
