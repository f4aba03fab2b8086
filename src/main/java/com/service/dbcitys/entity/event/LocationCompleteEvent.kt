/*
 * Event carrying the located attention city, which stays null when the no-argument constructor is
 * used.
 */
package com.service.dbcitys.entity.event

import com.service.dbcitys.entity.AttentionCityEntity

import androidx.annotation.Nullable

class LocationCompleteEvent {

    @Nullable
    var locationAttentionCity: AttentionCityEntity? = null//定位城市

    constructor()
    constructor(@Nullable locationAttentionCity: AttentionCityEntity?) {
        this.locationAttentionCity = locationAttentionCity
    }
}
