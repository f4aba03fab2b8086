package com.module.livinindex.bean

/** One living index over the coming days (/weatherdataapi/base/v1/living): a day each. */
class FxLifeIndexDetailBean : ArrayList<LifeIndexDetailBeanItem>()
