/*
 * Shows one toast at a time, built from an inflated layout and placed at a vertical offset that is
 * a fraction of the screen height. Each public showToast, showWhiteToast or showStrongWhiteHookImg
 * call first rejects empty input. It then stores gravity and offsets in static fields through
 * setGravity, inflates a black or white, weak or strong layout through getCustomView (which wraps
 * text through reBuildContent), and hands the view to showCustomToast. showCustomToast maps the
 * duration enum and calls show. show cancels the toast held in currentToast, builds a new Toast on
 * the UI thread, applies the stored position and background settings, and remembers the new toast.
 * Position lives in shared static fields that are read when the toast is built, so setGravity has
 * to run before show on every call.
 */
package com.sysato.taurus_base.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sysato.taurus_base.R;

import java.lang.ref.WeakReference;

import unnamed.AppContext;

/**
 * toast util.
 */
public class ToastUtils {

    /**
     * Weak reference to the most recent toast, so that cancel can hide it before the next one
     * appears; being weak, it does not keep the Toast alive by itself.
     */
    private static WeakReference<Toast> currentToast;

    /**
     * Handler bound to the main looper; the text overload of show posts its work here, so the
     * Toast is created and shown on the main thread whichever thread calls in.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
        // Throwing here stops instantiation even through reflection; every member is static.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Hides the last toast if it is still reachable and drops the reference. If the weak reference
     * has already been cleared, nothing is cancelled and currentToast is left as it is. Both show
     * overloads call this first, so a new toast replaces the previous one instead of queuing
     * behind it.
     */
    public static void cancel() {
        if (currentToast != null) {
            Toast toast = currentToast.get();
            if (toast != null) {
                toast.cancel();
                currentToast = null;
            }
        }
    }

    /**
     * custom view
     */
    private static View getCustomView(int layout, String msg, boolean isExceedLimit) {
        // Inflates the layout and fills its text view with msg, passed through reBuildContent so
        // that strong toasts can be wrapped. Only the four known layouts are handled: the weak
        // ones use weak_toast_txt and the strong ones use strong_toast_txt. Any other layout is
        // returned with its text untouched, and a text view that is not found is skipped instead
        // of failing.
        LayoutInflater inflater =
                (LayoutInflater) AppContext.getContext().getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the view comes back detached, ready for Toast.setView in show.
        View view = inflater.inflate(layout, null);
        if (layout == R.layout.view_toast_black_weak || layout == R.layout.view_toast_white_weak) {
            TextView tv = view.findViewById(R.id.weak_toast_txt);
            if (tv != null) {
                tv.setText(reBuildContent(msg, isExceedLimit));
            }
        } else if (layout == R.layout.view_toast_black_strong || layout == R.layout.view_toast_white_strong) {
            TextView tv = view.findViewById(R.id.strong_toast_txt);
            if (tv != null) {
                tv.setText(reBuildContent(msg, isExceedLimit));
            }
        }
        return view;
    }

    /**
     * Returns the height in pixels of the default display as reported by Display.getSize. Every
     * toast offset in this class is this height times a fraction and then truncated, e.g. 2000 ×
     * 0.3572519 = 714.5 becomes 714.
     */
    private static int getScreenHeight(Context context) {
        WindowManager wm =
                (WindowManager) context.getSystemService(Context
                        .WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);

        return outSize.y;
    }

    /**
     * Builds the icon variant of the strong toast. It inflates view_toast_black_strong, puts
     * icon_replace_success into view_toast_white_icon, and sets the string resource msgId as text
     * with wrapping off. Each of the two views is set only when the layout contains it. getString
     * throws if msgId is not a string resource.
     */
    private static View getStrongWhiteHookBg(int msgId) {
        LayoutInflater inflater =
                (LayoutInflater) AppContext.getContext().getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_toast_black_strong, null);
        TextView tv = view.findViewById(R.id.strong_toast_txt);
        ImageView imageView = view.findViewById(R.id.view_toast_white_icon);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.icon_replace_success);
        }
        if (tv != null) {
            tv.setText(
                    reBuildContent(AppContext.getContext().getString(msgId), false));
        }
        return view;
    }

    /**
     * Breaks msg into lines of ten characters, but only when isExceedLimit is true and msg is
     * longer than ten; otherwise msg is returned unchanged. Example: a 25-character message
     * becomes 10 characters, a newline, 10 characters, a newline and 5 characters. A message of
     * exactly 10 characters is never touched. msg must not be null, because length() is called
     * first; callers guard with TextUtils.isEmpty or pass a getString result.
     */
    private static String reBuildContent(String msg, boolean isExceedLimit) {
        if (msg.length() > 10 && isExceedLimit) {
            char[] chars = msg.toCharArray();
            StringBuilder builder = new StringBuilder();
            // The counter starts at 1 so that i % 10 == 0 right after each tenth character. The i
            // != chars.length check means a 20-character message ends without a trailing newline.
            for (int i = 1; i <= chars.length; i++) {
                builder.append(chars[i - 1]);
                if (i % 10 == 0) {
                    if (i != chars.length) {
                        builder.append("\n");
                    }
                }
            }
            msg = builder.toString();
        }
        return msg;
    }

    /**
     * Applies the static background settings to a toast that shows a custom view. A resource id
     * other than -1 wins and replaces the background. Otherwise a tint other than -16777217
     * recolours the existing background in SRC_IN mode, which keeps its shape and alpha, or
     * installs a plain ColorDrawable if the view has no background. When both fields hold their
     * initial values, the layout's own background stays.
     */
    private static void setBg(Toast toast) {
        View toastView = toast.getView();
        if (backgroundResId != -1) {
            toastView.setBackgroundResource(backgroundResId);
        } else if (backgroundTint != -16777217) {
            Drawable background = toastView.getBackground();
            if (background != null) {
                background.setColorFilter(
                        new PorterDuffColorFilter(backgroundTint, PorterDuff.Mode.SRC_IN));
            } else {
                toastView.setBackground(new ColorDrawable(backgroundTint));
            }
        }
    }

    /**
     * Position and styling shared by every toast. Each reader compares these fields with -1 (or
     * -16777217 for the two colour fields) and applies a value only when it differs.
     */
    private static int gravity = -1;
    private static int xOffset = -1;
    private static int yOffset = -1;
    private static int backgroundTint = -16777217;
    private static int backgroundResId = -1;
    private static int messageTextColor = -16777217;
    private static int messageTextSize = -1;

    /**
     * Stores gravity and offsets for the next show; each public method calls this immediately
     * before showCustomToast. Every call here passes Gravity.TOP or Gravity.BOTTOM, so afterwards
     * the -1 checks in show pass, and later toasts keep the last stored position until it is set
     * again.
     */
    private static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    /**
     * Shows a plain system toast with text. The work is posted to mainHandler, so it runs later on
     * the main thread and reads the static settings as they are at that moment, not as they were
     * when show was called. It restyles android.R.id.message only when a colour or size has been
     * set, then applies the stored position and the two-argument setBg.
     */
    private static void show(CharSequence text, final int duration) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Cancelling inside the posted block keeps the cancel and the new show in the same
                // main-thread step.
                cancel();

                Toast toast = Toast.makeText(AppContext.getContext(), text, duration);
                currentToast = new WeakReference<>(toast);
                // The standard message view of the makeText layout; the colour, size and
                // two-argument setBg steps all act on it.
                TextView tvMessage = toast.getView().findViewById(android.R.id.message);
                if (messageTextColor != -16777217) {
                    tvMessage.setTextColor(messageTextColor);
                }
                if (messageTextSize != -1) {
                    tvMessage.setTextSize(messageTextSize);
                }
                // If any one of the three values is set, all three are passed, so an offset that
                // is still unset reaches setGravity as -1.
                if (gravity != -1 || xOffset != -1 || yOffset != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                setBg(toast, tvMessage);
                toast.show();
            }
        };
        // Posting means that even a call made on the main thread shows the toast only after the
        // current message has been handled.
        mainHandler.post(runnable);
    }

    /**
     * View counterpart of show. The block runs through CoroutinesUtils.Companion.runOnUiThread
     * rather than mainHandler. Inside, it builds an empty Toast, attaches the inflated view, sets
     * the duration and stored position, and applies the one-argument setBg to that view. With a
     * null view the block still cancels the previous toast but shows nothing.
     */
    private static void show(View view, final int duration) {
        CoroutinesUtils.Companion.runOnUiThread(null, () -> {
            cancel();

            if (view != null) {
                Toast toast = new Toast(AppContext.getContext());
                // The toast is stored before show, so a later cancel, including the one at the
                // start of the next call, can reach it.
                currentToast = new WeakReference<>(toast);
                toast.setView(view);
                toast.setDuration(duration);
                if (gravity != -1 || xOffset != -1 || yOffset != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                setBg(toast);
                toast.show();
            }
            return null;
        });
    }

    /**
     * Background logic for makeText toasts, where the message text view may have its own
     * background. A resource id replaces the toast view's background and makes the text view's
     * background transparent. With a tint: if both views have backgrounds, the outer one is tinted
     * and the inner one cleared; if only one has a background, that one is tinted; if neither has
     * one, the tint becomes a plain background colour on the toast view.
     */
    private static void setBg(Toast toast, TextView tvMsg) {
        View toastView = toast.getView();
        if (backgroundResId != -1) {
            toastView.setBackgroundResource(backgroundResId);
            tvMsg.setBackgroundColor(Color.TRANSPARENT);
        } else if (backgroundTint != -16777217) {
            Drawable background = toastView.getBackground();
            Drawable backgroundMsg = tvMsg.getBackground();
            if (background != null && backgroundMsg != null) {
                background.setColorFilter(
                        new PorterDuffColorFilter(backgroundTint, PorterDuff.Mode.SRC_IN));
                tvMsg.setBackgroundColor(Color.TRANSPARENT);
            } else if (background != null) {
                background.setColorFilter(
                        new PorterDuffColorFilter(backgroundTint, PorterDuff.Mode.SRC_IN));
            } else if (backgroundMsg != null) {
                backgroundMsg.setColorFilter(
                        new PorterDuffColorFilter(backgroundTint, PorterDuff.Mode.SRC_IN));
            } else {
                toastView.setBackgroundColor(backgroundTint);
            }
        }
    }

    /**
     * Same as the String overload, but the text comes from a string resource.
     */
    private static View getCustomView(int layout, int msgId, boolean isExceedLimit) {
        // getString is called inside each branch, so for a layout outside the four known ones
        // msgId is never resolved. An id that is not a string resource throws.
        LayoutInflater inflater =
                (LayoutInflater) AppContext.getContext().getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layout, null);
        if (layout == R.layout.view_toast_black_weak || layout == R.layout.view_toast_white_weak) {
            TextView tv = view.findViewById(R.id.weak_toast_txt);
            if (tv != null) {
                tv.setText(
                        reBuildContent(AppContext.getContext().getString(msgId), isExceedLimit));
            }
        } else if (layout == R.layout.view_toast_black_strong || layout == R.layout.view_toast_white_strong) {
            TextView tv = view.findViewById(R.id.strong_toast_txt);
            if (tv != null) {
                tv.setText(
                        reBuildContent(AppContext.getContext().getString(msgId), isExceedLimit));
            }
        }
        return view;
    }

    /**
     * ShowLongToast
     */
    public enum ShowLongToast {
        /**
         * Duration choice. showCustomToast maps LONG to Toast.LENGTH_LONG and every other value,
         * null included, to LENGTH_SHORT, because the check is a plain == comparison.
         */
        LONG, SHORT
    }

    /**
     * Toast position
     */
    public enum ToastPosition {
        /**
         * Placement for showToast. TOP, CENTER and STRONG anchor at the top with offsets of
         * 0.06870229, 0.3572519 and 0.34503818 of the screen height; BOTTOM anchors at the bottom
         * with 0.12519084. STRONG also selects the strong layouts and turns on ten-character
         * wrapping.
         */
        TOP, CENTER, BOTTOM, STRONG
    }

    /**
     * Converts the enum to a Toast duration constant and forwards to the View overload of show.
     */
    private static void showCustomToast(final View view, ShowLongToast isShort) {
        int durationTime;
        if (isShort == ShowLongToast.LONG) {
            durationTime = Toast.LENGTH_LONG;
        } else {
            durationTime = Toast.LENGTH_SHORT;
        }
        show(view, durationTime);
    }

    /**
     * Icon toast at the same top offset as CENTER, always short. An id of 0 is treated as no
     * message and returns before anything is cancelled or shown.
     */
    public static void showStrongWhiteHookImg(int msgId) {
        if (msgId == 0) {
            return;
        }
        // On a 2000-pixel-high screen: 2000 × 0.3572519 = 714.5, truncated by the int cast to 714
        // pixels below the top.
        setGravity(Gravity.TOP, 0,
                (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
        showCustomToast(getStrongWhiteHookBg(msgId), ShowLongToast.SHORT);
    }

    /**
     * An empty or null message returns before cancel, so the current toast stays on screen.
     * isBlackBg picks the black or white variant of the chosen layout, and the duration is always
     * short. toastPosition must not be null, because a switch on a null enum throws
     * NullPointerException.
     */
    public static void showToast(ToastPosition toastPosition, String message, boolean isBlackBg) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        switch (toastPosition) {
            case TOP:
                // 2000-pixel screen: 2000 × 0.06870229 ≈ 137.4, truncated to 137.
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.06870229f));
                showCustomToast(
                        getCustomView(
                                isBlackBg ? R.layout.view_toast_black_weak :
                                        R.layout.view_toast_white_weak, message, false),
                        ShowLongToast.SHORT);
                break;
            case CENTER:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
                showCustomToast(
                        getCustomView(
                                isBlackBg ? R.layout.view_toast_black_weak :
                                        R.layout.view_toast_white_weak, message, false),
                        ShowLongToast.SHORT);
                break;
            case STRONG:
                // 2000 × 0.34503818 ≈ 690.08, truncated to 690. Only this case passes true, so
                // messages longer than ten characters are wrapped.
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.34503818f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_strong
                                : R.layout.view_toast_white_strong, message, true),
                        ShowLongToast.SHORT);
                break;
            case BOTTOM:
                // Under Gravity.BOTTOM the offset counts up from the bottom edge: 2000 ×
                // 0.12519084 ≈ 250.38, truncated to 250.
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(
                        getCustomView(
                                isBlackBg ? R.layout.view_toast_black_weak :
                                        R.layout.view_toast_white_weak, message, false),
                        ShowLongToast.SHORT);
                break;
            // Falls back to the BOTTOM placement and the weak layout.
            default:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(
                        getCustomView(
                                isBlackBg ? R.layout.view_toast_black_weak :
                                        R.layout.view_toast_white_weak, message, false),
                        ShowLongToast.SHORT);
                break;
        }
    }

    /**
     * White weak toast at the CENTER offset, short; the other showWhiteToast overloads differ only
     * in taking a resource id, a duration, or both.
     */
    public static void showWhiteToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        setGravity(Gravity.TOP, 0,
                (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
        showCustomToast(
                getCustomView(R.layout.view_toast_white_weak, message, false),
                ShowLongToast.SHORT);
    }

    /**
     * Resource-id form: 0 means no message and returns early; the string is looked up later,
     * inside getCustomView.
     */
    public static void showWhiteToast(int msgId) {
        if (msgId == 0) {
            return;
        }
        setGravity(Gravity.TOP, 0,
                (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
        showCustomToast(
                getCustomView(R.layout.view_toast_white_weak, msgId, false),
                ShowLongToast.SHORT);
    }

    /**
     * Same as showWhiteToast(String), but the caller chooses the duration; a null isShort gives a
     * short toast.
     */
    public static void showWhiteToast(String message, ShowLongToast isShort) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        setGravity(Gravity.TOP, 0,
                (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
        showCustomToast(
                getCustomView(R.layout.view_toast_white_weak, message, false),
                isShort);
    }

    /**
     * Resource-id form with the duration chosen by the caller.
     */
    public static void showWhiteToast(int msgId, ShowLongToast isShort) {
        if (msgId == 0) {
            return;
        }
        setGravity(Gravity.TOP, 0,
                (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
        showCustomToast(
                getCustomView(R.layout.view_toast_white_weak, msgId, false),
                isShort);
    }

    /**
     * Black-only form of the isBlackBg overload: the same positions and offsets, always the black
     * layouts, short duration.
     */
    public static void showToast(ToastPosition toastPosition, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        switch (toastPosition) {
            case TOP:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.06870229f));
                showCustomToast(
                        getCustomView(
                                R.layout.view_toast_black_weak, message, false),
                        ShowLongToast.SHORT);
                break;
            case CENTER:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, message, false),
                        ShowLongToast.SHORT);
                break;
            case STRONG:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.34503818f));
                // STRONG here uses the black strong layout with wrapping on.
                showCustomToast(getCustomView(R.layout.view_toast_black_strong, message, true),
                        ShowLongToast.SHORT);
                break;
            case BOTTOM:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, message, false),
                        ShowLongToast.SHORT);
                break;
            default:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, message, false),
                        ShowLongToast.SHORT);
                break;
        }
    }

    /**
     * Resource-id counterpart of showToast(position, message, isBlackBg); an id of 0 returns
     * early, and the string is resolved inside getCustomView after a layout is chosen.
     */
    public static void showToast(ToastPosition toastPosition, int msgId, boolean isBlackBg) {
        if (msgId == 0) {
            return;
        }

        switch (toastPosition) {
            case TOP:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.06870229f));
                showCustomToast(
                        getCustomView(
                                isBlackBg ? R.layout.view_toast_black_weak :
                                        R.layout.view_toast_white_weak, msgId, false),
                        ShowLongToast.SHORT);
                break;
            case CENTER:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_weak :
                                R.layout.view_toast_white_weak, msgId, false), ShowLongToast.SHORT);
                break;
            case STRONG:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.34503818f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_strong
                                : R.layout.view_toast_white_strong, msgId, true),
                        ShowLongToast.SHORT);
                break;
            case BOTTOM:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_weak :
                                R.layout.view_toast_white_weak, msgId, false), ShowLongToast.SHORT);
                break;
            default:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_weak :
                                R.layout.view_toast_white_weak, msgId, false), ShowLongToast.SHORT);
                break;
        }
    }

    /**
     * Resource-id form with black layouts and a short duration.
     */
    public static void showToast(ToastPosition toastPosition, int msgId) {
        if (msgId == 0) {
            return;
        }

        switch (toastPosition) {
            case TOP:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.06870229f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, msgId, false),
                        ShowLongToast.SHORT);
                break;
            case CENTER:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, msgId, false),
                        ShowLongToast.SHORT);
                break;
            case STRONG:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.34503818f));
                showCustomToast(getCustomView(R.layout.view_toast_black_strong, msgId, true),
                        ShowLongToast.SHORT);
                break;
            case BOTTOM:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, msgId, false),
                        ShowLongToast.SHORT);
                break;
            default:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, msgId, false),
                        ShowLongToast.SHORT);
                break;
        }
    }

    /**
     * The fullest String form, where the caller picks position, colour variant and duration. The
     * shorter position-taking String overloads behave like this one with the black layouts and/or
     * SHORT filled in.
     */
    public static void showToast(ToastPosition toastPosition, String message,
            boolean isBlackBg, ShowLongToast isShort) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        switch (toastPosition) {
            case TOP:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.06870229f));
                showCustomToast(
                        getCustomView(
                                isBlackBg ? R.layout.view_toast_black_weak :
                                        R.layout.view_toast_white_weak, message, false), isShort);
                break;
            case CENTER:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_weak :
                                R.layout.view_toast_white_weak, message, false), isShort);
                break;
            case STRONG:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.34503818f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_strong
                                : R.layout.view_toast_white_strong,
                        message, true), isShort);
                break;
            case BOTTOM:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_weak :
                                R.layout.view_toast_white_weak, message, false), isShort);
                break;
            default:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_weak :
                                R.layout.view_toast_white_weak, message, false), isShort);
                break;
        }
    }

    /**
     * Black layouts with the duration chosen by the caller.
     */
    public static void showToast(ToastPosition toastPosition, String message,
            ShowLongToast isShort) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        switch (toastPosition) {
            case TOP:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.06870229f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, message, false),
                        isShort);
                break;
            case CENTER:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, message, false),
                        isShort);
                break;
            case STRONG:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.34503818f));
                // Wrapping applies only in this STRONG branch.
                showCustomToast(getCustomView(R.layout.view_toast_black_strong, message, true),
                        isShort);
                break;
            case BOTTOM:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, message, false),
                        isShort);
                break;
            default:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, message, false),
                        isShort);
                break;
        }
    }

    /**
     * Resource id, black layouts, duration chosen by the caller.
     */
    public static void showToast(ToastPosition toastPosition, int msgId,
            ShowLongToast isShort) {
        if (msgId == 0) {
            return;
        }

        switch (toastPosition) {
            case TOP:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.06870229f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, msgId, false),
                        isShort);
                break;
            case CENTER:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, msgId, false),
                        isShort);
                break;
            case STRONG:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.34503818f));
                showCustomToast(getCustomView(R.layout.view_toast_black_strong, msgId, true),
                        isShort);
                break;
            case BOTTOM:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, msgId, false),
                        isShort);
                break;
            default:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(R.layout.view_toast_black_weak, msgId, false),
                        isShort);
                break;
        }
    }

    /**
     * The fullest resource-id form; msgId is resolved only after the switch has chosen a layout,
     * inside getCustomView.
     */
    public static void showToast(ToastPosition toastPosition, int msgId,
            boolean isBlackBg, ShowLongToast isShort) {
        if (msgId == 0) {
            return;
        }
        switch (toastPosition) {
            case TOP:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.06870229f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_weak :
                                R.layout.view_toast_white_weak, msgId, false), isShort);
                break;
            case CENTER:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_weak :
                                R.layout.view_toast_white_weak, msgId, false), isShort);
                break;
            case STRONG:
                setGravity(Gravity.TOP, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.34503818f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_strong
                                : R.layout.view_toast_white_strong, msgId, true), isShort);
                break;
            case BOTTOM:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_weak :
                                R.layout.view_toast_white_weak, msgId, false), isShort);
                break;
            default:
                setGravity(Gravity.BOTTOM, 0,
                        (int) (getScreenHeight(AppContext.getContext()) * 0.12519084f));
                showCustomToast(getCustomView(
                        isBlackBg ? R.layout.view_toast_black_weak :
                                R.layout.view_toast_white_weak, msgId, false), isShort);
                break;
        }
    }

    /**
     * Without a position, the toast uses the CENTER placement and the black weak layout with no
     * wrapping.
     */
    public static void showToast(String message, ShowLongToast isShortTime) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        setGravity(Gravity.TOP, 0,
                (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
        showCustomToast(getCustomView(R.layout.view_toast_black_weak, message, false), isShortTime);
    }

    /**
     * Resource-id form of the position-less overload; 0 returns early.
     */
    public static void showToast(int msgId, ShowLongToast isShortTime) {
        if (msgId == 0) {
            return;
        }
        setGravity(Gravity.TOP, 0,
                (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
        showCustomToast(getCustomView(R.layout.view_toast_black_weak, msgId, false),
                isShortTime);
    }

    /**
     * Position-less, black, short: the same result as showToast(ToastPosition.CENTER, message).
     */
    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        setGravity(Gravity.TOP, 0,
                (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
        showCustomToast(getCustomView(R.layout.view_toast_black_weak, message, false), ShowLongToast.SHORT);
    }

    /**
     * Resource-id form of the plain overload: the CENTER offset, the black weak layout and a short
     * duration.
     */
    public static void showToast(int msgId) {
        if (msgId == 0) {
            return;
        }
        setGravity(Gravity.TOP, 0,
                (int) (getScreenHeight(AppContext.getContext()) * 0.3572519f));
        showCustomToast(getCustomView(R.layout.view_toast_black_weak, msgId, false), ShowLongToast.SHORT);
    }
}
