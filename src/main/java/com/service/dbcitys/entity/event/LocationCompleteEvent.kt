package com.service.dbcitys.entity.event

import com.service.dbcitys.entity.AttentionCityEntity

import unnamed.Nullable2

class LocationCompleteEvent {

    @Nullable2
    var locationAttentionCity: AttentionCityEntity? = null//定位城市

    /**
     * The no-argument constructor leaves the located city null, so receivers must handle null.
     */
    constructor()
    constructor(@Nullable2 locationAttentionCity: AttentionCityEntity?) {
        this.locationAttentionCity = locationAttentionCity
    }
}
