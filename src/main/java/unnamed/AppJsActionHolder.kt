/*
 * Base class whose constructor looks up OsAppJsActionService by router path and casts it, so
 * subclasses can use jsActionService from construction.
 */
package unnamed

import com.common.webviewservice.OsAppJsActionService

abstract class AppJsActionHolder {
    var jsActionService: OsAppJsActionService

    constructor() {
        jsActionService = ServiceLocator.getInstance().build("/AppMou/webPage/AppJsActionService").navigation() as OsAppJsActionService
    }
}
