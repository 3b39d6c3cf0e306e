/*
 * Immutable pair of a numeric code and a message, handed to LoginCallback.onResult.
 */
package core.tasks;

/**
 * How a login ended: code 1 logged in, 404 refused, 2 failed to reach the backend.
 */
public class LoginResult {
    private final int code;
    private final String message;

    public LoginResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
