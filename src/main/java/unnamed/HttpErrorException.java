package unnamed;

import java.util.Objects;

import javax.annotation.Nullable;

import retrofit2.Response;

public  class HttpErrorException extends RuntimeException {
        public final int code;
        public final String statusMessage;
        /**
         * Transient, so a serialized and restored exception carries a null response while code and
         * statusMessage survive.
         */
        public final transient Response<?> response;

        /**
         * The message reads like "HTTP 404 Not Found", built from the response's code and message.
         */
        public HttpErrorException(Response<?> response) {
            super(buildMessage(response));
            this.code = response.code();
            this.statusMessage = response.message();
            this.response = response;
        }

        public static String buildMessage(Response<?> response) {
            // The null check runs inside the super() argument, before any field is set.
            Objects.requireNonNull(response, "response == null");
            return "HTTP " + response.code() + " " + response.message();
        }

        /**
         * HTTP status code.
         * @return httpCode
         */
        public int getCode() {
            return code;
        }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * The full HTTP response. This may be null if the exception was serialized.
     * @return this exception response
     */
        public @Nullable Response<?> getResponse() {
            return response;
        }
}
