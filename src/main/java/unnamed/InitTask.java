/*
 * Loads a Letter with a new LetterLoader and passes its body, then a finished signal, to the
 * listener.
 */
package unnamed;

import android.content.Context;

class InitTask implements Runnable{

    final LetterListener listener;
    final Context context;

    InitTask(LetterListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            LetterLoader loader = new LetterLoader();
            Letter letter = loader.load(context);
            // A null letter sends no callback at all, so the listener never sees onFinished in
            // that case.
            if (null != letter) {
                listener.onLetterBody(letter.body());
                listener.onFinished();
            }
        } catch (Throwable e) {
            // Anything thrown by loading or by the listener is only logged and never reaches the
            // caller.
            MessageLogger.logThrowableOnly(e);
        }
    }
}
