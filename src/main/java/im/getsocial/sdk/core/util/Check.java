package im.getsocial.sdk.core.util;

import javax.annotation.Nullable;

/**
 * Checker class, checks parameters and conditions. Use {@link Argument#is(boolean, String)} when function or method receives
 * argument, and use {@link State#is(boolean, String)} when you need to check some condition.
 */
public final class Check {

    private Check() {
        // NOP
    }

    /**
     * Use in function/method to check if some passed argument is correct.
     *
     * Use in combination with
     * <pre>
     *     {@link Check}.{@link Argument#is(boolean, String)}
     * </pre>
     */
    public static class Argument {

        private Argument() {
            // NOP
        }

        /**
         * Check if condition is true, otherwise throw an exception.
         *
         * @param condition which must be true.
         * @param errorMessage error message for description.
         */
        public static void is(boolean condition, String errorMessage) {

            // A false condition throws IllegalArgumentException, which marks a bad value from the
            // caller.
            if (!condition) {
                throw new IllegalArgumentException(errorMessage);
            }
        }
    }

    /**
     * Use for checking if some internal condition is correct. Condition mostly is not based on passed argument,
     * but some internal value of class.
     *
     * Use in combination with
     * <pre>
     *     {@link Check}.{@link State#is(boolean, String)}
     * </pre>
     */
    public static class State {

        private State() {
            // NOP
        }

        /**
         * Check if condition is true, otherwise throw an exception.
         *
         * @param condition which must be true.
         * @param errorMessage error message for description.
         */
        public static void is(boolean condition, String errorMessage) {

            // A false condition throws IllegalStateException, which marks a bad internal state
            // rather than a bad argument.
            if (!condition) {
                throw new IllegalStateException(errorMessage);
            }
        }
    }

    /**
     * Check if object is not null.
     *
     * @param object which has to be non-null.
     *
     * @return true if object is not null.
     */
    public static boolean notNull(@Nullable Object object) {
        return object != null;
    }

    /**
     * Check if string is not empty.
     *
     * Note: before calling this method, consider checking not {@link Check#notNull(Object)} above this method.
     *
     * @param argument passed to check.
     *
     * @return true if string is not empty.
     */
    public static boolean notEmpty(String argument) {

        // Null is rejected with IllegalArgumentException instead of being counted as empty; use
        // notNullOrEmpty when null is allowed.
        Check.Argument.is(notNull(argument), "Don't forget to check if argument is not null before empty check");

        return !argument.isEmpty();
    }

    /**
     * Check if argument is not null or empty.
     *
     * @param argument passed to check.
     *
     * @return true if not null or empty.
     */
    public static boolean notNullOrEmpty(@Nullable String argument) {
        return !isNullOrEmpty(argument);
    }


    /**
     * Check if argument is null or empty.
     *
     * @param argument passed to check.
     *
     * @return true if null or empty.
     */
    public static boolean isNullOrEmpty(@Nullable String argument) {
        // Only a zero length counts as empty; whitespace such as " " does not. See
        // TextUtils.isEmptyTrimmed for that case.
        return argument == null || argument.isEmpty();
    }
}
