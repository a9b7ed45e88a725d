/*
 * Filters and forwards log messages. Each public method passes its level to log, and log checks
 * that level against LogHelper's current level. A message that passes goes, with this instance's
 * tag, to one printer shared by every GsLog.
 */
package im.getsocial.sdk.core.log;

import javax.annotation.Nullable;

/**
 * Log of one class, tagged with its simple name. A message is printed when its level is within
 * the level set on LogHelper. The one-argument forms print the message as it is; only the forms
 * with arguments format it.
 */
public final class GsLog implements Log {

  /**
   * Shared by all instances and set lazily by getPrinter, so LogHelper is asked for the platform
   * printer only when the first enabled message is printed.
   */
  @Nullable
  private static Log.Printer _printer;

  private final String _tag;

  private GsLog(String tag) {
    _tag = tag;
  }

  /**
   * The tag is the simple class name, so a log created for Adapters.class prints under Adapters.
   */
  public static Log create(Class<?> clazz) {
    return new GsLog(clazz.getSimpleName());
  }

  @Override
  public void debug(String message) {
    log(Level.DEBUG, message);
  }

  @Override
  public void debug(String message, Object... args) {
    log(Level.DEBUG, message, args);
  }

  @Override
  public void debug(Throwable throwable) {
    log(Level.DEBUG, throwable);
  }

  @Override
  public void error(String message) {
    log(Level.ERROR, message);
  }

  @Override
  public void error(String message, Object... args) {
    log(Level.ERROR, message, args);
  }

  @Override
  public void error(Throwable throwable) {
    log(Level.ERROR, throwable);
  }

  @Override
  public void info(String message) {
    log(Level.INFO, message);
  }

  @Override
  public void info(String message, Object... args) {
    log(Level.INFO, message, args);
  }

  @Override
  public void info(Throwable throwable) {
    log(Level.INFO, throwable);
  }

  @Override
  public void warn(String message) {
    log(Level.WARN, message);
  }

  @Override
  public void warn(String message, Object... args) {
    log(Level.WARN, message, args);
  }

  @Override
  public void warn(Throwable throwable) {
    log(Level.WARN, throwable);
  }

  @Override
  public void log(Level level, @Nullable String message) {
    if (isEnabled(level)) {
      // String.valueOf turns a null message into the text null.
      print(level, String.valueOf(message));
    }
  }

  @Override
  public void log(Level level, @Nullable String message, Object... args) {
    if (isEnabled(level)) {
      // A null pattern prints null instead of calling String.format. A pattern whose placeholders
      // do not match the args makes String.format throw an IllegalFormatException to the caller.
      print(level, message == null ? "null" : String.format(message, args));
    }
  }

  @Override
  public void log(Level level, Throwable throwable) {
    if (isEnabled(level)) {
      // The throwable is printed as the stack trace text that LogHelper builds from it.
      print(level, LogHelper.getStackTraceString(throwable));
    }
  }

  private static boolean isEnabled(Level level) {
    // The current level is read on every call, so a change on LogHelper applies at once. For
    // example, a message level with value 3 passes when the setting's value is 3 or more and is
    // dropped when it is 2.
    return level.value() <= LogHelper.getLogLevel().value();
  }

  private void print(Level level, String message) {
    getPrinter().print(level, _tag, message);
  }

  private static synchronized Log.Printer getPrinter() {
    // Synchronized so that threads logging at the same time fetch the printer once. If the
    // platform gives null, the next call asks again.
    if (_printer == null) {
      _printer = LogHelper.getPlatformLogPrinter();
    }
    return _printer;
  }
}
