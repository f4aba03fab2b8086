/*
 * Keeps an in-memory queue of dialog ids to show, taken in the order of ConfigHelper.getDialogIds,
 * skipping ids recorded as shown in MMKV under home_showed_dialog. getUnShowDialog fills the
 * queue, and canShow fills it lazily when it is empty. onDialogShowed moves an id from the queue
 * into the persisted shown list, and replaceShowDialog swaps a failed or skipped id for the next
 * unused one. Both lists live in the companion object and are shared process-wide; the
 * queue-changing paths do nothing unless getDialogState is 0. Once every configured id has been
 * shown, the shown list is ignored so the rotation starts over.
 */
package com.dallelor.weather.helper.dialog

import unnamed.ConfigHelper
import unnamed.MmkvStore

class LyDialogManagerHelper {

    companion object {
        // 未展示的dialog记录
        private val unShowTasks = ArrayList<String>()

        // 已被替换的dialog记录
        private val dismissedTasks = ArrayList<String>()

        /**
         * 加载已展示的弹窗列表
         */
        private fun loadShowedDialogs(): MutableList<String> {
            val showed = MmkvStore.getInstance().getString("home_showed_dialog", "")
            // The stored value is a comma-joined string, so an id containing a comma would come
            // back as two entries; null or empty gives an empty list.
            return if (showed.isNullOrEmpty()) ArrayList() else showed.split(",").toMutableList()
        }

        /**
         * 保存已展示的弹窗列表
         */
        private fun saveShowedDialogs(showedList: List<String>) {
            MmkvStore.getInstance()
                .putString("home_showed_dialog", showedList.joinToString(","))
        }

        /**
         * 检查任务是否有效（始终返回 true）
         */
        fun isValidTask(taskId: String): Boolean {
            return true
        }

        /**
         * 获取未展示dialog的数量
         */
        fun getUnShowCount(): Int = unShowTasks.size

        /**
         * 更新未展示dialog列表
         */
        fun getUnShowDialog(listSize: Int = 1) {
            if (!canShowDialog()) return

            val pojos = ConfigHelper.getDialogIds() ?: return
            val showedList = loadShowedDialogs()

            val validTasks = mutableListOf<String>()
            fun fillValidTasks() {
                for (taskId in pojos) {
                    // 排除已展示的
                    if (taskId in showedList || taskId in validTasks) continue
                    validTasks.add(taskId)
                    // Example: listSize 2, ids [a,b,c], shown [a] gives [b,c].
                    if (validTasks.size >= listSize) break
                }
            }

            // 第一次尝试填充
            fillValidTasks()

            // 如果有效任务不足，重置已展示列表并再次尝试
            if (validTasks.size < listSize) {
                // Only the loaded copy is cleared; storage is rewritten later by onDialogShowed.
                // Example: ids [a,b], shown [a,b], listSize 1: the first pass finds nothing, the
                // second gives [a].
                showedList.clear()
                fillValidTasks()
            }

            // 更新未展示列表并清空已替换列表
            unShowTasks.clear()
            unShowTasks.addAll(validTasks)
            // Clearing lets ids replaced since the last fill become eligible again.
            dismissedTasks.clear()
        }

        /**
         * 判断是否可以展示dialog
         */
        fun canShowDialog(): Boolean {
            return ConfigHelper.getDialogState() == 0
        }

        /**
         * 替换一个展示的dialog
         */
        fun replaceShowDialog(oldTaskId: String) {
            if (!canShowDialog()) return

            // 1. 移除旧的task
            unShowTasks.remove(oldTaskId)
            if (oldTaskId !in dismissedTasks) {
                dismissedTasks.add(oldTaskId)
            }

            // 2. 获取新的任务来替换
            val pojos = ConfigHelper.getDialogIds()
            val showedList = loadShowedDialogs()
            // The copy keeps the remaining queue order; a replacement is appended at the end.
            val tempList = ArrayList(unShowTasks)

            // 填充 tempList
            fun fillTempList() {

                if (pojos == null) return; // 判断 pojos 是否为 null

                for (task in pojos) {

                    // Dismissed ids stay excluded even after the shown list is reset, so a
                    // replaced id is not picked again before the next getUnShowDialog.
                    if (task in showedList || task in tempList || task in dismissedTasks) continue

                    tempList.add(task)
                    // Each pass adds at most one id.
                    break
                }
            }

            // 第一次填充尝试
            fillTempList()

            // 检查 tempList 大小是否与原来相同
            if (tempList.size == unShowTasks.size) {
                showedList.clear() // 清空已经展示的列表
                fillTempList() // 再次填充 tempList
            }

            // 3. 将tempList的任务填充到unShowTasks中
            unShowTasks.clear()
            unShowTasks.addAll(tempList)
        }

        /**
         * 记录已展示的dialog
         */
        fun onDialogShowed(taskId: String) {
            if (!canShowDialog()) return

            val showedList = loadShowedDialogs()

            // 找到对应的task
            unShowTasks.firstOrNull { it == taskId }?.also { task ->
                unShowTasks.remove(task)

                // 处理已展示列表
                if (task in showedList) {
                    // An id shown again restarts the record with just that id; for example, shown
                    // [a,b] plus a saves [a].
                    showedList.clear()
                }
                showedList.add(task)

                saveShowedDialogs(showedList)
            }
        }
        /**
         * Whether the task of that id may show now: the queue's dialogs are on and the id is the
         * next unshown one.
         */
        fun canShow(taskId: String): Boolean {
            if (!canShowDialog()) return false
            // A lazy fill uses the default size of one, but membership is tested against the whole
            // queue, so after a larger fill any queued id passes.
            if (unShowTasks.isEmpty()) getUnShowDialog()
            return taskId in unShowTasks
        }

        /**
         * Success and dismissal both record the id as shown, while failure and unshown both
         * replace it in the queue.
         */
        fun markShown(taskId: String) = onDialogShowed(taskId)

        fun recordShowSuccess(taskId: String) = onDialogShowed(taskId)

        fun recordShowFailure(taskId: String) = replaceShowDialog(taskId)

        fun markDismissed(taskId: String) = onDialogShowed(taskId)

        fun markUnShown(taskId: String) = replaceShowDialog(taskId)
    }

}
