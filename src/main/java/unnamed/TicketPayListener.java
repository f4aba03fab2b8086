package unnamed;

import com.service.user.bean.CommodityBean;
import com.service.user.bean.PayExtraBean;
import com.service.user.bean.PriceBean;
import com.service.user.event.OsPayEvent;

/** The ticket bundle pay sheet: closed, paid, and every pay result it received. */
public interface TicketPayListener {
    void onClose();

    void onTicketPaySuccess(PriceBean priceBean, CommodityBean commodityBeanTicket);

    void onPayEvent(OsPayEvent osPayEvent, PriceBean selectSinglePriceBean, PayExtraBean payExtraBean);
}
