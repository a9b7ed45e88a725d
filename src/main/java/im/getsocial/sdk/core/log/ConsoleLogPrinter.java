/*
 * Prints log lines as "[LEVEL] tag: message", for example "[WARN] Net: timeout". ERROR lines go to
 * standard error and all other levels to standard output.
 */
package im.getsocial.sdk.core.log;

import java.io.PrintStream;
import java.util.Locale;

public class ConsoleLogPrinter implements Log.Printer {

  public static final String LOG_OUTPUT_FORMAT = "[%s] %s: %s";

  @Override
  public void print(Log.Level level, String tag, String message) {
    PrintStream printStream = level == Log.Level.ERROR ? System.err : System.out;
    printStream.println(formatMessage(level, tag, message));
  }

  private String formatMessage(Log.Level level, String tag, String message) {
    // Locale.ENGLISH keeps the output the same whatever the device locale is.
    return String.format(Locale.ENGLISH, LOG_OUTPUT_FORMAT, level, tag, message);
  }
}
