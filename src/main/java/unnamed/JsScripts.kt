/*
 * Holds JavaScript source strings for injecting into a web page. Each is a mutable JvmField, so
 * Java callers read and replace it directly. One script pushes chosen .news-list items down to
 * make room, and the others use MutationObserver to wait for page elements and then call back
 * through window.js_bridge. Each observer disconnects after its first match, so its callback fires
 * at most once per injection.
 */
package unnamed

class JsScripts {
    companion object {
        /**
         * Only defines execs(adIndexArray); the caller must invoke it with child indexes, and a
         * .news-list element must exist. Each selected child gets a 110px top margin, and the
         * function returns its offsetTop read just before its own margin is set. Because earlier
         * children already have their margin, later values include those 110px shifts. Example:
         * with five children, execs([1,3]) adds margins to children 1 and 3 and returns two
         * offsets, the second including child 1's shift. A null or missing argument returns an
         * empty array.
         */
        @JvmField
        var adMarginScript = "function execs(adIndexArray) {\n" +
                "    var elementArray = Array.prototype.slice.call(document.querySelector('.news-list').children)\n" +
                "    var addHeight = 0\n" +
                "    adIndexArray = adIndexArray || []\n" +
                "    elementArray = elementArray.filter(function(_,index) {\n" +
                "        return adIndexArray.indexOf(index) >= 0\n" +
                "    })\n" +
                "    return elementArray.map(element => {\n" +
                "        const top = element.offsetTop\n" +
                "        element.style.marginTop = '110px'\n" +
                "        return top\n" +
                "    });\n" +
                "}"


        /**
         * Runs as soon as it is evaluated. On each DOM change under body it checks .news-list, and
         * once that list has three or more children it passes the count to returnListSize and
         * stops. A list that is already full when injected is reported only at the next mutation.
         */
        @JvmField
        var newsListObserverScript = "(function ob() {\n" +
                "  var observer = new MutationObserver(function () {\n" +
                "    var newsListElement = document.querySelector('.news-list');\n" +
                "    if (newsListElement && newsListElement.children.length > 2) {\n" +
                "      window.js_bridge.returnListSize(newsListElement.children.length);\n" +
                "      observer.disconnect();\n" +
                "    }\n" +
                "  });\n" +
                "\n" +
                "  observer.observe(document.body, {\n" +
                "    subtree: true,\n" +
                "    childList: true,\n" +
                "  });\n" +
                "})()"



        /**
         * Holds three self-invoking blocks, each led by a semicolon so it can't parse as a call on
         * whatever code comes before it. The first repeats the list-size observer. The second
         * calls recommendElementBorn for #relative-news-container, and the third calls
         * mediaElementBorn for #imedia-article. Each of these two fires at once if its element
         * already exists, otherwise on the first mutation that adds it.
         */
        @JvmField
        var recommendElementScript = ";(function ob() {\n" +
                "  var observer = new MutationObserver(function () {\n" +
                "    var newsListElement = document.querySelector('.news-list')\n" +
                "    if (newsListElement && newsListElement.children.length > 2) {\n" +
                "      window.js_bridge.returnListSize(newsListElement.children.length)\n" +
                "      observer.disconnect()\n" +
                "    }\n" +
                "  })\n" +
                "  observer.observe(document.body, {\n" +
                "    subtree: true,\n" +
                "    childList: true,\n" +
                "  })\n" +
                "})()\n" +
                ";(function ob() {\n" +
                "  if (document.querySelector('#relative-news-container')) {\n" +
                "    return       window.js_bridge.recommendElementBorn()\n" +
                "\n" +
                "  }\n" +
                "  var observer = new MutationObserver(function () {\n" +
                "    var recommendElement = document.querySelector('#relative-news-container')\n" +
                "    if (recommendElement) {\n" +
                "      window.js_bridge.recommendElementBorn()\n" +
                "      observer.disconnect()\n" +
                "    }\n" +
                "  })\n" +
                "\n" +
                "  observer.observe(document.body, {\n" +
                "    subtree: true,\n" +
                "    childList: true,\n" +
                "  })\n" +
                "})()\n" +
                ";(function ob() {\n" +
                "  if (document.querySelector('#imedia-article')) {\n" +
                "    window.js_bridge.mediaElementBorn()\n" +
                "    return\n" +
                "  }\n" +
                "\n" +
                "  var observer = new MutationObserver(function () {\n" +
                "    var mediaElement = document.querySelector('#imedia-article')\n" +
                "    if (mediaElement) {\n" +
                "      window.js_bridge.mediaElementBorn()\n" +
                "      observer.disconnect()\n" +
                "    }\n" +
                "  })\n" +
                "\n" +
                "  observer.observe(document.body, {\n" +
                "    subtree: true,\n" +
                "    childList: true,\n" +
                "  })\n" +
                "})();"
    }
}
