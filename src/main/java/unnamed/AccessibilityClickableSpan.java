/*
 * A ClickableSpan that turns a tap into an accessibility action on a stored node, tagging the
 * action with the span's id.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    private final int spanId;

    private final androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeInfo;

    private final int actionId;

    public AccessibilityClickableSpan(int spanId,androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeInfo,int actionId){
        this.spanId=spanId;
        this.nodeInfo=nodeInfo;
        this.actionId=actionId;
    }

    @Override
    public void onClick(View widget) {
        // The span id travels in the action arguments so the node can tell which span in its text
        // was clicked.
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        nodeInfo.performAction(actionId,arguments);
    }

}
