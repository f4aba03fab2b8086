/*
 * Declares a routing provider that hands out an optional callback URL, token and path.
 */
package com.jalriria.ossservice.service

import com.alibaba.android.arouter.facade.template.IProvider

interface OssCallbackServer : IProvider {
    fun getCallbackUrl(): String?
    fun getCallbackToken(): String?
    fun getCallbackPath(): String?
}
