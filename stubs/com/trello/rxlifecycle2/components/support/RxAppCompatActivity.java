// Stand-in for RxLifecycle 2's RxAppCompatActivity (com.trello.rxlifecycle2.components.support), whose served build
// extends the old support library: the same base activity on AndroidX. The app uses none of its lifecycle streams.
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
