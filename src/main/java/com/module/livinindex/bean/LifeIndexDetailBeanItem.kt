package com.module.livinindex.bean

import java.io.Serializable

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the computed
 * one and breaks reading older serialized copies.
 */
data class LifeIndexDetailBeanItem(
    val backgroundImg: String,//背景图片链接
    val brief: String,	      //活动描述
    val code: String,	      //活动类型编码
    val date: Long,	          //日期
    val details: String,      //建议详情
    val livingType: String,	  //活动指数id
    val iconUrl: String,	  //图标链接
    val livingTypeName: String, //活动类型名称
    val maxTemperature: Int,  //最高温度
    val minTemperature: Int,  //最低温度
    val name: String,	      //活动名称
    val note: String,         //备注
    val orderNum: Int,	      //排序码
    val daySkycon: String,    //白天周期天气代码
    val nightSkycon: String,  //夜间周期天气代码
    val windDirection: String,//风向
    val windPower: String     //风速
) : Serializable {
}
