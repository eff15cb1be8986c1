package errors;

/**
 * Writes errors to the standard error stream.
 */
public class ErrorLog {

	public static void log(String message) {
		System.err.println(message);
	}

	public static void log(String message, Throwable error) {
		System.err.println(message);
		error.printStackTrace();
	}
}
