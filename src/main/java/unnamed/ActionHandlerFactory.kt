/*
 * Maps action code strings to new JsActionHandler objects for web-page JavaScript actions.
 * createAction passes the code unchanged to the private createByCode, which builds a new handler
 * on every call, so callers never share handler state. Codes fall into 00xx, 10xx and 20xx groups,
 * and any code not listed returns null, which callers have to handle.
 */
package unnamed

class ActionHandlerFactory {

    companion object {

        @JvmStatic
        fun createAction(actionCode: String): JsActionHandler? {
            return createByCode(actionCode)
        }

        @JvmStatic
        private fun createByCode(action: String): JsActionHandler? {
            // Matching uses exact string equality, and the first matching branch wins. "1", "01"
            // or " 0001" fall through to else and return null, while "0001" returns a
            // HeadersJsAction.
            return when (action) {
                "0001" -> HeadersJsAction()
                "0002" -> JsAction0002()
                "0003" -> JsAction0003()
                "0004" -> JsAction0004()
                "0005" -> JsAction0005()
                "0006" -> AppJsonHandler()
                "0007" -> NavigatePageHandler()
                "0008" -> JsAction0008()
                "0009" -> BindOrderJsAction()
                "0010" -> AppJsActionHandler()
                "0011" -> JsAction0011()
                "0012" -> JsDecryptAction()
                "0013" -> JsCustomerServiceAction()
                "0014" -> JsAction0014()
                "0015" -> JsQueryInfoHandler()
                "0016" -> AppInfoJsHandler()
                "0017" -> WebPageJsActionHandler()
                "0018" -> GetAppInfoJsHandler()
                "0019" -> JsAction0019()
                "0020" -> ShowLoadingJsHandler()
                "0021" -> CheckPermissionJsHandler()
                "0022" -> WebAppJsActionHandler()
                "0023" -> JsAction0023()
                "0024" -> JsAction0024()
                "0025" -> JsServiceActionHandler()
                "1001" -> OpenUrlAction()
                "1002" -> NavigateBackAction()
                "1003" -> WebBackHandler()
                "2003" -> JsAction2003()
                "2004" -> JsAction2004()
                "2005" -> JsAction2005()
                "2006" -> PageJumpHandler()
                "2007" -> OpenPageHandler()
                "2008" -> JsAction2008()
                "2009" -> OpenPageJsAction()
                "2010" -> SaveKeyValueHandler()
                "2011" -> JsAction2011()
                "2012" -> JsAction2012()
                "2011" -> JsAction2011()
                "2013" -> JsAction2013()
                "2014" -> JsAction2014()
                "2015" -> JsOpenModuleHandler()
                "2016" -> PageOpenJsHandler()
                else -> null
            }
        }
    }
}
