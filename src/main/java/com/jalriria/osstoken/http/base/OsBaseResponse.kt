/*
 * A generic serializable wrapper for one server reply that carries a code, a message and a
 * payload.
 */
package com.jalriria.osstoken.http.base

import java.io.Serializable

/**
 * 基础响应
 *
 * @param <T> 范型
 */
class OsBaseResponse<T> : Serializable {
    var code = 0
    var msg: String? = null
    var data: T? = null
    /**
     * Only code 0 counts as success, and msg and data are not checked.
     */
    val isSuccess: Boolean
        get() = code == 0

    override fun toString(): String {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}'
    }
}
