/*
 * Dismisses the owner's dialog when it is showing, first removing the owner's queued what=1
 * messages; exceptions from either step are logged.
 */
package unnamed;

class DismissDialogTask implements Runnable {
    final DialogController owner;

    DismissDialogTask(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.dialog != null && this.owner.dialog.isShowing()) {
            try {
                this.owner.handler.removeMessages(1);
                this.owner.dialog.dismiss();
            } catch (Exception ex) {
                MessageLogger.logThrowableOnly(ex);
            }
        }
    }
}
