/*
 * Formats log lines the same way as the console printer, at every level, and hands each one to a
 * native method for output.
 */
package im.getsocial.sdk.core.log;

import java.util.Locale;

public class IosLogPrinter implements Log.Printer {

  public static final String LOG_OUTPUT_FORMAT = "[%s] %s: %s";

  @Override
  public void print(Log.Level level, String tag, String message) {
    log(formatMessage(level, tag, message));
  }

  private String formatMessage(Log.Level level, String tag, String message) {
    return String.format(Locale.ENGLISH, LOG_OUTPUT_FORMAT, level, tag, message);
  }

  /**
   * Runs in native code, so the native library must be loaded before print is called.
   */
  private native void log(String message);
}
