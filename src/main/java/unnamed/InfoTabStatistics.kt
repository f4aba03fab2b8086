/*
 * Stores the current tab name and index in MmkvStore under keys prefixed with the current page id,
 * so each page keeps its own pair. The index is saved as text and read back as text. Reads fall
 * back to fixed defaults, "0" for the index.
 */
package unnamed

import com.component.statistic.LyPageId
import kotlin.jvm.JvmStatic

/**
 * 切换tab时候的统计键值对
 */
object InfoTabStatistics {
    @JvmStatic
    fun getTabName(): String? {
        return MmkvStore.getInstance().getString(LyPageId.getInstance().pageId + "info_tab_statistic_name","")

    }

    @JvmStatic
    fun getTabIndex(): String? {
        return MmkvStore.getInstance().getString(LyPageId.getInstance().pageId + "info_tab_statistic_index","0")
    }

    @JvmStatic
    fun setTabName(tabName : String?) {
        MmkvStore.getInstance().putString(LyPageId.getInstance().pageId + "info_tab_statistic_name",tabName)
    }

    @JvmStatic
    fun setTabIndex(index: Int) {
        MmkvStore.getInstance().putString(LyPageId.getInstance().pageId + "info_tab_statistic_index", "" +index)
    }

    @JvmStatic
    fun clearTabName() {
    }

    @JvmStatic
    fun clearTabIndex() {
    }
}
