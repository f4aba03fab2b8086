package com.service.user.event

/** Posted when a member purchase made from a web page has gone through. */
class OsShoppingVipPaySuccessEvent
