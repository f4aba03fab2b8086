/*
 * Holds the parameters of a basic object upload: bucket, key, content length, request options, a
 * transfer listener, a rate limiter, callback strings and a task count. Values can be set directly
 * on the public fields, through chained setters that return this, or through the nested Builder,
 * which copies its own fields into a new instance in build(). getHeaders reads through to the
 * request options, so headers live there rather than in a field of this class.
 */
package unnamed;

import com.volcengine.tos.comm.event.DataTransferListener;

import java.util.Map;

public class PutObjectBasicInput {
    public String bucket;
    public String key;
    public long contentLength;

    /**
     * Not held by Builder, so an instance made by build() keeps taskCount at 0 until setTaskCount
     * is called on it.
     */
    public int taskCount;

    public RequestOptions options;
    public DataTransferListener dataTransferListener;
    public RateLimiter rateLimiter;

    public String callback;
    public String callbackVar;

    public PutObjectBasicInput() {
    }

    /**
     * Like every setter here, returns this so calls chain, e.g. new
     * PutObjectBasicInput().setBucket(b).setKey(k).setContentLength(n).
     */
    public PutObjectBasicInput setRateLimiter(RateLimiter rateLimiter) {
        this.rateLimiter = rateLimiter;
        return this;
    }

    public PutObjectBasicInput setTaskCount(int taskCount) {
        this.taskCount = taskCount;
        return this;
    }

    /**
     * Returns null when no options are set, otherwise whatever the options object reports; this
     * method makes no copy of the map.
     */
    public Map<String, String> getHeaders() {
        return this.options == null ? null : this.options.getHeaders();
    }

    public String getBucket() {
        return this.bucket;
    }

    public String getCallback() {
        return this.callback;
    }

    public String getCallbackVar() {
        return this.callbackVar;
    }

    public long getContentLength() {
        return this.contentLength;
    }

    public DataTransferListener getDataTransferListener() {
        return this.dataTransferListener;
    }

    public String getKey() {
        return this.key;
    }

    public RequestOptions getOptions() {
        return this.options;
    }

    public RateLimiter getRateLimiter() {
        return this.rateLimiter;
    }

    public int getTaskCount() {
        return this.taskCount;
    }

    public PutObjectBasicInput setBucket(String bucket) {
        this.bucket = bucket;
        return this;
    }

    /**
     * Prints every field except taskCount, so two inputs that differ only in task count produce
     * the same text.
     */
    public String toString() {
        return "PutObjectBasicInput{bucket='" + this.bucket + '\'' + ", key='" + this.key + '\'' + ", contentLength=" + this.contentLength + ", options=" + this.options + ", dataTransferListener=" + this.dataTransferListener + ", callback='" + this.callback + '\'' + ", callbackVar='" + this.callbackVar + '\'' + ", rateLimiter=" + this.rateLimiter + '}';
    }

    public PutObjectBasicInput setCallback(String callback) {
        this.callback = callback;
        return this;
    }

    public PutObjectBasicInput setCallbackVar(String callbackVar) {
        this.callbackVar = callbackVar;
        return this;
    }

    public PutObjectBasicInput setContentLength(long contentLength) {
        this.contentLength = contentLength;
        return this;
    }

    public PutObjectBasicInput setDataTransferListener(DataTransferListener dataTransferListener) {
        this.dataTransferListener = dataTransferListener;
        return this;
    }

    public PutObjectBasicInput setKey(String key) {
        this.key = key;
        return this;
    }

    public PutObjectBasicInput setOptions(RequestOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Returns a new Builder on each call, so separate builds never share staged values.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Staging object whose setters each store one value and return this; references left unset
     * stay null and contentLength stays 0 in the built input.
     */
    public static final class Builder {
        public RateLimiter rateLimiter;
        public String callbackVar;
        public String bucket;
        public String key;
        public long contentLength;
        public RequestOptions options;
        public DataTransferListener dataTransferListener;
        public String callback;

        public Builder() {
        }

        public Builder callback(String callback) {
            this.callback = callback;
            return this;
        }

        public Builder callbackVar(String callbackVar) {
            this.callbackVar = callbackVar;
            return this;
        }

        public Builder bucket(String bucket) {
            this.bucket = bucket;
            return this;
        }

        public Builder contentLength(long contentLength) {
            this.contentLength = contentLength;
            return this;
        }

        public Builder dataTransferListener(DataTransferListener dataTransferListener) {
            this.dataTransferListener = dataTransferListener;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder options(RequestOptions options) {
            this.options = options;
            return this;
        }

        public Builder rateLimiter(RateLimiter rateLimiter) {
            this.rateLimiter = rateLimiter;
            return this;
        }

        /**
         * Creates a new input on each call, so one builder can produce several instances; each
         * built input refers to the same options, listener and rate limiter objects the builder
         * holds, not to copies made here.
         */
        public PutObjectBasicInput build() {
            PutObjectBasicInput input = new PutObjectBasicInput();
            input.key = key;
            input.bucket = bucket;
            input.contentLength = contentLength;
            input.dataTransferListener = dataTransferListener;
            input.options = options;
            input.rateLimiter = rateLimiter;
            input.callback = callback;
            input.callbackVar = callbackVar;
            return input;
        }
    }
}
