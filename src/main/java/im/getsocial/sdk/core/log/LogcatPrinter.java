/*
 * Sends log lines to Android Logcat, mapping each level to the matching call. OFF writes nothing,
 * and ALL, the only level left for the default branch, goes to verbose.
 */
package im.getsocial.sdk.core.log;

public class LogcatPrinter implements Log.Printer {

  @Override
  public void print(Log.Level level, String tag, String message) {
    switch (level) {
      case ERROR:
        android.util.Log.e(tag, message);
        break;
      case OFF:
        break;
      case WARN:
        android.util.Log.w(tag, message);
        break;
      case INFO:
        android.util.Log.i(tag, message);
        break;
      case DEBUG:
        android.util.Log.d(tag, message);
        break;
      default:
        android.util.Log.v(tag, message);
    }
  }
}
