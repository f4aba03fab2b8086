/*
 * Holds one route path constant for news.
 */
package unnamed

object NewsRoutes {

    const val NEWS_PATH = "/news/news"
}
