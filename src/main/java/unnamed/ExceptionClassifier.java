/*
 * Classifies a throwable by searching its class simple name and message for keywords. Each public
 * check passes its own list of lowercase keywords to judgeExceptionByLowerCaseKeyword.
 */
package unnamed;

import android.text.TextUtils;

public class ExceptionClassifier {
	public static boolean isConnectionClosedException(Throwable e) {
		return ExceptionClassifier.judgeExceptionByLowerCaseKeyword(e, new String[]{"connection close"});
	}

	public static boolean isConnectionResetException(Throwable e) {
		return ExceptionClassifier.judgeExceptionByLowerCaseKeyword(e, new String[]{"econnreset", "connection reset"});
	}

	public static boolean isTimeoutException(Throwable e) {
		return ExceptionClassifier.judgeExceptionByLowerCaseKeyword(e, new String[]{"timeout", "timedout", "timed out"});
	}

	public static boolean isUnexpectedEndOfStreamException(Throwable e) {
		return ExceptionClassifier.judgeExceptionByLowerCaseKeyword(e, new String[]{"unexpected end of stream"});
	}

	public static boolean judgeExceptionByLowerCaseKeyword(Throwable e, String[] keywords) {
		boolean result = false;
		if(e == null) {
			return result;
		}

		// The class name and the message are joined, so a keyword can match either one; for
		// example, a SocketTimeoutException with no message becomes "sockettimeoutexception",
		// which contains "timeout".
		String text = e.getClass().getSimpleName();
		String message = e.getMessage();
		if(!TextUtils.isEmpty(message)) {
			text = text + message;
		}

		// Only the text is lowercased, so a keyword must already be lowercase to match.
		text = text.toLowerCase();
		int count = keywords.length;
		int index;
		// Stops at the first match; an empty keyword array gives false.
		for(index = 0; index < count; ++index) {
			if(text.contains(keywords[index])) {
				result = true;
				break;
			}
		}

		return result;
	}
}
