package com.sysato.virgo.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the device-side (mirror) activities: the training activity and the test screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
