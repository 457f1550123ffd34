/*
 * Immutable event value wrapping one non-null View, with equality and hashing based only on that
 * view.
 */
package unnamed;

import android.view.View;

final class ViewAttachEvent extends ViewAttachedEvent {
    private final View view;

    ViewAttachEvent(View view2) {
        if (view2 != null) {
            this.view = view2;
            return;
        }
        throw new NullPointerException("Null view");
    }

    @Override
    public View view() {
        return this.view;
    }

    @Override
    public String toString() {
        return "ViewAttachAttachedEvent{view=" + this.view + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ViewAttachedEvent with an equal view counts as equal, not only this class. hashCode
        // also depends on the view alone, which keeps the two consistent.
        if (obj instanceof ViewAttachedEvent) {
            return this.view.equals(((ViewAttachedEvent) obj).view());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.view.hashCode() ^ 1000003;
    }
}
