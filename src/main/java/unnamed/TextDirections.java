/*
 * Provides ready-made TextDirectionHeuristic instances that decide whether a span of characters is
 * right-to-left. Each instance pairs an optional RtlChecker with a fallback from defaultIsRtl. The
 * checker scans Character directionality and answers 0 for RTL, 1 for LTR or 2 for unknown. isRtl
 * validates the range and turns the checker's answer into a boolean, using the fallback for 2 or
 * when there is no checker.
 */
package unnamed;

import java.nio.CharBuffer;
import java.util.Locale;

public final class TextDirections {
    /**
     * The first strong character decides; a span with none is LTR here and RTL in
     * FIRST_STRONG_RTL.
     */
    public static final TextDirectionHeuristic FIRST_STRONG_LTR = new FixedDirectionHeuristic(FirstStrongHeuristic.INSTANCE, false);
    public static final TextDirectionHeuristic FIRST_STRONG_RTL = new FixedDirectionHeuristic(FirstStrongHeuristic.INSTANCE, true);
    public static final TextDirectionHeuristic LOCALE = LocaleDirectionHeuristic.INSTANCE;
    /**
     * LTR, RTL and LOCALE have no checker, so after the range check isRtl ignores the text and
     * returns the fallback.
     */
    public static final TextDirectionHeuristic LTR = new FixedDirectionHeuristic(null, false);
    public static final TextDirectionHeuristic RTL = new FixedDirectionHeuristic(null, true);
    /**
     * Any RTL character makes the span RTL, otherwise any LTR character makes it LTR, and with
     * neither the fallback is LTR. For "abc" followed by a Hebrew letter this returns true, while
     * FIRST_STRONG_LTR returns false.
     */
    public static final TextDirectionHeuristic ANY_STRONG_LTR = new FixedDirectionHeuristic(StrongScanHeuristic.INSTANCE, false);

    private static class LocaleDirectionHeuristic extends BaseDirectionHeuristic {
        static final LocaleDirectionHeuristic INSTANCE = new LocaleDirectionHeuristic();

        LocaleDirectionHeuristic() {
            super(null);
        }

        @Override // unnamed.TextDirections.BaseDirectionHeuristic
        protected boolean defaultIsRtl() {
            // In androidx, 1 is the RTL layout direction, so RTL locales such as Hebrew give true.
            return androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
    }

    private static class FixedDirectionHeuristic extends BaseDirectionHeuristic {
        private final boolean defaultRtl;

        FixedDirectionHeuristic(RtlChecker checker, boolean defaultRtl) {
            super(checker);
            this.defaultRtl = defaultRtl;
        }

        @Override // unnamed.TextDirections.BaseDirectionHeuristic
        protected boolean defaultIsRtl() {
            return this.defaultRtl;
        }
    }

    private static class StrongScanHeuristic implements RtlChecker {
        static final StrongScanHeuristic INSTANCE = new StrongScanHeuristic(true);
        private final boolean defaultRtl;

        private StrongScanHeuristic(boolean defaultRtl) {
            this.defaultRtl = defaultRtl;
        }

        @Override // unnamed.TextDirections.RtlChecker
        public int checkRtl(CharSequence cs, int start, int count) {
            int end = start + count;
            boolean haveUnlabeledText = false;
            for (int i = start; i < end; i++) {
                int dir = TextDirections.classifyDirection(Character.getDirectionality(cs.charAt(i)));
                if (dir != 0) {
                    if (dir != 1) {
                        continue;
                    } else if (!this.defaultRtl) {
                        return 1;
                    }
                } else if (this.defaultRtl) {
                    return 0;
                }
                haveUnlabeledText = true;
            }
            if (haveUnlabeledText) {
                return this.defaultRtl ? 1 : 0;
            }
            return 2;
        }
    }

    private static class FirstStrongHeuristic implements RtlChecker {
        static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic();

        @Override // unnamed.TextDirections.RtlChecker
        public int checkRtl(CharSequence cs, int start, int count) {
            int result = 2;
            int end = start + count;
            // Stops at the first character that classifies as 0 or 1; embedding and override marks
            // also count as strong.
            for (int i = start; i < end && result == 2; i++) {
                result = TextDirections.classifyDirectionFull(Character.getDirectionality(cs.charAt(i)));
            }
            return result;
        }
    }

    private static abstract class BaseDirectionHeuristic implements TextDirectionHeuristic {
        private final RtlChecker checker;

        protected abstract boolean defaultIsRtl();

        BaseDirectionHeuristic(RtlChecker checker) {
            this.checker = checker;
        }

        private boolean doCheck(CharSequence cs, int start, int length) {
            int result = this.checker.checkRtl(cs, start, length);
            if (result != 0) {
                return result != 1 ? defaultIsRtl() : false;
            }
            return true;
        }

        @Override // unnamed.TextDirectionHeuristic
        public boolean isRtl(char[] array, int start, int count) {
            return isRtl(CharBuffer.wrap(array), start, count);
        }

        @Override // unnamed.TextDirectionHeuristic
        public boolean isRtl(CharSequence cs, int start, int end) {
            // The third argument is treated as a count: start + count must not exceed cs.length().
            // With length 5 and start 2, a count of 3 passes and 4 throws.
            if (cs == null || start < 0 || end < 0 || cs.length() - end < start) {
                throw new IllegalArgumentException();
            }
            return this.checker == null ? defaultIsRtl() : doCheck(cs, start, end);
        }
    }

    private interface RtlChecker {
        int checkRtl(CharSequence charSequence, int i, int i2);
    }

    /**
     * Maps LEFT_TO_RIGHT and the LRE/LRO marks (0, 14, 15) to 1, and RIGHT_TO_LEFT, ARABIC and
     * RLE/RLO (1, 2, 16, 17) to 0. Everything else, including digits and spaces, maps to 2.
     */
    static int classifyDirectionFull(int dir) {
        switch (dir) {
            case 0:
            case 14:
            case 15:
                return 1;
            case 1:
            case 2:
            case 16:
            case 17:
                return 0;
            default:
                return 2;
        }
    }

    /**
     * Same as classifyDirectionFull except that embedding and override marks fall to 2.
     */
    static int classifyDirection(int dir) {
        if (dir != 0) {
            return (dir == 1 || dir == 2) ? 0 : 2;
        }
        return 1;
    }

    private TextDirections() {
    }
}
