// Stand-in for MVPArms' AppComponent: the app-wide objects (application, AppManager, RepositoryManager, ImageLoader, Gson, RxErrorHandler) that screens and their components are built from.
package com.jess.arms.di.component

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.RepositoryManager
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * The app-wide objects that screens and their components are built from.
 */
interface AppComponent {
    fun application(): Application

    fun appManager(): AppManager

    fun repositoryManager(): RepositoryManager

    fun imageLoader(): ImageLoader

    fun gson(): Gson

    fun rxErrorHandler(): RxErrorHandler
}
