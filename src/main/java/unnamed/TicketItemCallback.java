package unnamed;

import com.service.user.bean.CommodityBean;
import com.service.user.bean.PriceBean;

/** A tap in the top-up page's ticket bundle list. */
public interface TicketItemCallback {
    void onPriceClick(PriceBean priceBean);

    void onTicketClick(CommodityBean commodityBean);
}
