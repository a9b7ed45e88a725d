/*
 * Declares the logging interface: debug, info, warn and error shortcuts over a general log(level,
 * ...) method, a Printer that writes one formatted line, and ordered levels.
 */
package im.getsocial.sdk.core.log;

import javax.annotation.Nullable;

public interface Log {

  void debug(String message);

  void debug(String message, Object... args);

  void debug(Throwable throwable);

  void error(String message);

  void error(String message, Object... args);

  void error(Throwable throwable);

  void info(String message);

  void info(String message, Object... args);

  void info(Throwable throwable);

  void log(Level level, @Nullable String message);

  void log(Level level, @Nullable String message, Object... args);

  void log(Level level, Throwable throwable);

  void warn(String message);

  void warn(String message, Object... args);

  void warn(Throwable throwable);

  interface Printer {
    void print(Log.Level level, String tag, String message);
  }

  /**
   * Values grow with verbosity, from OFF at 0 to ALL at Integer.MAX_VALUE, so levels can be
   * compared by value; for example, DEBUG at 400 is above WARN at 200.
   */
  enum Level {
    OFF(0),
    ERROR(100),
    WARN(200),
    INFO(300),
    DEBUG(400),
    ALL(Integer.MAX_VALUE);

    private final int _value;

    Level(int value) {
      this._value = value;
    }

    public int value() {
      return _value;
    }
  }
}
