// Stand-in for MVPArms' BaseModel: a model holding the RepositoryManager it fetches its services from.
package com.jess.arms.mvp;

import com.jess.arms.integration.RepositoryManager;

import unnamed.Destroyable;

public class BaseModel implements Destroyable {
    protected RepositoryManager mRepositoryManager;

    public BaseModel(RepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
