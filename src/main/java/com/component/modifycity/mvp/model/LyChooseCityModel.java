/*
 * Model for the choose-city (切换城市) screen. It declares no data methods of its own and only passes
 * its RepositoryManager up to BaseModel.
 */
package com.component.modifycity.mvp.model;

import com.component.modifycity.mvp.contract.LyChooseCityContract;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.mvp.BaseModel;

import unnamed.ActivityScope;

/**
 * ================================================
 * 切换城市
 * <p>
 * ================================================
 */
@ActivityScope
public class LyChooseCityModel extends BaseModel implements LyChooseCityContract.Model {
    private final static String TAG = "ChooseCityEntity";
    public LyChooseCityModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
