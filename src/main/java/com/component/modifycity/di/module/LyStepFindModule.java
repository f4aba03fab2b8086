/*
 * Makes a request for LyStepFindContract.Model resolve to LyStepFindModel, the class created
 * through LyStepFindModel_Factory.
 */
package com.component.modifycity.di.module;

import com.component.modifycity.mvp.contract.LyStepFindContract;
import com.component.modifycity.mvp.model.LyStepFindModel;

import dagger.Binds;
import dagger.Module;

/**
 * <pre>
 *     desc   : 逐级查找
 * </pre>
 */

@Module
public abstract class LyStepFindModule {
    @Binds
    public abstract LyStepFindContract.Model bindStepFindModel(LyStepFindModel model);
}
