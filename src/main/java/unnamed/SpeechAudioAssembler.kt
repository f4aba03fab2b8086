/*
 * Turns a month forecast model into spoken audio: it picks template clips for each part of the
 * report, makes sure every distinct clip exists under the download manager's local root, then
 * joins each section's clips into one MP3 per section. collectVoiceTemplates fills two
 * index-aligned lists of unique clip names and relative folders, plus one ordered clip list per
 * section. downloadSpeechAudio walks the unique lists, records ready paths in a SparseArray and
 * starts downloads for missing clips. Each download callback calls checkAssembleVoiceUrl, which
 * starts getConvertVoiceUrl once every index has a path; a shared AtomicBoolean lets only one
 * outcome, the merged list or null, reach the listener. SwitchState is enabled when the work
 * begins and set back to false on each path that finishes it.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import java.util.concurrent.atomic.AtomicBoolean
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.jalriria.osscore.manager.OsAudioDownloadManager
import com.jalriria.osscore.speech.OsSpeechDateEnum
import com.jalriria.osscore.speech.OsSpeechDayEnum
import com.jalriria.osscore.speech.OsSpeechFixEnum
import com.jalriria.osscore.speech.OsSpeechFrequencyEnum
import com.jalriria.osscore.speech.OsSpeechSkyconEnum
import com.jalriria.osscore.speech.OsSpeechTemperatureEnum
import com.jalriria.ossservice.data.OsSpeechMonthModel
import com.jalriria.ossservice.data.OsUrlEntity

/**
 * Has only a private constructor, so other code reaches it through instanceLazy in the companion.
 * It keeps no fields of its own: each call to downloadSpeechAudio holds its state in locals that
 * its download callbacks capture.
 */
class SpeechAudioAssembler private constructor() {

    /**
     * Builds the month speech clip lists from a copy of speechMonthModel and makes sure each
     * distinct clip is on disk. Once all clips have paths, it merges them per section and passes
     * the result to voiceDownListener; a clip that fails to download passes null instead. The
     * areaCode used for merging is read from the original model.
     */
    fun downloadSpeechAudio(waistcoatName: String, speechMonthModel: OsSpeechMonthModel, voiceDownListener: VoiceDownloadListener?) {
        // Any exception thrown before the downloads are queued lands in the catch at the end,
        // which resets SwitchState and does not call the listener. This includes a null from
        // getInstance hitting the !!.
        try {
            // The new model receives the caller's values field by field, and only this new model
            // is passed to collectVoiceTemplates.
            val newSpeechModel = OsSpeechMonthModel(speechMonthModel.areaCode) //地区码
            newSpeechModel.dayNum = speechMonthModel.dayNum //下一场降水距离
            newSpeechModel.recentTime = speechMonthModel.recentTime
            newSpeechModel.dayList = speechMonthModel.dayList //15天的播报内容 月 日 天气
            newSpeechModel.heatUpTime = speechMonthModel.heatUpTime //升温出现时间
            newSpeechModel.heatUpMonth = speechMonthModel.heatUpMonth //升温：月
            newSpeechModel.heatUpDay = speechMonthModel.heatUpDay //升温：日
            newSpeechModel.maxTemper = speechMonthModel.maxTemper //最高温度
            newSpeechModel.heatDownTime = speechMonthModel.heatDownTime //降温出现时间
            newSpeechModel.heatDownMonth = speechMonthModel.heatDownMonth //降温：月
            newSpeechModel.heatDownDay = speechMonthModel.heatDownDay //降温：日
            newSpeechModel.minTemper = speechMonthModel.minTemper //最低温度
            newSpeechModel.diffMonth = speechMonthModel.diffMonth //最大温差 --> 出现月份
            newSpeechModel.diffDay = speechMonthModel.diffDay //最大温差 --> 出现日
            newSpeechModel.diffTemper = speechMonthModel.diffTemper //最大温差
            // monthUrlEntityList receives one OsUrlEntity per section to be spoken, in speaking
            // order. realValueArray and pathValueArray receive each distinct clip once: its file
            // name without suffix, and its folder relative to the local root.
            val monthUrlEntityList: MutableList<OsUrlEntity> = ArrayList()
            val realValueArray: MutableList<String?> = ArrayList()
            val pathValueArray: MutableList<String?> = ArrayList()
            // After this call, realValueArray[i] and pathValueArray[i] describe the same clip, and
            // the loop below relies on both lists having the same length. If collection throws
            // part way through, its own catch keeps whatever was already added, and this method
            // carries on with that.
            collectVoiceTemplates(waistcoatName, newSpeechModel, realValueArray, pathValueArray, monthUrlEntityList)

            val downloadManager = OsAudioDownloadManager.getInstance()!!
            // dirPath is the local root that every relative folder is appended to. If it is null
            // or empty, nothing below runs and voiceDownListener is never called.
            var dirPath = downloadManager.localStoreRootDir
            if (!TextUtils.isEmpty(dirPath)) {
                // Set before any download starts. It is set back to false by checkAllDownloaded,
                // by the posted listener blocks, and by the catch blocks.
                SwitchState.getInstance().isEnabled = true
                // Maps each clip index to its absolute file path. This loop and every download
                // callback share it, so each put and each size read locks on it.
                val urlSparseArray = SparseArray<String?>()
                // Holds the number of distinct clips, which the callbacks compare against
                // urlSparseArray's size.
                val actualSize = intArrayOf(realValueArray.size)
                // One slot per distinct clip, set to 1 once that clip is on disk or its download
                // has succeeded or failed. For example, three clips with the first two already
                // present give [1,1,0] until the third callback runs.
                val checkCount = IntArray(actualSize[0])
                // Shared by every callback and by checkAssembleVoiceUrl. The first compareAndSet
                // that wins decides whether the listener gets the merged list or null; later
                // attempts do nothing.
                val assembleStarted = AtomicBoolean(false)
                // Makes onDownloadStart fire once per call, for the first clip that has to be
                // fetched.
                var temperIsFind = false
                var index = 0
                while (index < realValueArray.size) {
                    val finalIndex = index
                    // Example: a clip named w1 in audio/template/waistcoat/ gives fileName w1.mp3
                    // and filePath <root>audio/template/waistcoat/, so the stored path is
                    // <root>audio/template/waistcoat/w1.mp3.
                    val fileName = realValueArray[index] + MP3_SUFFIX
                    val audioDownPath = pathValueArray[index]
                    val filePath = dirPath + audioDownPath
                    // A clip already on disk is recorded at once, using the same root + folder +
                    // name layout the download below is given. It counts as settled without
                    // waiting for any callback.
                    if (FileUtils.fileExists(filePath, fileName)) {
                        synchronized(urlSparseArray) { urlSparseArray.put(index, "$dirPath$audioDownPath$fileName") }
                        checkCount[finalIndex] = 1
                    } else {
                        if (!temperIsFind && voiceDownListener != null) {
                            voiceDownListener.onDownloadStart(audioDownPath + fileName)
                            temperIsFind = true
                        }
                        // The object key is the folder plus the file name; the target folder and
                        // the root are passed separately. Every callback captures finalIndex
                        // rather than index, so each one writes to its own slot whatever order the
                        // callbacks arrive in.
                        OsAudioDownloadManager.getInstance()!!.downloadSpeechFile(audioDownPath + fileName, 0L, dirPath + audioDownPath, dirPath, fileName, object : FileDownloadListener {
                            // Stores the path that the manager reports, not the one built above,
                            // then checks whether every index now has a path.
                            override fun onSuccess(getObjectResult: GetObjectResult?, filePathName: String?) {
                                TosLogger.debugWithTag(LOG_TAG, "文件下载成功：" + finalIndex + ",filePathName:" + filePathName + ",currentThreadName:" + Thread.currentThread().name)
                                synchronized(urlSparseArray) { urlSparseArray.put(finalIndex, filePathName) } //执行到此处时，并非按照order序号排的序
                                checkAssembleVoiceUrl(urlSparseArray, actualSize[0], assembleStarted, voiceDownListener, speechMonthModel.areaCode, monthUrlEntityList)
                                // Marking this slot and calling checkAllDownloaded clears
                                // SwitchState once the last outstanding clip is settled,
                                // separately from whether the merge has started.
                                checkCount[finalIndex] = 1
                                checkAllDownloaded(checkCount)
                            }

                            // Takes the same steps as onSuccess. Because urlSparseArray is keyed
                            // by finalIndex, a clip reported by both callbacks keeps a single
                            // entry holding the later path.
                            override fun onEvent(event: DownloadEvent?, filePathName: String?) {
                                TosLogger.debugWithTag(LOG_TAG, "文件下载成功：" + finalIndex + ",filePathName:" + filePathName + ",currentThreadName:" + Thread.currentThread().name)
                                synchronized(urlSparseArray) { urlSparseArray.put(finalIndex, filePathName) }
                                checkAssembleVoiceUrl(urlSparseArray, actualSize[0], assembleStarted, voiceDownListener, speechMonthModel.areaCode, monthUrlEntityList)
                                checkCount[finalIndex] = 1
                                checkAllDownloaded(checkCount)
                            }

                            override fun onError(errorCode: String?, message: String?) {
                                TosLogger.errorWithTag(LOG_TAG, "文件下载失败 ->errorCode:$errorCode,message:$message,currentThreadName:${Thread.currentThread().name}")
                                // The index counts as settled so the enabled state can still be
                                // cleared, but no path is stored in urlSparseArray for it, so the
                                // size is never reached: the listener gets null here, once.
                                checkCount[finalIndex] = 1
                                checkAllDownloaded(checkCount)
                                // Only the first failure reports null, and only if the merge has
                                // not already claimed the flag. After that, later failures and the
                                // success path skip their own report.
                                if (assembleStarted.compareAndSet(false, true)) {
                                    MainThreadPoster.post {
                                        SwitchState.getInstance().isEnabled = false
                                        voiceDownListener?.onVoiceListReady(null)
                                    }
                                }
                            }

                            // Progress is not used.
                            override fun onProgress(progress: Long, totalSize: Long) {
                            }
                        })
                    }
                    index++
                }
                // After queuing, this clears SwitchState only if every slot is already 1. That
                // holds when all clips were already on disk or every callback has already run.
                checkAllDownloaded(checkCount)
                // Covers the case with no downloads, where no callback would ever call the check.
                // With an empty clip list both sizes are 0 and the merge starts at once. Whichever
                // of this call or a callback first sees the full size starts the merge.
                checkAssembleVoiceUrl(urlSparseArray, realValueArray.size, assembleStarted, voiceDownListener, speechMonthModel.areaCode, monthUrlEntityList)
            }
        } catch (e: Exception) {
            // Only the flag is reset; voiceDownListener gets no call on this path.
            SwitchState.getInstance().isEnabled = false
            e.printStackTrace()
        }
    }

    // 下载回调可能来自多个线程，需同步
    @Synchronized
    private fun checkAssembleVoiceUrl(urlSparseArray: SparseArray<*>, size: Int, started: AtomicBoolean, voiceDownListener: VoiceDownloadListener?, areaCode: String, speechMapPathEntityList: List<OsUrlEntity>) {
        // size is the number of distinct clips. When urlSparseArray reaches it, the merge runs
        // inside ThreadPoolManager2.execute, and its result is handed to the listener through
        // MainThreadPoster.post.
        try {
            // urlSparseArray is keyed by index, so if both onSuccess and onEvent store the same
            // index its size doesn't grow twice. The size equals the count once every distinct
            // file has a path. Of the calls that see it reached, only the first one merges.
            if (synchronized(urlSparseArray) { urlSparseArray.size() == size } && started.compareAndSet(false, true)) {
                // getConvertVoiceUrl returns null when any section fails to merge, so the listener
                // can receive null on this path as well as from onError.
                ThreadPoolManager2.execute {
                    val convertVoiceUrlList = getConvertVoiceUrl(areaCode, speechMapPathEntityList)
                    // Clearing the flag and calling the listener happen together in one posted
                    // block, after the merge has finished.
                    MainThreadPoster.post {
                        SwitchState.getInstance().isEnabled = false
                        voiceDownListener?.onVoiceListReady(convertVoiceUrlList)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception here is logged and the flag is reset, without a listener call.
            Log.e(LOG_TAG, "osstools->checkAssembleVoiceUrl()->error:" + e.message)
            SwitchState.getInstance().isEnabled = false
            e.printStackTrace()
        }
    }

    /**
     * Counts the slots equal to 1 and disables SwitchState only when all of them are. A null array
     * is ignored, and an empty one counts as done because 0 equals 0. Example: [1,0,1] gives 2 of
     * 3 and leaves the flag alone.
     */
    private fun checkAllDownloaded(checkCount: IntArray?) {
        if (checkCount != null) {
            var downloadedCount = 0
            for (i in checkCount) {
                if (i == 1) {
                    downloadedCount++
                }
            }
            if (downloadedCount == checkCount.size) {
                SwitchState.getInstance().isEnabled = false
            }
        }
    }

    /**
     * A linear, equals-based lookup. collectVoiceTemplates calls it before every add, so each name
     * is kept once, in first-seen order.
     */
    private fun <T> containsItem(itemList: MutableList<T>, item: T): Boolean {
        return itemList.contains(item)
    }

    /**
     * Merges each section's clip paths into one file under <root>audio/cache/, in list order, and
     * returns one OsUrlEntity per section holding that output path and the section type. Example:
     * areaCode 101 and type month_diff give <root>audio/cache/101_month_diff.mp3. The first merge
     * that returns false stops the loop and makes the whole result null. An exception also yields
     * null, and an empty input list yields an empty list.
     */
    fun getConvertVoiceUrl(areaCode: String, speechMapPathEntityList: List<OsUrlEntity>): MutableList<OsUrlEntity>? {
        try {
            val downloadManager = OsAudioDownloadManager.getInstance()!!
            // Output names depend only on areaCode and type, so a later call for the same area
            // writes to the same files.
            val dirPath = downloadManager.localStoreRootDir + "audio/cache/"
            val orderSize = speechMapPathEntityList.size
            val visitedFiles: MutableList<OsUrlEntity> = ArrayList()
            var allSuccess = true
            for (i in 0 until orderSize) {
                val speechEntity = speechMapPathEntityList[i]
                val outputPath = dirPath + areaCode + "_" + speechEntity.type + MP3_SUFFIX
                val entity = OsUrlEntity()
                entity.url = outputPath
                entity.type = speechEntity.type
                // The entity is added before its merge runs. If that merge fails, the list is
                // dropped anyway, because null is returned.
                visitedFiles.add(entity)
                val result = AudioTrackMerger.mergeVideos(speechEntity.list, outputPath, true)
                if (!result) {
                    allSuccess = false
                    break
                }
            }
            return if (allSuccess) {
                visitedFiles
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "osstools->getConvertVoiceUrl()->error:" + e.message)
            e.printStackTrace()
        }
        return null
    }

    private fun collectVoiceTemplates(
        waistcoatName: String,
        speechMonthModel: OsSpeechMonthModel, //15天的语音数据
        realValueArray: MutableList<String?>,  //音频不重复的实际文件名称（不加.mp3）
        pathValueArray: MutableList<String?>,  //音频不重复的实际路径地址（相对地址）
        speechMapPathEntityList: MutableList<OsUrlEntity> //按类型保存的音频路径
    ) {
        // Every clip goes through the same two steps. Its name and folder are appended to
        // realValueArray and pathValueArray only if the name is new, and its absolute path is
        // appended to its section list every time. Example: with both heat-up and heat-down
        // present, have is fetched once but appears in both monthHeadUpList and monthHeadDownList.
        // Names alone decide repeats, so the first folder seen for a name is the one downloaded.
        try {
            // Clearing makes the index lists start from zero. speechMapPathEntityList is only
            // appended to, and downloadSpeechAudio passes a fresh one.
            realValueArray.clear()
            pathValueArray.clear()
            val downloadManager = OsAudioDownloadManager.getInstance()!!
            val dirPath = downloadManager.localStoreRootDir
            //List背心
            val monthWaistList: MutableList<String?> = ArrayList()
            // The waistcoat and 45-day sections are always added, in this order, ahead of any
            // optional section. Each entity's list is set here and filled by the steps further
            // down.
            val monthWaistEntity = OsUrlEntity()
            monthWaistEntity.type = "month_waistcoast"
            monthWaistEntity.list = monthWaistList
            speechMapPathEntityList.add(monthWaistEntity)

            //List45天
            val month45List: MutableList<String?> = ArrayList()
            val month45Entity = OsUrlEntity()
            month45Entity.type = "month_day45"
            month45Entity.list = month45List
            speechMapPathEntityList.add(month45Entity)

            //List升温
            val monthHeadUpList: MutableList<String?> = ArrayList()
            // The heat-up, heat-down and difference sections are added under the same tests that
            // steps 7, 8 and 9 use below to fill them.
            if (!TextUtils.isEmpty(speechMonthModel.heatUpTime)) {
                val monthHeadUpEntity = OsUrlEntity()
                monthHeadUpEntity.type = "month_headup"
                monthHeadUpEntity.list = monthHeadUpList
                speechMapPathEntityList.add(monthHeadUpEntity)
            }

            //List降温
            val monthHeadDownList: MutableList<String?> = ArrayList()
            if (!TextUtils.isEmpty(speechMonthModel.heatDownTime)) {
                val monthHeadDownEntity = OsUrlEntity()
                monthHeadDownEntity.type = "month_headdown"
                monthHeadDownEntity.list = monthHeadDownList
                speechMapPathEntityList.add(monthHeadDownEntity)
            }

            //List最大温差
            val monthDiffList: MutableList<String?> = ArrayList()
            // Both diffMonth and diffDay must be non-empty; diffTemper is not checked here.
            if (!TextUtils.isEmpty(speechMonthModel.diffMonth) && !TextUtils.isEmpty(speechMonthModel.diffDay)) {
                val monthDiffEntity = OsUrlEntity()
                monthDiffEntity.type = "month_diff"
                monthDiffEntity.list = monthDiffList
                speechMapPathEntityList.add(monthDiffEntity)
            }


            //0.背心
            if (!containsItem(realValueArray, waistcoatName)) {
                realValueArray.add(waistcoatName)
                pathValueArray.add("audio/template/waistcoat/")
            }
            // The waistcoat clip is always the only entry in the first section.
            monthWaistList.add(dirPath + "audio/template/waistcoat/" + waistcoatName + MP3_SUFFIX)

            //1.判断是否有降水
            if (!TextUtils.isEmpty(speechMonthModel.dayNum)) {
                val precipitationDays15 = OsSpeechFixEnum.nextPrecipitation_days15
                if (!containsItem(realValueArray, precipitationDays15.value)) {
                    realValueArray.add(precipitationDays15.value)
                    pathValueArray.add("audio/template/fixed/")
                }
                month45List.add(dirPath + "audio/template/fixed/" + precipitationDays15.value + MP3_SUFFIX)

                //2.下一场降水出现距离(天）
                val dayEnum = OsSpeechDayEnum.findById(speechMonthModel.dayNum!!)
                if (!containsItem(realValueArray, dayEnum!!.value)) {
                    realValueArray.add(OsSpeechDayEnum.findById(speechMonthModel.dayNum!!)!!.value)
                    pathValueArray.add("audio/template/days/")
                }
                month45List.add(dirPath + "audio/template/days/" + OsSpeechDayEnum.findById(speechMonthModel.dayNum!!)!!.value + MP3_SUFFIX)

                //3.出现
                val precipitationAppear = OsSpeechFixEnum.precipitationAppear
                if (!containsItem(realValueArray, precipitationAppear.value)) {
                    realValueArray.add(precipitationAppear.value)
                    pathValueArray.add("audio/template/fixed/")
                }
                month45List.add(dirPath + "audio/template/fixed/" + precipitationAppear.value + MP3_SUFFIX)

                //4、日期
                for (speechModel in speechMonthModel.dayList!!) {
                    //月
                    val monthDateEnum = OsSpeechDateEnum.findById(speechModel.month!!)
                    // For each day, month and day come from the date folder and the weather comes
                    // from skycon, so month45List grows by three paths per dayList item. Example:
                    // 15 items add 45 paths after the first three clips, giving 48. A null dayList
                    // throws at the !! in the loop header.
                    if (!containsItem(realValueArray, monthDateEnum!!.value)) {
                        realValueArray.add(OsSpeechDateEnum.findById(speechModel.month!!)!!.value)
                        pathValueArray.add("audio/template/date/")
                    }
                    month45List.add(dirPath + "audio/template/date/" + OsSpeechDateEnum.findById(speechModel.month!!)!!.value + MP3_SUFFIX)
                    //日
                    val dayDateEnum = OsSpeechDateEnum.findById(speechModel.day!!)
                    if (!containsItem(realValueArray, dayDateEnum!!.value)) {
                        realValueArray.add(OsSpeechDateEnum.findById(speechModel.day!!)!!.value)
                        pathValueArray.add("audio/template/date/")
                    }
                    month45List.add(dirPath + "audio/template/date/" + OsSpeechDateEnum.findById(speechModel.day!!)!!.value + MP3_SUFFIX)

                    //5、天气现象
                    val skyconEnum = OsSpeechSkyconEnum.findById(speechModel.skycon!!)
                    if (!containsItem(realValueArray, skyconEnum!!.value)) {
                        realValueArray.add(OsSpeechSkyconEnum.findById(speechModel.skycon!!)!!.value)
                        pathValueArray.add("audio/template/skycon/")
                    }
                    month45List.add(dirPath + "audio/template/skycon/" + OsSpeechSkyconEnum.findById(speechModel.skycon!!)!!.value + MP3_SUFFIX)
                }
            } else {
                //6.没有降水的情况
                val noPrecipitationDays15 = OsSpeechFixEnum.noPrecipitation_days15
                if (!containsItem(realValueArray, noPrecipitationDays15.value)) {
                    realValueArray.add(noPrecipitationDays15.value)
                    pathValueArray.add("audio/template/fixed/")
                }
                month45List.add(dirPath + "audio/template/fixed/" + noPrecipitationDays15.value + MP3_SUFFIX)
            }


            //7.判断是否有升温
            if (!TextUtils.isEmpty(speechMonthModel.heatUpTime)) {
                //(1)有
                val have = OsSpeechFixEnum.have
                // Steps 7 and 8 speak eight parts in the same order. Only the period field, the
                // fixed heat clip, the fixed temperature label, the temperature value and the date
                // fields differ.
                if (!containsItem(realValueArray, have.value)) {
                    realValueArray.add(have.value)
                    pathValueArray.add("audio/template/fixed/")
                }
                monthHeadUpList.add(dirPath + "audio/template/fixed/" + have.value + MP3_SUFFIX)

                //(2)时段
                val frequencyEnum = OsSpeechFrequencyEnum.findById(speechMonthModel.heatUpTime!!)
                // heatUpTime is looked up in OsSpeechFrequencyEnum; it is the same field that
                // decided whether this section was added above.
                if (!containsItem(realValueArray, frequencyEnum!!.value)) {
                    realValueArray.add(OsSpeechFrequencyEnum.findById(speechMonthModel.heatUpTime!!)!!.value)
                    pathValueArray.add("audio/template/frequency/")
                }
                monthHeadUpList.add(dirPath + "audio/template/frequency/" + OsSpeechFrequencyEnum.findById(speechMonthModel.heatUpTime!!)!!.value + MP3_SUFFIX)

                //（3）升温
                val heatUp = OsSpeechFixEnum.heatUp
                if (!containsItem(realValueArray, heatUp.value)) {
                    realValueArray.add(heatUp.value)
                    pathValueArray.add("audio/template/fixed/")
                }
                monthHeadUpList.add(dirPath + "audio/template/fixed/" + heatUp.value + MP3_SUFFIX)

                //（4）最高温
                val maximumTemperature = OsSpeechFixEnum.maximumTemperature
                if (!containsItem(realValueArray, maximumTemperature.value)) {
                    realValueArray.add(maximumTemperature.value)
                    pathValueArray.add("audio/template/fixed/")
                }
                monthHeadUpList.add(dirPath + "audio/template/fixed/" + maximumTemperature.value + MP3_SUFFIX)

                //（5）最高温度
                val temperatureEnum = OsSpeechTemperatureEnum.findById(speechMonthModel.maxTemper)
                if (!containsItem(realValueArray, temperatureEnum!!.value)) {
                    realValueArray.add(OsSpeechTemperatureEnum.findById(speechMonthModel.maxTemper)!!.value)
                    pathValueArray.add("audio/template/temperatureNew/")
                }
                monthHeadUpList.add(dirPath + "audio/template/temperatureNew/" + OsSpeechTemperatureEnum.findById(speechMonthModel.maxTemper)!!.value + MP3_SUFFIX)

                //（6）出现
                val appear = OsSpeechFixEnum.appear
                if (!containsItem(realValueArray, appear.value)) {
                    realValueArray.add(appear.value)
                    pathValueArray.add("audio/template/fixed/")
                }
                monthHeadUpList.add(dirPath + "audio/template/fixed/" + appear.value + MP3_SUFFIX)

                //(7)升温：月
                val heatUpMonth = OsSpeechDateEnum.findById(speechMonthModel.heatUpMonth!!)
                if (!containsItem(realValueArray, heatUpMonth!!.value)) {
                    realValueArray.add(OsSpeechDateEnum.findById(speechMonthModel.heatUpMonth!!)!!.value)
                    pathValueArray.add("audio/template/date/")
                }
                monthHeadUpList.add(dirPath + "audio/template/date/" + OsSpeechDateEnum.findById(speechMonthModel.heatUpMonth!!)!!.value + MP3_SUFFIX)
                //(8)升温：日
                val heatUpDay = OsSpeechDateEnum.findById(speechMonthModel.heatUpDay!!)
                if (!containsItem(realValueArray, heatUpDay!!.value)) {
                    realValueArray.add(OsSpeechDateEnum.findById(speechMonthModel.heatUpDay!!)!!.value)
                    pathValueArray.add("audio/template/date/")
                }
                monthHeadUpList.add(dirPath + "audio/template/date/" + OsSpeechDateEnum.findById(speechMonthModel.heatUpDay!!)!!.value + MP3_SUFFIX)
            }

            //8.判断是否有降温
            if (!TextUtils.isEmpty(speechMonthModel.heatDownTime)) {
                //(1)有
                val have = OsSpeechFixEnum.have
                if (!containsItem(realValueArray, have.value)) {
                    realValueArray.add(have.value)
                    pathValueArray.add("audio/template/fixed/")
                }
                monthHeadDownList.add(dirPath + "audio/template/fixed/" + have.value + MP3_SUFFIX)

                //(2)时间段
                val frequencyEnum = OsSpeechFrequencyEnum.findById(speechMonthModel.heatDownTime!!)
                if (!containsItem(realValueArray, frequencyEnum!!.value)) {
                    realValueArray.add(OsSpeechFrequencyEnum.findById(speechMonthModel.heatDownTime!!)!!.value)
                    pathValueArray.add("audio/template/frequency/")
                }
                monthHeadDownList.add(dirPath + "audio/template/frequency/" + OsSpeechFrequencyEnum.findById(speechMonthModel.heatDownTime!!)!!.value + MP3_SUFFIX)

                //（3）降温
                val heatDown = OsSpeechFixEnum.heatDown
                if (!containsItem(realValueArray, heatDown.value)) {
                    realValueArray.add(heatDown.value)
                    pathValueArray.add("audio/template/fixed/")
                }
                monthHeadDownList.add(dirPath + "audio/template/fixed/" + heatDown.value + MP3_SUFFIX)

                //（4）最低温
                val minimumTemperature = OsSpeechFixEnum.minimumTemperature
                if (!containsItem(realValueArray, minimumTemperature.value)) {
                    realValueArray.add(minimumTemperature.value)
                    pathValueArray.add("audio/template/fixed/")
                }
                monthHeadDownList.add(dirPath + "audio/template/fixed/" + minimumTemperature.value + MP3_SUFFIX)

                //（5）最低温度
                val temperatureEnum = OsSpeechTemperatureEnum.findById(speechMonthModel.minTemper)
                if (!containsItem(realValueArray, temperatureEnum!!.value)) {
                    realValueArray.add(OsSpeechTemperatureEnum.findById(speechMonthModel.minTemper)!!.value)
                    pathValueArray.add("audio/template/temperatureNew/")
                }
                monthHeadDownList.add(dirPath + "audio/template/temperatureNew/" + OsSpeechTemperatureEnum.findById(speechMonthModel.minTemper)!!.value + MP3_SUFFIX)

                //（6）出现
                val appear = OsSpeechFixEnum.appear
                if (!containsItem(realValueArray, appear.value)) {
                    realValueArray.add(appear.value)
                    pathValueArray.add("audio/template/fixed/")
                }
                monthHeadDownList.add(dirPath + "audio/template/fixed/" + appear.value + MP3_SUFFIX)

                //(7)降温：月
                val heatDownMonth = OsSpeechDateEnum.findById(speechMonthModel.heatDownMonth!!)
                if (!containsItem(realValueArray, heatDownMonth!!.value)) {
                    realValueArray.add(OsSpeechDateEnum.findById(speechMonthModel.heatDownMonth!!)!!.value)
                    pathValueArray.add("audio/template/date/")
                }
                monthHeadDownList.add(dirPath + "audio/template/date/" + OsSpeechDateEnum.findById(speechMonthModel.heatDownMonth!!)!!.value + MP3_SUFFIX)
                //(8)降温：日
                val heatDownDay = OsSpeechDateEnum.findById(speechMonthModel.heatDownDay!!)
                if (!containsItem(realValueArray, heatDownDay!!.value)) {
                    realValueArray.add(OsSpeechDateEnum.findById(speechMonthModel.heatDownDay!!)!!.value)
                    pathValueArray.add("audio/template/date/")
                }
                monthHeadDownList.add(dirPath + "audio/template/date/" + OsSpeechDateEnum.findById(speechMonthModel.heatDownDay!!)!!.value + MP3_SUFFIX)
            }

            //9.判断是否有最大温差
            if (!TextUtils.isEmpty(speechMonthModel.diffMonth) && !TextUtils.isEmpty(speechMonthModel.diffDay)) {
                //(1)最大温差
                val maximumDifferenceTemperature = OsSpeechFixEnum.maximumDifferenceTemperature
                // The difference section has five parts and, unlike steps 7 and 8, no have clip
                // and no period clip.
                if (!containsItem(realValueArray, maximumDifferenceTemperature.value)) {
                    realValueArray.add(maximumDifferenceTemperature.value)
                    pathValueArray.add("audio/template/fixed/")
                }
                monthDiffList.add(dirPath + "audio/template/fixed/" + maximumDifferenceTemperature.value + MP3_SUFFIX)

                //(2)温差
                val temperatureEnum = OsSpeechTemperatureEnum.findById(speechMonthModel.diffTemper)
                if (!containsItem(realValueArray, temperatureEnum!!.value)) {
                    realValueArray.add(OsSpeechTemperatureEnum.findById(speechMonthModel.diffTemper)!!.value)
                    pathValueArray.add("audio/template/temperatureNew/")
                }
                monthDiffList.add(dirPath + "audio/template/temperatureNew/" + OsSpeechTemperatureEnum.findById(speechMonthModel.diffTemper)!!.value + MP3_SUFFIX)

                //（3）出现
                val appear = OsSpeechFixEnum.appear
                if (!containsItem(realValueArray, appear.value)) {
                    realValueArray.add(appear.value)
                    pathValueArray.add("audio/template/fixed/")
                }
                monthDiffList.add(dirPath + "audio/template/fixed/" + appear.value + MP3_SUFFIX)

                //(4)最大温差：月
                val diffMonth = OsSpeechDateEnum.findById(speechMonthModel.diffMonth!!)
                if (!containsItem(realValueArray, diffMonth!!.value)) {
                    realValueArray.add(OsSpeechDateEnum.findById(speechMonthModel.diffMonth!!)!!.value)
                    pathValueArray.add("audio/template/date/")
                }
                monthDiffList.add(dirPath + "audio/template/date/" + OsSpeechDateEnum.findById(speechMonthModel.diffMonth!!)!!.value + MP3_SUFFIX)
                //(5)最大温差：日
                val diffDay = OsSpeechDateEnum.findById(speechMonthModel.diffDay!!)
                if (!containsItem(realValueArray, diffDay!!.value)) {
                    realValueArray.add(OsSpeechDateEnum.findById(speechMonthModel.diffDay!!)!!.value)
                    pathValueArray.add("audio/template/date/")
                }
                monthDiffList.add(dirPath + "audio/template/date/" + OsSpeechDateEnum.findById(speechMonthModel.diffDay!!)!!.value + MP3_SUFFIX)
            }
        } catch (e: Exception) {
            // Exceptions end collection early without being rethrown, so downloadSpeechAudio
            // continues with whatever was added.
            e.printStackTrace()
        }
    }

    /**
     * Holds the shared constants and the lazily created single instance.
     */
    companion object InstanceHolder {
        const val LOG_TAG = "osstools"

        /**
         * Appended to every clip name and to every merged output name.
         */
        const val MP3_SUFFIX = ".mp3"
        /**
         * Backing field for instanceLazy; it starts null and is filled on the first get.
         */
        private var instance: SpeechAudioAssembler? = null
        /**
         * The getter creates the instance under a lock on the class object, with a second null
         * check inside the lock so that two threads which both saw null create only one instance.
         * The setter writes the field directly; after null is set, the next get builds a new
         * instance.
         */
        var instanceLazy: SpeechAudioAssembler?
            get() {
                if (instance == null) {
                    synchronized(SpeechAudioAssembler::class.java) {
                        if (instance == null) {
                            instance = SpeechAudioAssembler()
                        }
                    }
                }
                return instance
            }
            set(value) {
                instance = value
            }
    }
}
