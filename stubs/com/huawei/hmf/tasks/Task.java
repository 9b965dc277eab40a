// Stand-in for Huawei's HMS SDK: a task that has completed at once.
package com.huawei.hmf.tasks;

import com.huawei.hms.common.ApiException;

public class Task<T> {

    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task with the result, or failed with an ApiException when statusCode is not 0. */
    public static <T> Task<T> of(T result, int statusCode) {
        return statusCode == 0 ? new Task<>(result, null) : new Task<>(null, new ApiException(statusCode));
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
