package com.comm.common_sdk.base.response;

/**
 * The answer of an image upload: the common envelope around the uploaded images' data.
 */
public class TsUploadImageResponse<T> extends TsBaseResponse<T> {
}
