/*
 * Group type code; "1" marks a luck-draw commodity group.
 */
package com.service.user.bean;

public interface CommodityGroupType {

  String LUCK_DRAW = "1";
}
