/*
 * Models the outcome of an operation as one of four nested kinds: an exception, a response error
 * with no data, a message with an integer progress, or a successful value. Each nested class
 * defines equality over its own fields, a matching hashCode and its own toString. The base
 * toString formats the same four cases with square brackets. It throws
 * NoWhenBranchMatchedException for any other subclass.
 */
package app.data.repository;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class Resource<T> {

    public final static class ErrorResult extends Resource {
        public final Exception exception;

        public ErrorResult(Exception exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        /**
         * Two instances are equal when their exceptions are equal under Intrinsics.areEqual, which
         * is a null-safe call to the exception's equals.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ErrorResult) {
                    ErrorResult errorResult = (ErrorResult) other;
                    if (Intrinsics.areEqual(this.exception, errorResult.exception)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            Exception exception = this.exception;
            if (exception != null) {
                return exception.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "Error(exception=" + this.exception + ")";
        }
    }

    /**
     * Carries no fields, so every ResponseError equals every other one and all share hash code 0.
     */
    public final static class ResponseError extends Resource {

        @Override 
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof ResponseError)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            return 0;
        }

        public String toString() {
            return "ResError(exception=0)";
        }
    }

    public final static class ProgressMessage extends Resource {
        public final String message;
        /**
         * Not final: changing progress after creation changes both equals and hashCode.
         */
        public int progress;

        private ProgressMessage(String message, int progress) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
            this.progress = progress;
        }

        /**
         * A progress message with the default progress of -1.
         */
        public ProgressMessage(String message) {
            this(message, -1);
        }

        // Bit 2 of the mask selects the default progress of -1
        public ProgressMessage(String message, int progress, int mask) {
            // For example, progress 50 with mask 0 stays 50, while mask 2 or mask 3 gives -1; no
            // other bit has any effect.
            this(message, (mask & 2) != 0 ? -1 : progress);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ProgressMessage) {
                    ProgressMessage loading = (ProgressMessage) other;
                    if (Intrinsics.areEqual(this.message, loading.message) && this.progress == loading.progress) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String message = this.message;
            // Example: message "a" (hash 97) with progress -1 gives 97 * 31 - 1 = 3006.
            return ((message != null ? message.hashCode() : 0) * 31) + this.progress;
        }

        public String toString() {
            return "Loading(message=" + this.message + ", progress=" + this.progress + ")";
        }
    }

    public final static class SuccessMessage<T> extends Resource<T> {
        public final T data;

        /**
         * Rejects null data, so a constructed SuccessMessage holds a non-null value.
         */
        public SuccessMessage(T data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = (T) data;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SuccessMessage) {
                    SuccessMessage success = (SuccessMessage) other;
                    if (Intrinsics.areEqual(this.data, (T) success.data)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            T data = this.data;
            if (data != null) {
                return data.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "Success(data=" + this.data + ")";
        }
    }

    public Resource() {
    }

    /**
     * Checks the runtime type in the order success, error, response error, progress. The success,
     * error and progress strings get a closing ']' appended, while the response-error case returns
     * its fixed text without one.
     */
    public String toString() {

        String sb;
        if (this instanceof SuccessMessage) {
            sb = "Success[data=" + ((SuccessMessage) this).data;
        } else if (this instanceof ErrorResult) {
            sb = "Error[exception=" + ((ErrorResult) this).exception;
        } else if (this instanceof ResponseError) {
            return "Error id =0";
        } else if (this instanceof ProgressMessage) {
            sb = "Loading[message =" + ((ProgressMessage) this).message + ", progress =" + ((ProgressMessage) this).progress;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return sb + ']';
    }
}
