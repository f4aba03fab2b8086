/*
 * Holds one in-app statistic event as public nullable fields. The events getter copies the
 * non-empty fields into a persistent parameters map under snake_case keys, and callers may add
 * keys of their own to that map. eventCode, eventName and elementType are never copied.
 */
package com.component.statistic.bean

import android.text.TextUtils
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import java.util.HashMap

/**
 * <p>
 * 应用内统计事件
 * */
class LyEventBean {
    /**
     * 事件码
     */
    @JvmField
    @Nullable
    var eventCode: String? = null

    /**
     * 事件名称
     */
    @JvmField
    @Nullable
    var eventName: String? = null

    /**
     * 页面id
     */
    @JvmField
    @Nullable
    var pageId: String? = null

    /**
     * 页面标题
     */
    @JvmField
    @Nullable
    var pageTitle: String? = null

    /**
     * 点击内容/控件预留属性
     */
    @JvmField
    @Nullable
    var clickContent: String? = null

    /**
     * 元素位置
     */
    @JvmField
    @Nullable
    var elementPosition: String? = null

    /**
     * 元素内容
     */
    @JvmField
    @Nullable
    var elementContent: String? = null

    /**
     * 元素类型
     */
    @JvmField
    @Nullable
    var elementType: String? = null

    /**
     * 来源页面
     */
    @JvmField
    @Nullable
    var source_from_page: String? = null

    /**
     * Copied to good_name by events when non-empty.
     */
    @Nullable
    @JvmField
    var goodName: String? = null

    /**
     * Copied as page_name.
     */
    @Nullable
    @JvmField
    var pageName: String? = null

    /**
     * Copied as source_from, separate from source_from_page.
     */
    @Nullable
    @JvmField
    var sourceFrom: String? = null

    /**
     * Copied as is_0yuan.
     */
    @Nullable
    @JvmField
    var is0Yuan: String? = null

    /**
     * 事件参数
     */
    @NonNull
    private val parameters = HashMap<String, Any?>(5)

    /**
     * The keys that the last read of events copied from the fields; keys that callers put into the
     * map themselves are not among them.
     */
    private val fieldKeys = HashSet<String>()

    /**
     * @return 参数
     */
    @get:NonNull
    val events: HashMap<String, Any?>
        get() {
        // A key copied from a field on an earlier read goes, so a field cleared since is not sent.
        parameters.keys.removeAll(fieldKeys)
        // Leaves fieldKeys holding only this read's copies. If pageId is "a" on one read and null
        // on the next, the second read leaves no page_id.
        fieldKeys.clear()
        //页面id
        if (!TextUtils.isEmpty(pageId)) {
            // TextUtils.isEmpty is true for both null and "", so an empty field is skipped the
            // same way as a null one.
            parameters["page_id"] = pageId
        }
        //页面标题
        if (!TextUtils.isEmpty(pageTitle)) {
            parameters["page_title"] = pageTitle
        }
        //元素位置
        if (!TextUtils.isEmpty(elementPosition)) {
            parameters["element_position"] = elementPosition
        }
        //元素内容
        if (!TextUtils.isEmpty(elementContent)) {
            parameters["element_content"] = elementContent
        }
        //点击内容/控件预留属性
        if (!TextUtils.isEmpty(clickContent)) {
            parameters["click_content"] = clickContent
        }
        //来源页面
        if (!TextUtils.isEmpty(source_from_page)) {
            parameters["source_from_page"] = source_from_page
        }
        if (!TextUtils.isEmpty(goodName)) {
            parameters["good_name"] = goodName
        }
        if (!TextUtils.isEmpty(pageName)) {
            parameters["page_name"] = pageName
        }
        if (!TextUtils.isEmpty(sourceFrom)) {
            parameters["source_from"] = sourceFrom
        }
        if (!TextUtils.isEmpty(is0Yuan)) {
            parameters["is_0yuan"] = is0Yuan
        }
        if (!TextUtils.isEmpty(isPrayPay)) {
            parameters["is_pray_pay"] = isPrayPay
        }
        // Runs after the puts. A caller's own page_id survives while pageId is empty. Once pageId
        // is set, that key is overwritten and is dropped on the next read that finds pageId empty.
        listOf("page_id" to pageId, "page_title" to pageTitle, "element_position" to elementPosition,
            "element_content" to elementContent, "click_content" to clickContent, "source_from_page" to source_from_page,
            "good_name" to goodName, "page_name" to pageName, "source_from" to sourceFrom, "is_0yuan" to is0Yuan,
            "is_pray_pay" to isPrayPay).forEach { if (!TextUtils.isEmpty(it.second)) fieldKeys.add(it.first) }
        // The live map is returned, not a copy, so keys a caller adds stay for later reads.
        return parameters
    }

    /**
     * Read by events as is_pray_pay; declaring it after the getter does not matter.
     */
    @Nullable
    @JvmField
    var isPrayPay: String? = null
}
