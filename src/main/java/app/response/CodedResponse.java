/*
 * Immutable pair of an integer code and a string body, both fixed by the constructor and read
 * through getters.
 */
package app.response;

public final class CodedResponse {
    private final int code;
    private final String body;

    public final String getBody() {
        return this.body;
    }

    public final int getCode() {
        return this.code;
    }

    public CodedResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
