/*
 * Listener with two hooks, called when an animation starts and when it finishes.
 */
package unnamed;

interface AnimationCallback {

        void onStart();

        void onFinish();

    }
