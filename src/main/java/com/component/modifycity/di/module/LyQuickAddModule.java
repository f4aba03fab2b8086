/*
 * Makes any request for LyQuickAddContract.Model receive the LyQuickAddModel that the graph
 * provides.
 */
package com.component.modifycity.di.module;

import com.component.modifycity.mvp.contract.LyQuickAddContract;
import com.component.modifycity.mvp.model.LyQuickAddModel;

import dagger.Binds;
import dagger.Module;

/**
 * <pre>
 *     desc   : 快速添加城市
 * </pre>
 */

@Module
public abstract class LyQuickAddModule {
    @Binds
    public abstract LyQuickAddContract.Model bindQuickAddModel(LyQuickAddModel model);
}
