/*
 * Holder for a JSON list of commodities, mapped by the field name commodityList.
 */
package com.service.user.bean;

import java.util.List;

public class CommodityData {

  public List<CommodityBean> commodityList;
}
