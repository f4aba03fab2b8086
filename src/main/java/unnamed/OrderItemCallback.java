package unnamed;

/** The actions of a row of my orders. */
public interface OrderItemCallback {
    void onAddressClick(String orderNo);

    void onCustomerServiceClick();

    void onGoodsClick();

    void onRefreshOrders();
}
