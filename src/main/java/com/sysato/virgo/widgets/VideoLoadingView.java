/*
 * Frame that shows or hides an inner LoadingView to match its own visibility. When a
 * VisibilityDelegate is set, visibility changes are forwarded to the delegate instead, and the
 * inner view is kept gone. After inflation both the frame and the inner view start gone.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.sysato.virgo.R;

public class VideoLoadingView extends FrameLayout {

    private LoadingView mLoadingView;
    private VisibilityDelegate delegate;

    public VideoLoadingView(Context context) {
        this(context, null);
    }

    public VideoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void pause() {
       mLoadingView.hide();
    }

    private void play() {
        mLoadingView.show();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLoadingView = (LoadingView) findViewById(R.id.loadingView);
        mLoadingView.setVisibility(View.GONE);
        this.setVisibility(View.GONE);
    }

    public void setDelegate(VisibilityDelegate delegate) {
        this.delegate = delegate;
        if(delegate != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Without a delegate, the inner view is toggled on a later message-loop pass. The posted block
     * checks the delegate again, so a delegate set in between takes over. INVISIBLE and GONE both
     * hide the inner view.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (delegate != null){
            delegate.setVisibility(visibility);
            return;
        }
        post(() -> {
            if (delegate != null){
                return;
            }
            if (visibility == View.VISIBLE) {
                play();
            } else {
                pause();
            }
        });
    }

    public interface VisibilityDelegate{
        void setVisibility(int visibility);
    }


}
