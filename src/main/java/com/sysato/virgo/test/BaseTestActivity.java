package com.sysato.virgo.test;

import com.sysato.virgo.base.BaseActivity;

/**
 * Base of the device test screens reached from TestWidgetActivity.
 */
public abstract class BaseTestActivity extends BaseActivity {
}
