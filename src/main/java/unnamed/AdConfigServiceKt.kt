/*
 * These extension functions give OsAdConfigService default bodies for preloading, config requests,
 * header handling, value lookups and lifecycle calls. Most bodies do nothing, and the lookups
 * return fixed values. Kotlin resolves a member function ahead of an extension with the same
 * signature, so these bodies run only where the service type has no such member.
 */
package unnamed

import android.content.Context

import com.comm.ads.config.OsAdConfigService
import com.comm.ads.core.commbean.OsCommAdBean
import com.comm.ads.core.commbean.OsCommYywBean

import okhttp3.Headers

/**
 * OsAdConfigService 各方法的默认实现
 */
public fun OsAdConfigService.preloadAd(adPosition: String) {
}

public fun OsAdConfigService.preloadYyw(adPosition: String, yywId: String) {
}

public fun OsAdConfigService.initConfig(context: Context?) {
    TODO("Not yet implemented")
}

/**
 * Always returns false, whatever index, position or id is passed, so callers take their disabled
 * branch.
 */
public fun OsAdConfigService.isYywEnabled(index: Int, adPosition: String, yywId: String): Boolean {
    return false
}

public fun OsAdConfigService.start(context: Context, key: String?) {
}

public fun OsAdConfigService.requestConfig(context: Context?, key: String?, configListener: ConfigListener) {
}

public fun OsAdConfigService.requestConfigCache(key: String?, configListener: ConfigListener) {
}

public fun OsAdConfigService.preloadConfig(key: String?) {
}

/**
 * Always returns null, so every caller must handle the case of no ad bean.
 */
public fun OsAdConfigService.getAdBean(key: String?): OsCommAdBean? {
    return null
}

public fun OsAdConfigService.getYywBean(key: String?): OsCommYywBean? {
    return null
}

public fun OsAdConfigService.onHeaders(key: String?, headers: Headers?) {
}

/**
 * Always returns 0, whatever the key.
 */
public fun OsAdConfigService.getIntValue(key: String?): Int {
    return 0
}

/**
 * The flag is ignored and the result is 0 for every key.
 */
public fun OsAdConfigService.getIntValueFor(key: String?, flag: Boolean): Int {
    return 0
}

/**
 * Always returns false, so every key reads as disabled.
 */
public fun OsAdConfigService.isEnabled(key: String?): Boolean {
    return false
}

public fun OsAdConfigService.clear() {
}

public fun OsAdConfigService.refresh() {
}

public fun OsAdConfigService.release() {
}

public fun OsAdConfigService.setInterval(time: Long) {
}
