// Stand-in for RxLifecycle 2's RxFragment (com.trello.rxlifecycle2.components.support), whose served build extends the
// old support library: the same base fragment on AndroidX. The app uses none of its lifecycle streams.
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

public abstract class RxFragment extends Fragment {
}
