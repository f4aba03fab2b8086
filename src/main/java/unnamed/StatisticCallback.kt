package unnamed

/** Show and click events of a list's own-ad rows, passed up to the page that reports them. */
interface StatisticCallback {
    fun onShow(pageId: String)

    fun onClick(pageId: String, elementContent: String)
}
