// Stand-in for the push SDK's request result (not served): data on success, the error otherwise.
package results;

public final class Result<T, E extends Exception> {
    public final T data;
    public final E error;

    private Result(T data, E error) {
        this.data = data;
        this.error = error;
    }

    public static <T, E extends Exception> Result<T, E> success(T data) {
        return new Result<>(data, null);
    }

    public static <T, E extends Exception> Result<T, E> failure(E error) {
        return new Result<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
