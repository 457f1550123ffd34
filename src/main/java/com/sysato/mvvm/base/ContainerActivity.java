package com.sysato.mvvm.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Hosts one fragment, named by its class in the "fragment" extra, with the "bundle" extra as its
 * arguments.
 */
public class ContainerActivity extends AppCompatActivity {

    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";
    private static final String FRAGMENT_TAG = "content_fragment_tag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentManager fm = getSupportFragmentManager();
        // After a re-creation the fragment manager has already restored the fragment.
        if (fm.findFragmentByTag(FRAGMENT_TAG) == null) {
            final Fragment fragment = initFromIntent();
            if (fragment != null) {
                fm.beginTransaction()
                        .replace(android.R.id.content, fragment, FRAGMENT_TAG)
                        .commitNowAllowingStateLoss();
            }
        }
    }

    protected Fragment initFromIntent() {
        final String fragmentName = getIntent().getStringExtra(FRAGMENT);
        if (fragmentName == null || fragmentName.isEmpty()) {
            throw new IllegalArgumentException("can not find page fragmentName");
        }
        try {
            final Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), fragmentName);
            final Bundle args = getIntent().getBundleExtra(BUNDLE);
            if (args != null) {
                fragment.setArguments(args);
            }
            return fragment;
        } catch (Exception e) {
            throw new RuntimeException("can not instantiate fragment " + fragmentName, e);
        }
    }
}
