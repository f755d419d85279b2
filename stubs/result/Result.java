// Stand-in for the push SDK (not served): the outcome of a request: data on success, else the error.
package result;

public class Result {
    public final Object data;
    public final Exception error;

    private Result(Object data, Exception error) {
        this.data = data;
        this.error = error;
    }

    public static Result success(Object data) {
        return new Result(data, null);
    }

    public static Result failure(Exception error) {
        return new Result(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
