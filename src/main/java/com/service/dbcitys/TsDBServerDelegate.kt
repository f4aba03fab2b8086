/*
 * ARouter provider contract that initialises the database and may return a null Context.
 */
package com.service.dbcitys

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

import androidx.annotation.Nullable

interface TsDBServerDelegate:IProvider{
    fun initDatabase()
    @Nullable
    fun getAppContext():Context?
}
