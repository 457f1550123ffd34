/*
 * Fans each log line out to one default printer and to any number of added printers, checking each
 * printer before it prints. Printers that implement the conditional interface are asked whether
 * they are enabled and accept the level. All others are gated by the shared level settings. Each
 * call into a printer is wrapped, so a throwing printer is skipped rather than stopping the rest.
 * The default printer is never null, because a null argument restores the built-in fallback
 * printer.
 */
package unnamed;

import com.alibaba.sdk.android.logger.LogLevel;

import java.util.ArrayList;
import java.util.Iterator;

public class CompositeLogger implements LogPrinter {
   /**
    * Shared fallback, used from construction and whenever a null default is set.
    */
   private static final LogPrinter NO_OP_LOGGER = new AliyunLogcatPrinter();
   private LogPrinter defaultLogger;
   private ArrayList<LogPrinter> loggers;
   private LogSettings levelFilter;

   public CompositeLogger(LogSettings levelFilter) {
      this.defaultLogger = CompositeLogger.NO_OP_LOGGER;
      this.loggers = new ArrayList<>();
      this.levelFilter = levelFilter;
   }

   // Printers that filter themselves decide on their own; all others follow the shared level filter.
   private boolean shouldLog(LogPrinter logPrinter, LogLevel level) {
      // A conditional printer whose checks throw counts as not accepting the level.
      if (logPrinter != null && logPrinter instanceof ConditionalLogPrinter) {
         try {
            if (((ConditionalLogPrinter)logPrinter).isEnabled() && ((ConditionalLogPrinter)logPrinter).isPrint(level)) {
               return true;
            }
         } catch (Throwable ignored) {
         }
      } else if (this.levelFilter.isLoggable(level)) {
         return true;
      }

      return false;
   }

   public void setDefaultLogger(LogPrinter logPrinter) {
      this.defaultLogger = logPrinter == null ? CompositeLogger.NO_OP_LOGGER : logPrinter;
   }

   /**
    * True as soon as the default or any added printer would accept the level. A failure while
    * walking the list yields false.
    */
   public boolean isLoggable(LogLevel level) {
      if (this.shouldLog(this.defaultLogger, level)) {
         return true;
      } else {
         try {
            Iterator<LogPrinter> iterator = this.loggers.iterator();

            while(iterator.hasNext()) {
               if (this.shouldLog(iterator.next(), level)) {
                  return true;
               }
            }
         } catch (Throwable ignored) {
         }

         return false;
      }
   }

   public void addLogger(LogPrinter logPrinter) {
      if (logPrinter != null) {
         // Duplicates are not checked, so a printer added twice prints each line twice.
         this.loggers.add(logPrinter);
      }
   }

   public void removeLogger(LogPrinter logPrinter) {
      if (logPrinter != null) {
         // Removes only the first occurrence that matches by equals.
         this.loggers.remove(logPrinter);
      }
   }

   @Override
   public void print(LogLevel level, String tag, String msg) {
      // The default printer goes first, then the added printers in insertion order. Each gets the
      // same level, tag and message.
      if (this.shouldLog(this.defaultLogger, level)) {
         try {
            this.defaultLogger.print(level, tag, msg);
         } catch (Throwable ignored) {
         }
      }

      try {
         Iterator<LogPrinter> iterator = this.loggers.iterator();

         while(iterator.hasNext()) {
            LogPrinter logger = iterator.next();
            if (this.shouldLog(logger, level)) {
               try {
                  logger.print(level, tag, msg);
               } catch (Throwable ignored) {
               }
            }
         }
      } catch (Throwable ignored) {
      }

   }
}
