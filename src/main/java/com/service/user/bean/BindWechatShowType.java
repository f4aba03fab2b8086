/*
 * Int codes 0 to 2 naming how a bind prompt is shown.
 */
package com.service.user.bean;

public interface BindWechatShowType {

  int DEFAULT = 0;

  int LUCK_DRAW = 1;

  int LUCKY = 2;
}
