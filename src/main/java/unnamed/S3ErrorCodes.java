/*
 * String constants for error codes returned by an S3-style object storage service, for comparing
 * against the code in an error response. Values are matched as exact, case-sensitive strings. All
 * of them are single camel-case words except the requested-range code, which contains spaces.
 */
package unnamed;

public interface S3ErrorCodes {

    /**
     * Digest-related failures have two codes, BadDigest and InvalidDigest, and a third,
     * ContentSHA256Mismatch, for the SHA-256 content check.
     */
    String BAD_DIGEST = "BadDigest";
    String ENTITY_TOO_LARGE = "EntityTooLarge";
    String INVALID_DIGEST = "InvalidDigest";
    String UNIMPLEMENTED = "UnImplemented";
    String METHOD_NOT_ALLOWED = "MethodNotAllowed";
    String INVALID_ACCESS_KEY_ID = "InvalidAccessKeyId";
    String INVALID_SECURITY_TOKEN = "InvalidSecurityToken";
    String CONTENT_SHA256_MISMATCH = "ContentSHA256Mismatch";
    /**
     * Throttling is reported through ExceedQPSLimit, ExceedRateLimit and TooManyRequests, so a
     * check for throttling has to test all three.
     */
    String EXCEED_QPS_LIMIT = "ExceedQPSLimit";
    String EXCEED_RATE_LIMIT = "ExceedRateLimit";
    String NO_SUCH_CORS_CONFIGURATION = "NoSuchCORSConfiguration";
    String NO_SUCH_MIRROR_CONFIGURATION = "NoSuchMirrorConfiguration";
    String NO_SUCH_WEBSITE_CONFIGURATION = "NoSuchWebsiteConfiguration";
    String MISSING_REQUEST_BODY_ERROR = "MissingRequestBodyError";
    /**
     * BucketAlreadyOwnedByYou and BucketAlreadyExists both concern an existing bucket but are
     * separate values.
     */
    String BUCKET_ALREADY_OWNED_BY_YOU = "BucketAlreadyOwnedByYou";
    String NO_SUCH_BUCKET_POLICY = "NoSuchBucketPolicy";
    String POLICY_TOO_LARGE = "PolicyTooLarge";
    String MALFORMED_POLICY = "MalformedPolicy";
    String INVALID_KEY = "InvalidKey";
    String MIRROR_FAILED = "MirrorFailed";
    String TIMEOUT = "Timeout";
    String OFFSET_NOT_MATCHED = "OffsetNotMatched";
    String NOT_APPENDABLE = "NotAppendable";
    String CONTEXT_CANCELED = "ContextCanceled";
    String INTERNAL_ERROR = "InternalError";
    String TOO_MANY_REQUESTS = "TooManyRequests";
    String CONCURRENCY_UPDATE_OBJECT_LIMIT = "ConcurrencyUpdateObjectLimit";
    /**
     * NotFound is separate from NoSuchKey, NoSuchBucket and NoSuchUpload; a match on one does not
     * cover the others.
     */
    String NOT_FOUND = "NotFound";
    String DUPLICATE_UPLOAD = "DuplicateUpload";
    String FORBIDDEN = "Forbidden";
    String DUPLICATE_OBJECT = "DuplicateObject";
    String NO_SUCH_BUCKET = "NoSuchBucket";
    String INVALID_VERSION_ID = "InvalidVersionId";
    /**
     * NoSuchKey refers to the object key; InvalidKey is the separate code for a key that is not
     * valid.
     */
    String NO_SUCH_KEY = "NoSuchKey";
    String STORAGE_CLASS_NOT_MATCH = "StorageClassNotMatch";
    String NO_SUCH_UPLOAD = "NoSuchUpload";
    String UPLOAD_STATUS_NOT_UPLOADING = "UploadStatusNotUploading";
    String ACCESS_DENIED = "AccessDenied";
    String PART_SIZE_NOT_MATCH = "PartSizeNotMatch";
    String MALFORMED_ACL_ERROR = "MalformedAclError";
    String NO_UPLOAD_PART = "NoUploadPart";
    String UNEXPECTED_CONTENT = "UnexpectedContent";
    String PARTS_LEN_INVALID = "PartsLenInvalid";
    String INVALID_REQUEST = "InvalidRequest";
    /**
     * PartSizeSmall, PartSizeNotMatch and EntityTooSmall are three distinct size codes, so a check
     * for any one of them misses the others.
     */
    String PART_SIZE_SMALL = "PartSizeSmall";
    String MISSING_SECURITY_HEADER = "MissingSecurityHeader";
    String PREFIX_NOT_NEXT_KEY_PREFIX = "PrefixNotNextKeyPrefix";
    String INVALID_ARGUMENT = "InvalidArgument";
    String INVALID_PART = "InvalidPart";
    String ENTITY_TOO_SMALL = "EntityTooSmall";
    String INVALID_PART_OFFSET = "InvalidPartOffset";
    String INVALID_BUCKET_NAME = "InvalidBucketName";
    String MISMATCH_OBJECT = "MismatchObject";
    String BUCKET_NOT_EMPTY = "BucketNotEmpty";
    String UPLOAD_STATUS_MISMATCH = "UploadStatusMismatch";
    String TOO_MANY_BUCKETS = "TooManyBuckets";
    String COMPLETING_STATUS_NO_EXPIRATION = "CompletingStatusNoExpiration";
    String BUCKET_ALREADY_EXISTS = "BucketAlreadyExists";
    /**
     * Found is its own code, and a substring test for "Found" would also match "NotFound".
     */
    String FOUND = "Found";
    String MALFORMED_BODY = "MalformedBody";
    String INVALID_REDIRECT_LOCATION = "InvalidRedirectLocation";
    String NO_SUCH_LIFECYCLE_CONFIGURATION = "NoSuchLifecycleConfiguration";
    String INVALID_OBJECT_STATE = "InvalidObjectState";
    /**
     * Some codes end in Error, like this one, MissingRequestBodyError and MalformedAclError, while
     * most do not, so no code can be derived from a uniform naming rule.
     */
    String REPLICATION_CONFIGURATION_NOT_FOUND_ERROR = "ReplicationConfigurationNotFoundError";
    String INVALID_LOCATION_CONSTRAINT = "InvalidLocationConstraint";
    String AUTHORIZATION_QUERY_PARAMETERS_ERROR = "AuthorizationQueryParametersError";
    String REQUEST_TIME_TOO_SKEWED = "RequestTimeTooSkewed";
    String SIGNATURE_DOES_NOT_MATCH = "SignatureDoesNotMatch";
    /**
     * The only value with spaces, so a pattern that expects one camel-case word will not match it.
     */
    String REQUESTED_RANGE_NOT_SATISFIABLE = "Requested Range Not Satisfiable";
    String PRECONDITION_FAILED = "PreconditionFailed";

}
