package unnamed

import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * A tab page of the main screen with a pull-to-refresh list: the page is its refresh layout's
 * listener (back key, statistics and current-data calls come from TsAppBaseFragment).
 */
interface FragmentContract : OnRefreshListener
