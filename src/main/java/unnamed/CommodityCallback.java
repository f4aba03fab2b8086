/*
 * Callback interface with one method that receives a CommodityBean.
 */
package unnamed;

import com.service.user.bean.CommodityBean;

public interface CommodityCallback {
    void onCommodityReceived(CommodityBean commodity);
}
