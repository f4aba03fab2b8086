/*
 * Wraps a server reply as a status code, a message and a typed payload. isSuccess counts only code
 * 0 as success.
 */
package com.jalriria.upgrade.http.base

import java.io.Serializable

class OsBaseResponse<T>: Serializable {
    var code //状态码，表示成功与否
            = 0
    var msg //消息
            : String? = null
    var data //实体类
            : T? = null
    val isSuccess //这里统一判断是否成功操作
        get() = code == 0

    override fun toString(): String {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}'
    }
}
