// Stand-in for MVPArms' BaseModel: a model holding the RepositoryManager it fetches its services from.
package com.jess.arms.mvp;

import unnamed.Destroyable;
import unnamed.RepositoryManager;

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
