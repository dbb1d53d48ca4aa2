/*
 * Writes tagged messages to the Android log when they pass a fixed threshold. Every public call
 * goes through LogWriter.print, which compares its level number with the threshold.
 */
package app.analytics2

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

@Suppress("EnumEntryName")
object YouboraLog {
    enum class LogLevel(private val level: Int) {
        SILENT(6), ERROR(5), WARNING(4), NOTICE(3), DEBUG(2), VERBOSE(1);

        fun getLevel(): Int {
            return level
        }

        /**
         * Returns true when the argument's number is at most this level's: ERROR.isLoggable(DEBUG)
         * is true, because 2 is at most 5.
         */
        fun isLoggable(lev: LogLevel): Boolean {
            return lev.level <= this.level
        }
    }

    private val logger: LogWriter = LogWriter
    private val tag = "Youbora"
    /**
     * Fixed at ERROR (5). print passes only levels numbered 5 or higher, so verbose, info, warning
     * and debug messages are dropped. For example, info uses NOTICE (3), and 5 <= 3 is false.
     */
    private val level = LogLevel.ERROR

    fun verbose(message: String) {
        logger.print(LogLevel.VERBOSE, message)
    }

    fun info(message: String) {
        logger.notice(message)
    }

    fun error(message: String) {
        logger.print(LogLevel.ERROR, message)
    }

    fun logException(ex: Exception) {
        if (level.getLevel() <= LogLevel.ERROR.getLevel()) {
            val sw = StringWriter()
            ex.printStackTrace(PrintWriter(sw))
            logger.print(LogLevel.ERROR, sw.toString())
        }
    }

    object LogWriter {
        fun print(logLevel: LogLevel, message: String) {
            // SILENT passes the check but reaches the empty else branch, so nothing is written.
            if (level.getLevel() <= logLevel.getLevel()) {
                when (logLevel) {
                    LogLevel.VERBOSE -> Log.v(tag, message)
                    LogLevel.DEBUG -> Log.d(tag, message)
                    LogLevel.NOTICE -> Log.i(tag, message)
                    LogLevel.WARNING -> Log.w(tag, message)
                    LogLevel.ERROR -> Log.e(tag, message)
                    else -> {}
                }
            }
        }

        fun warning(message: String) {
            logger.print(LogLevel.WARNING, message)
        }

        fun debug(message: String) {
            logger.print(LogLevel.DEBUG, message)
        }

        fun notice(message: String) {
            logger.print(LogLevel.NOTICE, message)
        }
    }
}
