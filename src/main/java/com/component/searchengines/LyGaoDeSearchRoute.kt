/*
 * Holds the route path constant for the address search service.
 */
package com.component.searchengines

object LyGaoDeSearchRoute {
    /**
     * 跳转地址信息搜索
     * 普通地址信息搜索
     */
    const val PATH = "/gaoDeSearch/service";
}
