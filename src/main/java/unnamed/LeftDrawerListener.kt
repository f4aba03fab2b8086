package unnamed

import com.service.dbcitys.entity.AttentionCityEntity

/** Tells the home page about changes made in the city drawer. */
interface LeftDrawerListener {
    fun onCityDeleted(attentionCityEntity: AttentionCityEntity?)

    fun onCityClicked(areaCode: String?)

    fun onDefaultCityChanged()
}
