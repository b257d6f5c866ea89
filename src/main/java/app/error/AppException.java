/*
 * Wraps a failure in a checked exception with a message, a cause and a public retry flag. Static
 * factories set the flag for each kind of failure. The nested FatalException type is what
 * ErrorHandler checks to decide whether to close the screen.
 */
package app.error;

/**
 * Checked exception with a public retry flag. fileCanNotRead and outOfMemoryError build retryable
 * instances, while directoryAccessDeniedError always builds a non-retryable FatalException.
 */
public class AppException extends Exception {

    /**
     * Public and mutable. Every constructor overwrites this default.
     */
    public boolean retryable = false;

    public AppException(String message, Throwable cause, boolean retryable) {
        super(message, cause);
        this.retryable = retryable;
    }

    public static AppException fileCanNotRead(Throwable cause, String message) {
        return new AppException(message, cause, true);
    }

    public static FatalException directoryAccessDeniedError(Throwable cause, String message) {
        return new FatalException(message, cause, false);
    }

    public static AppException outOfMemoryError(Throwable cause, String message) {
        return new AppException(message, cause, true);
    }

    /**
     * Adds no state, so only its type marks an error as fatal.
     */
    public static class FatalException extends AppException {

        public FatalException(String message, Throwable cause, boolean retryable) {
            super(message, cause, retryable);
        }
    }
}
