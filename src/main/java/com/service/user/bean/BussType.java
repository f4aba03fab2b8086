/*
 * String codes separating a single commodity, "1", from a commodity group, "2".
 */
package com.service.user.bean;

public interface BussType {

  String COMMODITY = "1";

  String COMMODITY_GROUP = "2";
}
