/*
 * A mutable holder for a page's URL, title and tags. All three are nullable and start as null.
 * They are public through @JvmField and are also exposed through explicit getters and setters.
 */
package unnamed

class PageInfo {
    @JvmField
    var url: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var tags: List<String>? = null

    fun getTitle(): String? {
        return title
    }

    fun getUrl(): String? {
        return url
    }

    fun getTags(): List<String>? {
        return tags
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setTags(tags: List<String>?) {
        this.tags = tags
    }
}
