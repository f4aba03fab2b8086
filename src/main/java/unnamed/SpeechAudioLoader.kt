/*
 * Turns a daily weather model into spoken audio. First, buildSpeechPaths lists every clip name
 * with its download folder and groups local clip paths into sections. downloadSpeechDay then
 * fetches each missing clip through OsAudioDownloadManager and records every ready clip in a
 * shared map. Once the map holds one entry per distinct name, a single assembly step runs and
 * merges each section into one cached mp3 with getConvertVoiceUrl. The result, or null on failure,
 * reaches the VoiceDownloadListener through MainThreadPoster. Throughout, StateHolder's isEnabled
 * is set to true when work starts and back to false when it finishes or fails.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.jalriria.osscore.manager.OsAudioDownloadManager
import com.jalriria.osscore.speech.OsSpeechAlertEnum
import com.jalriria.osscore.speech.OsSpeechAqiEnum
import com.jalriria.osscore.speech.OsSpeechFixEnum
import com.jalriria.osscore.speech.OsSpeechSkyconEnum
import com.jalriria.osscore.speech.OsSpeechTempNumEnum
import com.jalriria.osscore.speech.OsSpeechTemperatureEnum
import com.jalriria.osscore.speech.OsSpeechTimeEnum
import com.jalriria.osscore.speech.OsSpeechWindDirectionEnum
import com.jalriria.osscore.speech.OsSpeechWindLevelEnum
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.jalriria.ossservice.data.OsUrlEntity

/**
 * 加载日天气语音文件
 * 1、根据 {@see downloadSpeechDay} 下载所需的音频文件
 * 2、根据 {@see getConvertVoiceUrl} 合成最后的音频文件
 */
class SpeechAudioLoader private constructor() {

    /**
     * Holds the lazily created single loader, because the constructor is private. It also holds
     * the constants used to build file names and log tags.
     */
    companion object {
        /**
         * The getter creates the loader on first read using double-checked locking on the class
         * object, so later reads return the same instance. The property is a var, so code that
         * assigns it replaces the instance that the getter returns.
         */
        var instance: SpeechAudioLoader? = null
            get() {
                if (field == null) {
                    synchronized(SpeechAudioLoader::class.java) {
                        if (field == null) {
                            field = SpeechAudioLoader()
                        }
                    }
                }
                return field
            }

        /**
         * Added to every clip name, both for the name of the downloaded file and for the local
         * paths that are handed to the merger.
         */
        const val MP3_SUFFIX = ".mp3"

        const val LOG_TAG = "osstools"

        const val LOG_TAG_DEBUG = "osstoolsTAG"

    }

    /**
     * 下载日天气语音所需的音频文件，全部就绪后合成并回调
     **/
    fun downloadSpeechDay(
        waistcoatName: String,
        speechDayModel: OsSpeechDayModel,
        voiceDownListener: VoiceDownloadListener?
    ) {
        // Any exception thrown synchronously in this block, for example a null manager instance
        // hitting !!, goes to the catch at the end. That catch reports null to the listener.
        try {
            //复制数据
            val copySpeechDayModel = OsSpeechDayModel(speechDayModel.areaCode)
            copySpeechDayModel.isLocationCity = speechDayModel.isLocationCity;
            copySpeechDayModel.alertList = speechDayModel.alertList;
            copySpeechDayModel.currentSkycon = speechDayModel.currentSkycon
            copySpeechDayModel.currentTemper = speechDayModel.currentTemper;
            copySpeechDayModel.windDirection = speechDayModel.windDirection;
            copySpeechDayModel.windLevel = speechDayModel.windLevel;
            copySpeechDayModel.aqi = speechDayModel.aqi;
            copySpeechDayModel.maxTemper = speechDayModel.maxTemper
            copySpeechDayModel.minTemper = speechDayModel.minTemper;
            copySpeechDayModel.skycon = speechDayModel.skycon;
            copySpeechDayModel.daySkycon = speechDayModel.daySkycon;
            copySpeechDayModel.nightSkycon = speechDayModel.nightSkycon;
            copySpeechDayModel.diffTemper = speechDayModel.diffTemper;
            copySpeechDayModel.isToRainEnd = speechDayModel.isToRainEnd;
            copySpeechDayModel.isToday = speechDayModel.isToday;
            copySpeechDayModel.nextTime = speechDayModel.nextTime;
            copySpeechDayModel.nextSkycon = speechDayModel.nextSkycon;
            copySpeechDayModel.maxTmrTemper = speechDayModel.maxTmrTemper;
            copySpeechDayModel.minTmrTemper = speechDayModel.minTmrTemper;
            copySpeechDayModel.skyconTmr = speechDayModel.skyconTmr;
            copySpeechDayModel.daySkyconTmr = speechDayModel.daySkyconTmr;
            copySpeechDayModel.nightSkyconTmr = speechDayModel.nightSkyconTmr;
            copySpeechDayModel.diffTmrTemper = speechDayModel.diffTmrTemper;
            // Receives one OsUrlEntity per spoken section, in speaking order. Each entity's list
            // holds the absolute local paths to merge for that section.
            val listPath: ArrayList<OsUrlEntity> = ArrayList()
            //组装要下载的文件路径列表
            val namesList: MutableList<String> = ArrayList()
            val dirs: MutableList<String> = ArrayList()
            // Fills namesList and dirs index by index, so namesList[i] is always fetched from
            // dirs[i]. Any change to buildSpeechPaths must keep the two lists the same length.
            buildSpeechPaths(waistcoatName, copySpeechDayModel, namesList, dirs, listPath);
            // The same name can appear more than once, for example the "to" and temperature words
            // appear for both today and tomorrow. urlMap is keyed by name, so the ready count is
            // compared against the distinct count. For example, 30 names with 25 distinct values
            // means assembly waits for 25 entries.
            var checkList = namesList.distinct();
            // Local to this call. It only stops the same folder-plus-file from being requested
            // twice within one model, and it is not shared across calls.
            val downloadingList = ArrayList<String>();
            val downloadManager = OsAudioDownloadManager.getInstance()!!
            val localPath = downloadManager.localStoreRootDir
            // Makes onDownloadStart fire at most once per call, for the first clip that is missing
            // locally. If every clip is already present, it never fires.
            var isFirstStart = false
            // With an empty root directory nothing is downloaded or assembled, and the listener is
            // never called.
            if (!TextUtils.isEmpty(localPath)) {
                StateHolder.getInstance().isEnabled = true
                var size = namesList.size
                Log.e(LOG_TAG, "=========== namesList = ${namesList}")
                //记录已就绪的文件路径
                val urlMap = HashMap<String, String>()
                // Shared by every callback in this call and by checkAssembleVoiceUrl. Whichever
                // path wins compareAndSet is the only one that reports to the listener.
                val assembleStarted = AtomicBoolean(false)
                //是否已成功下载的标记
                val checkDownloaded = IntArray(size)
                // Each slot in checkDownloaded matches the index in namesList. A slot becomes 1
                // when its clip is present locally, has finished downloading, has failed, or is a
                // repeat of a clip that is already downloading.
                for (i in 0 until size) {
                    val mp3Name = namesList[i]
                    val fileName = mp3Name + MP3_SUFFIX
                    val objectKey = dirs[i]
                    // The remote key and the duplicate check both use folder plus file name, for
                    // example "audio/template/fixed/" + name + ".mp3".
                    val downloadFile = objectKey + fileName

                    //正在下载中的文件跳过
                    if (downloadingList.contains(downloadFile)) {
                        // A repeat of a clip still downloading counts as done right away. Its
                        // urlMap entry arrives when the first download for that name calls back.
                        TosLogger.warnWithTag(LOG_TAG_DEBUG, "->> downloadFile = $downloadFile")
                        checkDownloaded[i] = 1
                        continue
                    }
                    //本地音频不存在，下载音频
                    if (!FileHelper.fileExists(localPath + objectKey, fileName)) {
                        // The file is checked under localPath + objectKey. The download below
                        // writes into that same folder, so a clip fetched once is found locally on
                        // later calls.
                        if (!isFirstStart && (voiceDownListener != null)) {
                            //第一个音频文件开始下载
                            voiceDownListener.onDownloadStart(objectKey + fileName)
                            isFirstStart = true
                        }
                        // Recorded before the request starts, so later indexes with the same key
                        // in this loop are skipped instead of starting another download.
                        downloadingList.add(downloadFile)

                        TosLogger.warnWithTag(LOG_TAG, "->> i $i objectKey = ${objectKey + fileName}")
                        TosLogger.warnWithTag(LOG_TAG, "->> i $i localPath = ${localPath + objectKey}")

                        val downloadManager = OsAudioDownloadManager.getInstance()
                        // Passes the remote object key, a zero value, the target folder, the root
                        // directory and the bare file name. The callbacks may run on other
                        // threads, which is why urlMap is locked and the thread name is logged.
                        downloadManager!!.downloadSpeechFile(objectKey + fileName, 0, localPath + objectKey, localPath, fileName, object : FileDownloadListener {
                            override fun onError(errorCode: String?, message: String?) {
                                TosLogger.errorWithTag(
                                    LOG_TAG,
                                    "文件下载失败 ->errorCode:$errorCode,message:$message,currentThreadName:${Thread.currentThread().name}"
                                )
                                // A failure counts the slot as finished for the enabled flag but
                                // leaves urlMap untouched, so the count is never reached: the
                                // listener gets null here, once, in place of the assembly.
                                downloadingList.remove(downloadFile);
                                checkDownloaded[i] = 1
                                checkAllDownloaded(checkDownloaded)
                                // If assembly has already started, this failure sends nothing
                                // further. If the failure wins, later successes can no longer
                                // start assembly, because the flag is already set.
                                if (assembleStarted.compareAndSet(false, true)) {
                                    MainThreadPoster.post(Runnable {
                                        notifyVoiceUrlList(voiceDownListener, null)
                                    })
                                }
                            }

                            override fun onSuccess(
                                getObjectResult: GetObjectResult?,
                                filePathName: String?
                            ) {
                                TosLogger.debugWithTag(
                                    LOG_TAG,
                                    "文件下载成功：$i,filePathName:$filePathName,currentThreadName:${Thread.currentThread().name}"
                                )
                                // Keyed by clip name, so repeated names collapse to one entry. The
                                // success path fails with a NullPointerException here if
                                // filePathName is null.
                                synchronized(urlMap) { urlMap[mp3Name] = filePathName!! }

                                // Checked after every success, because any callback may be the one
                                // that completes the set.
                                this@SpeechAudioLoader.checkAssembleVoiceUrl(
                                    urlMap,
                                    checkList.size,
                                    assembleStarted,
                                    namesList,
                                    voiceDownListener,
                                    speechDayModel.areaCode,
                                    listPath
                                )

                                // The slot is marked only after the assembly check. That means
                                // isEnabled may be set to false here while assembly is still
                                // running on the pool.
                                checkDownloaded[i] = 1
                                checkAllDownloaded(checkDownloaded)
                            }

                            // Treated the same as onSuccess. A clip is recorded and assembly
                            // checked whichever of the two callbacks reports it.
                            override fun onEvent(
                                downloadEvent: DownloadEvent?,
                                filePathName: String?
                            ) {

                                TosLogger.debugWithTag(
                                    LOG_TAG,
                                    "文件下载成功：$i,filePathName:$filePathName,currentThreadName:${Thread.currentThread().name}"
                                )
                                synchronized(urlMap) { urlMap[mp3Name] = filePathName!! }
                                TosLogger.debugWithTag(
                                    LOG_TAG_DEBUG,
                                    "文件下载成功：$i,urlSparseArray:${urlMap.size},checkSize:${checkList.size}"
                                )

                                this@SpeechAudioLoader.checkAssembleVoiceUrl(
                                    urlMap,
                                    checkList.size,
                                    assembleStarted,
                                    namesList,
                                    voiceDownListener,
                                    speechDayModel.areaCode,
                                    listPath
                                )

                                checkDownloaded[i] = 1
                                checkAllDownloaded(checkDownloaded)

                            }

                            // Progress is ignored. Only completion or failure changes the state.
                            override fun onProgress(progress: Long, totalSize: Long) {

                            }
                        })
                    } else {
                        //本地文件已经存在
                        val filePathName = localPath + objectKey + fileName
                        TosLogger.warnWithTag(
                            LOG_TAG_DEBUG, "->> downloadFile url = $filePathName"
                        )
                        // A clip that is already on disk goes straight into urlMap with its full
                        // local path, and no callback is involved.
                        synchronized(urlMap) { urlMap[mp3Name] = filePathName }

                        //标记文件已下载
                        checkDownloaded[i] = 1
                    }
                }
                // This final pass covers the case where no download was started, for example when
                // every clip was already local. Without it, such a call would never assemble and
                // never reset isEnabled.
                checkAllDownloaded(checkDownloaded)
                checkAssembleVoiceUrl(
                    urlMap,
                    checkList.size,
                    assembleStarted,
                    namesList,
                    voiceDownListener,
                    speechDayModel.areaCode,
                    listPath
                )
            }
        } catch (e: java.lang.Exception) {
            // Resets isEnabled and reports null only when a listener exists. Without a listener,
            // the flag keeps whatever value it had.
            e.printStackTrace()
            if (voiceDownListener != null) {
                //下载失败
                StateHolder.getInstance().isEnabled = false
                voiceDownListener.onVoiceListReady(null);
            }
        }
    }


    /**
     * Locks on the loader, so checks from concurrent callbacks run one after another across all
     * calls that share the singleton.
     */
    @Synchronized
    private fun checkAssembleVoiceUrl(
        urlMap: HashMap<String, String>,
        size: Int,
        started: AtomicBoolean,
        mp3Name: List<String>,
        voiceDownListener: VoiceDownloadListener?,
        areaCode: String,
        listPath: List<OsUrlEntity>
    ) {
        try {
            // Assembly starts only when urlMap holds exactly `size` entries. A clip whose download
            // fails never adds an entry, so for that call the count is never reached and the
            // listener gets no result from here (the failure itself reports null). Of the calls
            // that see the count reached, only the first one assembles.
            if (synchronized(urlMap) { urlMap.size == size } && started.compareAndSet(false, true)) {
                //回调音频文件地址
                ThreadPoolManager2.execute {
                    // Merging happens on ThreadPoolManager2, not on the thread that delivered the
                    // last clip. The result is then posted back through MainThreadPoster.
                    fetchConvertVoiceUrlAndNotify(
                        this@SpeechAudioLoader,
                        areaCode,
                        listPath,
                        voiceDownListener
                    )

                }
            }
        } catch (e: Exception) {
            // An exception here only clears isEnabled. If the started flag had already been taken,
            // the listener gets no result from this call.
            Log.e(LOG_TAG, "osstools->checkAssembleVoiceUrl()->error:" + e.message)
            //下载失败
            StateHolder.getInstance().isEnabled = false
            e.printStackTrace()
        }
    }

    /**
     * 检测文件是否已全部下载
     */
    private fun checkAllDownloaded(checkCount: IntArray?) {
        // Counts the slots set to 1 and clears isEnabled only when every slot is set. For example,
        // [1,1,0] leaves the flag alone and [1,1,1] clears it. An empty array also clears it,
        // because 0 equals size 0.
        if (checkCount == null) return
        var count = 0
        for (value in checkCount) {
            if (value == 1) {
                count++
            }
        }
        //count = checkCount.size 表示全部下载完成
        if (count == checkCount.size) {
            StateHolder.getInstance().isEnabled = false
        }

    }

    /**
     * Used so that a name is added to the download list only once, while its local path can still
     * be added to several sections.
     */
    private fun <T> listContains(list: List<T>, value: T): Boolean {
        return list.contains(value)
    }

    /**
     * 合成最后的音频文件，返回合成后的地址
     */
    fun getConvertVoiceUrl(
        areaCode: String,
        pathList: List<OsUrlEntity>
    ): List<OsUrlEntity>? {
        // Merges each section's clip paths, in pathList order, into one file per section. It
        // returns the new paths with their section types.
        try {
            val sb = java.lang.StringBuilder()

            //日天气拼接成的音频文件目标目录
            val audioCacheDir = sb.append(OsAudioDownloadManager.getInstance()
                ?.localStoreRootDir)
                .append("audio/cache/").toString()
            // Example: areaCode "101" and type "day_today" give root +
            // "audio/cache/101_day_today.mp3". The same area and type always overwrite the same
            // file.
            val size = pathList.size
            val entityList = ArrayList<OsUrlEntity>();
            var success = true
            for (i in 0..size - 1) {
                val entity = pathList.get(i);
                val toFileName = audioCacheDir + areaCode + "_" + entity.type + ".mp3"

                // The entity is added before the merge runs. This does not matter on failure,
                // because the whole list is then discarded.
                val tempEntity = OsUrlEntity();
                tempEntity.type = entity.type
                tempEntity.url = toFileName
                entityList.add(tempEntity)

                // Stops at the first section that fails to merge. Sections after it are not
                // attempted.
                if (!AudioTrackMerger.mergeVideos(entity.list, toFileName, true)) {
                    success = false;
                    break
                }
            }


            // All or nothing: the caller receives every section or null, never a partial list.
            return if (success) entityList else null
        } catch (e: Exception) {
            // Any exception while merging also gives null, which notifyVoiceUrlList passes on to
            // the listener.
            Log.e("osstools", "osstools->getConvertVoiceUrl()->error:" + e.message)
            e.printStackTrace()
            return null
        }
    }

    /**
     * 组装要下载的多个文件路径列表
     */
    private fun buildSpeechPaths(
        waistcoatName: String,
        dayModel: OsSpeechDayModel,
        values: MutableList<String>,
        downloadDir: MutableList<String>,
        pathList: ArrayList<OsUrlEntity>
    ) {
        // Builds three outputs together. values gets clip names and downloadDir gets the matching
        // folders, index by index. pathList gets one entity per section, each holding absolute
        // local paths in speaking order. Names are added once per spoken occurrence, except the
        // day-weather word.
        try {
            val urlList: MutableList<String> = values;
            val downloadDirList = downloadDir
            // Both lists are cleared first, so the indexes line up from zero even if the caller
            // passes lists that already hold data.
            urlList.clear()
            downloadDirList.clear()
            // Read again here, rather than passed in, to prefix every local path in the section
            // lists.
            val localPath = OsAudioDownloadManager.getInstance()!!.localStoreRootDir

            //片头
            val maskList: MutableList<String> = ArrayList()
            // Sections are added to pathList in speaking order: opening, warning, current, wind,
            // today, next rain, tomorrow. Each entity holds a reference to its list, which is
            // filled further down.
            val listEntity = OsUrlEntity();
            // The type string becomes part of the merged file name in getConvertVoiceUrl.
            listEntity.type = "day_waistcoast"
            listEntity.list = maskList
            pathList.add(listEntity)


            //预报预警结合
            val forecastWarningList: MutableList<String> = ArrayList()
            // The warning section exists whenever alertList is non-null, even if it is empty. In
            // that case the section still gets the two fixed clips.
            if ((dayModel.alertList != null)) {
                val forecastWarningEntity = OsUrlEntity();
                forecastWarningEntity.type = "day_warning"
                forecastWarningEntity.list = forecastWarningList
                pathList.add(forecastWarningEntity)
            }

            //实时天气
            val nowList: MutableList<String> = ArrayList()
            // Added if either value is present. Its list may still end up empty when the
            // temperature or skycon lookups find no match.
            if (dayModel.currentTemper != null || dayModel.currentSkycon != null) {
                val todayEntity = OsUrlEntity();
                todayEntity.type = "day_current"
                todayEntity.list = nowList
                pathList.add(todayEntity)
            }

            //AQI 风力风向
            val windAqi: MutableList<String> = ArrayList()
            // Added if any of the three fields is non-empty. Clips are added only for values that
            // the enums recognise.
            if (!TextUtils.isEmpty(dayModel.windDirection) || !TextUtils.isEmpty(dayModel.windLevel)
                || !TextUtils.isEmpty(dayModel.aqi)
            ) {
                val todayEntity = OsUrlEntity();
                todayEntity.type = "day_wind"
                todayEntity.list = windAqi
                pathList.add(todayEntity)
            }

            //今天天气文件列表
            val todayWeatherList: MutableList<String> = ArrayList()
            // The today and tomorrow sections are always present. Each always holds at least the
            // fixed temperature, "to" and difference clips.
            val todayeEntity = OsUrlEntity();
            todayeEntity.type = "day_today"
            todayeEntity.list = todayWeatherList
            pathList.add(todayeEntity)

            //下一次降雨文件列表

            val nextList: MutableList<String> = ArrayList()
            // The next-rain section exists only when nextTime is non-empty, the same condition
            // that fills nextList below.
            if (!TextUtils.isEmpty(dayModel.nextTime)) {
                val nextListEntity = OsUrlEntity();
                nextListEntity.type = "day_next"
                nextListEntity.list = nextList
                pathList.add(nextListEntity)
            }

            //明天天气文件列表
            val tomorrowWeatherList: MutableList<String> = ArrayList()
            val tomorrowEntity = OsUrlEntity();
            tomorrowEntity.type = "day_tomorrow"
            tomorrowEntity.list = tomorrowWeatherList
            pathList.add(tomorrowEntity)


            //开始组装语音列表
            urlList.add(waistcoatName)
            // The opening clip, which is always first in both the name list and the first section.
            downloadDirList.add("audio/template/waistcoat/")
            maskList.add(localPath + "audio/template/waistcoat/" + waistcoatName + MP3_SUFFIX)

            // 插入定位城市：「广州」
            if (dayModel.isLocationCity) {
                // The city clip is named by the area code itself and is stored under audio/city/.
                urlList.add(dayModel.areaCode)
                downloadDirList.add("audio/city/")
                maskList.add(localPath + "audio/city/" + dayModel.areaCode + MP3_SUFFIX)
            }

            // 今天:有
            if ((dayModel.alertList != null)) {
                // The warning section always starts with the dayHave clip and ends with
                // weatherProtect, with the matched alert clips in between.
                val dayHave = OsSpeechFixEnum.dayHave
                urlList.add(dayHave.value)
                downloadDirList.add("audio/template/fixed/")
                forecastWarningList.add(localPath + "audio/template/fixed/" + dayHave.value + MP3_SUFFIX)

                //循环插入 预警内容列表：「蓝色预警，强对流气象风险」
                val alertList = dayModel.alertList!!
                for (alert in alertList) {
                    // Alerts with no matching clip are dropped silently, so the number of alert
                    // clips can be smaller than alertList.size.
                    val value = OsSpeechAlertEnum.byDesc(alert)
                    //有对应的语音编码，就插入语音，否则不插入
                    if (value != null) {
                        urlList.add(value.value)
                        downloadDirList.add("audio/template/alert/")
                        forecastWarningList.add(localPath + "audio/template/alert/" + value.value + MP3_SUFFIX)
                    }
                }
                //天气防护语音
                val weatherProtect = OsSpeechFixEnum.weatherProtect
                urlList.add(weatherProtect.value)
                downloadDirList.add("audio/template/fixed/")
                forecastWarningList.add(localPath + "audio/template/fixed/" + weatherProtect.value + MP3_SUFFIX)
            }


            //当前：26°
            if (dayModel.currentTemper != null) {
                // 当前气温
                val valueNow = OsSpeechTemperatureEnum.CURRENT_TEMPERATURE
                urlList.add(valueNow.value)
                downloadDirList.add("audio/template/temperature/")
                nowList.add(localPath + "audio/template/temperature/" + valueNow.value + MP3_SUFFIX)

                // The "current temperature" word clip is added even when the numeric value has no
                // matching clip. In that case the section says the label without a number.
                val value = OsSpeechTemperatureEnum.findById(dayModel.currentTemper)
                //老语音包
                if (value != null) {
                    urlList.add(value.value)
                    //新语音包
                    downloadDirList.add("audio/template/temperatureNew/")
                    nowList.add(localPath + "audio/template/temperatureNew/" + value.value + MP3_SUFFIX)
                }
            }

            if (dayModel.currentSkycon != null) {
                // 插入 当前天气类型
                val value = OsSpeechFixEnum.CURRENT_SKYCON
                urlList.add(value.value)
                downloadDirList.add("audio/template/dayType/")
                nowList.add(localPath + "audio/template/dayType/" + value.value + MP3_SUFFIX)

                // The CURRENT_SKYCON label is added whenever currentSkycon is non-null, even if
                // findByDesc returns null for its text.
                val currentSkyconValue = dayModel.currentSkycon
                //插入 天气类型
                val typeValue = OsSpeechSkyconEnum.findByDesc(currentSkyconValue!!)
                if (typeValue != null) {
                    urlList.add(typeValue.value)
                    downloadDirList.add("audio/template/skycon/")
                    nowList.add(localPath + "audio/template/skycon/" + typeValue.value + MP3_SUFFIX)

                }
            }

            // Wind direction, wind level and AQI are looked up by their descriptions on their own.
            // Any one of them can be spoken without the others.
            if (!TextUtils.isEmpty(dayModel.windDirection)) {
                //插入 风向
                val windDirectionValue = dayModel.windDirection
                val enum: OsSpeechWindDirectionEnum? =
                    OsSpeechWindDirectionEnum.findByDesc(windDirectionValue!!)
                if (enum != null) {
                    urlList.add(enum.value)
                    downloadDirList.add("audio/template/windDirection/")
                    windAqi.add(localPath + "audio/template/windDirection/" + enum.value + MP3_SUFFIX)
                }
            }
            if (!TextUtils.isEmpty(dayModel.windLevel)) {
                //插入 风级
                val windLevelValue = dayModel.windLevel
                val enum: OsSpeechWindLevelEnum? =
                    OsSpeechWindLevelEnum.findByDesc(windLevelValue!!)
                if (enum != null) {
                    urlList.add(enum.value)
                    downloadDirList.add("audio/template/windLevel/")
                    windAqi.add(localPath + "audio/template/windLevel/" + enum.value + MP3_SUFFIX)
                }
            }
            if (!TextUtils.isEmpty(dayModel.aqi)) {
                //插入 aqi
                val aqiValue = dayModel.aqi
                val enum: OsSpeechAqiEnum? = OsSpeechAqiEnum.findByDesc(aqiValue!!)
                if (enum != null) {
                    urlList.add(enum.value)
                    downloadDirList.add("audio/template/aqi/")
                    windAqi.add(localPath + "audio/template/aqi/" + enum.value + MP3_SUFFIX)
                }
            }


            //不论是否有降雨，以下都必须走
            // 插入 天气
            val value = OsSpeechFixEnum.dayWeather
            // The name and its folder are added together or not at all, which keeps the two lists
            // aligned. The local path is still added to the today section every time.
            if (!listContains(urlList, value.value)) {
                urlList.add(value.value)
                downloadDirList.add("audio/template/fixed/")
            }
            todayWeatherList.add(localPath + "audio/template/fixed/" + value.value + MP3_SUFFIX)
            // The day/night split is spoken only when both halves are present. The full-day skycon
            // below is added on its own, so both forms can be spoken.
            if (!TextUtils.isEmpty(dayModel.daySkycon) && !TextUtils.isEmpty(dayModel.nightSkycon)) {
                //白天
                val dayValueEnum = OsSpeechFixEnum.DAY
                urlList.add(dayValueEnum.value)
                downloadDirList.add("audio/template/dayType/")
                todayWeatherList.add(localPath + "audio/template/dayType/" + dayValueEnum.value + MP3_SUFFIX)


                //插入 白天天气类型
                val daySkycon = dayModel.daySkycon
                val dayTypeValue = OsSpeechSkyconEnum.findByDesc(daySkycon!!)
                if (dayTypeValue != null) {
                    urlList.add(dayTypeValue.value)
                    downloadDirList.add("audio/template/skycon/")
                    todayWeatherList.add(localPath + "audio/template/skycon/" + dayTypeValue.value + MP3_SUFFIX)
                }

                //晚上
                val dotNightEnum = OsSpeechFixEnum.DOT_NIGHT
                urlList.add(dotNightEnum.value)
                downloadDirList.add("audio/template/dayType/")
                todayWeatherList.add(localPath + "audio/template/dayType/" + dotNightEnum.value + MP3_SUFFIX)


                //插入 夜间天气类型
                val nightSkycon = dayModel.nightSkycon
                val sTypeValue = OsSpeechSkyconEnum.findByDesc(nightSkycon!!)
                if (sTypeValue != null) {
                    urlList.add(
                        sTypeValue.value
                    )
                    downloadDirList.add("audio/template/skycon/")
                    todayWeatherList.add(localPath + "audio/template/skycon/" + sTypeValue.value + MP3_SUFFIX)
                }
            }

            //插入 全天天气类型
            if (!TextUtils.isEmpty(dayModel.skycon)) {
                // An unrecognised full-day skycon description adds nothing to either list.
                val skycon = dayModel.skycon
                val typeValue = OsSpeechSkyconEnum.findByDesc(skycon!!)
                if (typeValue != null) {
                    urlList.add(typeValue.value)
                    downloadDirList.add("audio/template/skycon/")
                    todayWeatherList.add(localPath + "audio/template/skycon/" + typeValue.value + MP3_SUFFIX)
                }
            }

            //温度
            val temperatureValue = OsSpeechFixEnum.temperature
            // The temperature word comes before the range. The same enum value is used again for
            // tomorrow.
            urlList.add(temperatureValue.value)
            downloadDirList.add("audio/template/fixed/")
            todayWeatherList.add(localPath + "audio/template/fixed/" + temperatureValue.value + MP3_SUFFIX)

            // 最低气温：负数用温度语音，否则用数字语音
            if (dayModel.minTemper < 0) {
                // For example, minTemper -3 is looked up in the temperature enum under
                // temperatureNew/, while 5 uses the number enum under num/.
                val minValue = OsSpeechTemperatureEnum.findById(dayModel.minTemper)
                if (minValue != null) {
                    urlList.add(minValue.value)
                    downloadDirList.add("audio/template/temperatureNew/")
                    todayWeatherList.add(localPath + "audio/template/temperatureNew/" + minValue.value + MP3_SUFFIX)
                }
            } else {
                val minNumValue = OsSpeechTempNumEnum.byId(dayModel.minTemper)
                if (minNumValue != null) {
                    urlList.add(minNumValue.value)
                    downloadDirList.add("audio/template/num/")
                    todayWeatherList.add(localPath +  "audio/template/num/" + minNumValue.value + MP3_SUFFIX)
                }
            }


            // 到
            val toValue = OsSpeechFixEnum.to
            urlList.add(toValue.value)
            // The "to" clip is always spoken between the two values, even when a value has no
            // matching clip.
            downloadDirList.add("audio/template/fixed/")
            todayWeatherList.add(localPath + "audio/template/fixed/" + toValue.value + MP3_SUFFIX)

            // 最高气温
            val maxValue = OsSpeechTemperatureEnum.findById(dayModel.maxTemper)
            // The maximum always uses the temperature enum, whatever its sign. If there is no
            // match, only "min to" is spoken.
            if (maxValue != null) {
                urlList.add(maxValue.value)
                downloadDirList.add("audio/template/temperatureNew/")
                todayWeatherList.add(localPath + "audio/template/temperatureNew/" + maxValue.value + MP3_SUFFIX)
            }

            //温差
            val diffValue = OsSpeechFixEnum.differenceTemperature
            urlList.add(diffValue.value)
            downloadDirList.add("audio/template/fixed/")
            todayWeatherList.add(localPath + "audio/template/fixed/" + diffValue.value + MP3_SUFFIX)

            //温差数值
            val diffTemperValue = OsSpeechTemperatureEnum.findById(dayModel.diffTemper)
            // The difference label is always spoken. Its value is added only when the temperature
            // enum has a matching clip.
            if (diffTemperValue != null) {
                urlList.add(diffTemperValue.value)
                downloadDirList.add("audio/template/temperatureNew/")
                todayWeatherList.add(localPath + "audio/template/temperatureNew/" + diffTemperValue.value + MP3_SUFFIX)
            }

            // Whether today or tomorrow is spoken comes from isToday. Whether rain start or rain
            // end is spoken comes from isToRainEnd.
            if (!TextUtils.isEmpty(dayModel.nextTime)) {
                //降雨
                if (dayModel.isToday) {
                    //今日
                    val todayValue = OsSpeechFixEnum.today
                    urlList.add(todayValue.value)
                    downloadDirList.add("audio/template/fixed/")
                    nextList.add(localPath + "audio/template/fixed/" + todayValue.value + MP3_SUFFIX)
                } else {
                    //明日
                    val tomorrowValue = OsSpeechFixEnum.tomorrow
                    urlList.add(tomorrowValue.value)
                    downloadDirList.add("audio/template/fixed/")
                    nextList.add(localPath + "audio/template/fixed/" + tomorrowValue.value + MP3_SUFFIX)
                }

                //降雨时间
                if (!TextUtils.isEmpty(dayModel.nextTime)) {
                    val nextTime = dayModel.nextTime
                    val timeEnum = OsSpeechTimeEnum.findByDesc(
                        nextTime!!
                    )
                    if (timeEnum != null) {
                        urlList.add(timeEnum.value)
                        downloadDirList.add("audio/template/time/")
                        nextList.add(localPath + "audio/template/time/" + timeEnum.value + MP3_SUFFIX)
                    }
                }


                //降雨开始或结束
                if (!dayModel.isToRainEnd) {
                    //降雨开始
                    val rainStartValue = OsSpeechFixEnum.rainStart
                    // Exactly one of rainStart or rainEnd is spoken, so the next-rain section
                    // always has at least this clip and the day clip.
                    urlList.add(rainStartValue.value)
                    downloadDirList.add("audio/template/fixed/")
                    nextList.add(localPath + "audio/template/fixed/" + rainStartValue.value + MP3_SUFFIX)
                } else {   //降雨结束
                    val rainEndValue = OsSpeechFixEnum.rainEnd
                    urlList.add(rainEndValue.value)
                    downloadDirList.add("audio/template/fixed/")
                    nextList.add(localPath + "audio/template/fixed/" + rainEndValue.value + MP3_SUFFIX)
                }


                //降雨天气类型
                if (!TextUtils.isEmpty(dayModel.nextSkycon)) {
                    val nextSkycon = dayModel.nextSkycon
                    val typeValue = OsSpeechSkyconEnum.findByDesc(nextSkycon!!)
                    if (typeValue != null) {
                        urlList.add(typeValue.value)
                        downloadDirList.add("audio/template/skycon/")
                        nextList.add(localPath + "audio/template/skycon/" + typeValue.value + MP3_SUFFIX)
                    }
                }
            }

            //明天天气
            val tomorrowWeather = OsSpeechFixEnum.tomorrowWeather
            // The tomorrow section mirrors today, using the Tmr fields and the same fixed clips.
            urlList.add(tomorrowWeather.value)
            downloadDirList.add("audio/template/fixed/")
            tomorrowWeatherList.add(localPath + "audio/template/fixed/" + tomorrowWeather.value + MP3_SUFFIX)

            if (!TextUtils.isEmpty(dayModel.daySkyconTmr) && !TextUtils.isEmpty(dayModel.nightSkyconTmr)) {
                //白天
                val dayValue = OsSpeechFixEnum.DAY
                urlList.add(dayValue.value)
                downloadDirList.add("audio/template/dayType/")
                tomorrowWeatherList.add(localPath + "audio/template/dayType/" + dayValue.value + MP3_SUFFIX)

                //插入 白天天气类型
                val daySkyconTmr = dayModel.daySkyconTmr
                val dayTypeValue = OsSpeechSkyconEnum.findByDesc(daySkyconTmr!!)
                if (dayTypeValue != null) {
                    urlList.add(dayTypeValue.value)
                    downloadDirList.add("audio/template/skycon/")
                    tomorrowWeatherList.add(localPath + "audio/template/skycon/" + dayTypeValue.value + MP3_SUFFIX)
                }

                //晚上
                val dotNightValue = OsSpeechFixEnum.DOT_NIGHT
                urlList.add(dotNightValue.value)
                downloadDirList.add("audio/template/dayType/")
                tomorrowWeatherList.add(localPath + "audio/template/dayType/" + dotNightValue.value + MP3_SUFFIX)

                //插入 夜间天气类型
                val nightSkyconTmr = dayModel.nightSkyconTmr
                val sTypeValue = OsSpeechSkyconEnum.findByDesc(nightSkyconTmr!!)
                if (sTypeValue != null) {
                    urlList.add(sTypeValue.value)
                    downloadDirList.add("audio/template/skycon/")
                    tomorrowWeatherList.add(localPath + "audio/template/skycon/" + sTypeValue.value + MP3_SUFFIX)
                }
            }


            //插入 明天全天天气类型
            if (!TextUtils.isEmpty(dayModel.skyconTmr)) {
                val skyconTmr = dayModel.skyconTmr
                val typeValue = OsSpeechSkyconEnum.findByDesc(
                    skyconTmr!!
                )
                if (typeValue != null) {
                    urlList.add(typeValue.value)
                    downloadDirList.add("audio/template/skycon/")
                    tomorrowWeatherList.add(localPath + "audio/template/skycon/" + typeValue.value + MP3_SUFFIX)
                }
            }

            //温度
            urlList.add(temperatureValue.value)
            // The name was already added for today, so this adds a repeated name. The distinct
            // count in downloadSpeechDay keeps the ready check correct.
            downloadDirList.add("audio/template/fixed/")
            tomorrowWeatherList.add(localPath + "audio/template/fixed/" + temperatureValue.value + MP3_SUFFIX)

            // 最低气温：负数用温度语音，否则用数字语音
            if (dayModel.minTmrTemper < 0) {
                val minValue = OsSpeechTemperatureEnum.findById(dayModel.minTmrTemper)
                if (minValue != null) {
                    urlList.add(minValue.value)
                    downloadDirList.add("audio/template/temperatureNew/")
                    tomorrowWeatherList.add(localPath + "audio/template/temperatureNew/" + minValue.value + MP3_SUFFIX)
                }
            } else {
                val minNumValue = OsSpeechTempNumEnum.byId(dayModel.minTmrTemper)
                if (minNumValue != null) {
                    urlList.add(minNumValue.value)
                    downloadDirList.add("audio/template/num/")
                    tomorrowWeatherList.add(localPath + "audio/template/num/" + minNumValue.value + MP3_SUFFIX)
                }
            }

            // 到
            urlList.add(toValue.value)
            downloadDirList.add("audio/template/fixed/")
            tomorrowWeatherList.add(localPath + "audio/template/fixed/" + toValue.value + MP3_SUFFIX)

            // 最高气温
            val tomorrowMaxTemper = OsSpeechTemperatureEnum.findById(dayModel.maxTmrTemper)
            if (tomorrowMaxTemper != null) {
                urlList.add(tomorrowMaxTemper.value)
                downloadDirList.add("audio/template/temperatureNew/")
                tomorrowWeatherList.add(localPath + "audio/template/temperatureNew/" + tomorrowMaxTemper.value + MP3_SUFFIX)
            }

            urlList.add(diffValue.value)
            downloadDirList.add("audio/template/fixed/")
            tomorrowWeatherList.add(localPath + "audio/template/fixed/" + diffValue.value + MP3_SUFFIX)

            //温差数值
            val diffTmrEnum = OsSpeechTemperatureEnum.findById(
                dayModel.diffTmrTemper
            )
            if (diffTmrEnum != null) {
                urlList.add(diffTmrEnum.value)
                downloadDirList.add("audio/template/temperatureNew/")
                tomorrowWeatherList.add(localPath + "audio/template/temperatureNew/" + diffTmrEnum.value + MP3_SUFFIX)
            }
        } catch (e: Exception) {
            // An exception leaves the lists filled only up to the failing step, and the caller
            // carries on with what was built.
            e.printStackTrace()
        }
    }

}

/**
 * Runs on the pool thread chosen in checkAssembleVoiceUrl, so the blocking merge happens there.
 */
private fun fetchConvertVoiceUrlAndNotify(
    instance: SpeechAudioLoader,
    areaCode: String,
    listPath: List<OsUrlEntity>,
    voiceDownloadListener: VoiceDownloadListener?
) {
    // A null result, meaning a merge failure or an exception, is passed through unchanged as the
    // listener's value.
    val urlEntityList = instance.getConvertVoiceUrl(areaCode, listPath)
    MainThreadPoster.post(Runnable {
        notifyVoiceUrlList(voiceDownloadListener, urlEntityList)
    })
}

/**
 * The single place where a result is delivered. The success path, onError and the assembly all
 * call it, the last two through MainThreadPoster.
 */
private fun notifyVoiceUrlList(
    voiceDownloadListener: VoiceDownloadListener?,
    urlEntityList: List<OsUrlEntity>?
) {
    //回调合成结果
    if (voiceDownloadListener != null) {
        // isEnabled is cleared only when a listener exists. With a null listener, this call
        // changes nothing.
        StateHolder.getInstance().isEnabled = false
        voiceDownloadListener.onVoiceListReady(urlEntityList)
    }
}
