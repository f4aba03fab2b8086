/*
 * Wraps one SurroundingEntity as a list item for the surrounding adapter.
 */
package com.module.surrounding.bean;

import com.comm.common_res.entity.TsCommItemBean;
import com.service.surrounding.bean.SurroundingEntity;

public class LySurroundingItemBean extends TsCommItemBean {

    private SurroundingEntity entity;

    public LySurroundingItemBean(SurroundingEntity entity) {
        this.entity = entity;
    }

    public SurroundingEntity getEntity() {
        return entity;
    }

    @Override
    public int getViewType() {
        // Every instance reports view type 0, so the list uses a single row layout.
        return 0;
    }
}
