/*
 * Fetches the OsAdConfigService instance from ServiceLocator on every invocation, keeping no
 * reference of its own.
 */
package com.module.shopping.helper

import com.comm.ads.config.OsAdConfigService
import unnamed.ServiceLocator

/**
 * 广告配置服务提供者
 *
 * 对外暴露 OsAdConfigService 的访问能力
 */
internal object AdConfigServiceProvider : () -> OsAdConfigService {
    override fun invoke(): OsAdConfigService {
        return ServiceLocator.getInstance().getService(OsAdConfigService::class.java)
    }
}
