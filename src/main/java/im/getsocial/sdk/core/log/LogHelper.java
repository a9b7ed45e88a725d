/*
 * Holds the log level for the whole process, WARN by default, turns stack traces into strings, and
 * picks the printer for the running platform.
 */
package im.getsocial.sdk.core.log;

import im.getsocial.sdk.core.util.PlatformUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.annotation.Nullable;

public final class LogHelper {

  private static final Log.Level DEFAULT_LOG_LEVEL = Log.Level.WARN;

  /**
   * Static, so one setting is shared by every caller of getLogLevel until setLogLevel changes it.
   */
  private static Log.Level _logLevel = DEFAULT_LOG_LEVEL;

  private LogHelper() {
    // empty
  }

  public static void setLogLevel(Log.Level level) {
    _logLevel = level;
  }

  static Log.Level getLogLevel() {
    return _logLevel;
  }

  static String getStackTraceString(Throwable throwable) {
    StringWriter stringWriter = new StringWriter();
    PrintWriter printWriter = new PrintWriter(stringWriter);
    throwable.printStackTrace(printWriter);
    // Flushing before reading makes sure the buffered trace text has reached the StringWriter.
    printWriter.flush();
    return stringWriter.toString();
  }

  static Log.Printer getPlatformLogPrinter() {
    // On Android it tries Logcat first and, if that cannot be loaded, falls through to the console
    // printer. iOS gets the native printer, and any other platform gets the console.
    switch (PlatformUtil.RESOLVED_PLATFORM) {
      case ANDROID: {
        Log.Printer logPrinter = tryToFindAndroidLogHandler();
        if (logPrinter != null) {
          return logPrinter;
        }
      }
      // falls back to the console printer when Logcat is not available
      default:
        return new ConsoleLogPrinter();
      case IOS: {
        return new IosLogPrinter();
      }
    }
  }

  @Nullable
  private static Log.Printer tryToFindAndroidLogHandler() {
    Log.Printer logHandler = null;
    try {
      // Loaded by name through reflection, so this class holds no direct link to the Android-only
      // printer. Any load, access or cast failure leaves the result null.
      logHandler = (Log.Printer) Class.forName("im.getsocial.sdk.core.log.LogcatPrinter").newInstance();
    } catch (InstantiationException | IllegalAccessException | ClassNotFoundException | ClassCastException ignored) {
    }
    return logHandler;
  }
}
