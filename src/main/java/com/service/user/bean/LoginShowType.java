/*
 * Int codes 0 to 4 choosing how a login prompt is presented.
 */
package com.service.user.bean;

public interface LoginShowType {

  int DEFAULT = 0;

  int LUCK_DRAW_PAY = 1;

  int LUCK_DRAW_AD = 2;

  int SHOPPING_PAY = 3;

  int LUCKY_PAY = 4;

}
