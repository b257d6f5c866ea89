/*
 * Checked exception that wraps a cause and carries an integer code, read back through getCode.
 */
package app.error2;

public final class ErrorCodeException extends Exception {
    private final int code;
    public ErrorCodeException(int code, Throwable throwable) {
        super(throwable);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
