package unnamed

import com.dallelor.weather.business.alertDetail.bean.LyPreventGradeBean
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity

/** The grades of a warning type (blue to red, with the warning's slice images) and the prevention guide of a warning. */
object PreventDataHelper {
    private val LEVELS = arrayOf("蓝色", "黄色", "橙色", "红色")

    private val GUIDES = mapOf(
        "大风" to listOf("关好门窗，加固围板、棚架、广告牌等易被风吹动的搭建物", "行人尽量少骑自行车，不要在广告牌、临时搭建物下面逗留", "有关部门和单位注意森林、草原等防火"),
        "暴雨" to listOf("避免在低洼地带停留，注意防范城市内涝", "切断低洼地带有危险的室外电源", "驾驶人员注意道路积水和交通阻塞"),
        "高温" to listOf("避免在高温时段进行户外活动", "注意防暑降温，多喝水", "老弱病幼人群注意休息"),
        "寒潮" to listOf("注意添衣保暖", "做好防风防冻准备", "注意道路结冰和交通安全"),
        "大雾" to listOf("驾驶人员注意雾的变化，小心驾驶", "减少户外活动", "机场、高速公路、轮渡码头注意交通安全"),
        "暴雪" to listOf("减少不必要的户外活动", "驾驶人员注意路况，安全行驶", "做好道路清扫和积雪融化工作")
    )
    private val DEFAULT_GUIDES = listOf("关注最新天气预报和预警信息", "减少不必要的户外活动", "做好相应防御准备")

    /** The four grades of the warning's type; each shows the warning's slice image of its colour. */
    @JvmStatic
    fun getGrades(entity: LyWarnWeatherPushEntity?): List<LyPreventGradeBean> {
        if (entity == null) return emptyList()
        val urls = arrayOf(entity.blueSliceUrl, entity.yellowSliceUrl, entity.orangeSliceUrl, entity.redSliceUrl)
        return LEVELS.indices.map { i ->
            LyPreventGradeBean().apply {
                imageUrl = urls[i]
                gradeName = entity.type + LEVELS[i] + "预警"
                content = if (entity.level == LEVELS[i]) entity.description else ""
            }
        }
    }

    /** The prevention guide of a warning type (a general one for other types). */
    @JvmStatic
    fun getGuides(type: String?, level: String?): List<String> = GUIDES[type] ?: DEFAULT_GUIDES
}
