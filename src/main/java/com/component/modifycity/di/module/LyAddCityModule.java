/*
 * Makes any request for LyAddCityContract.Model receive the LyAddCityModel that the graph
 * provides.
 */
package com.component.modifycity.di.module;

import com.component.modifycity.mvp.contract.LyAddCityContract;
import com.component.modifycity.mvp.model.LyAddCityModel;

import dagger.Binds;
import dagger.Module;

/**
 * <pre>
 *     desc   : 添加城市module
 * </pre>
 */

@Module
public abstract class LyAddCityModule {
    @Binds
    public abstract LyAddCityContract.Model bindSelectCityModel(LyAddCityModel model);
}
