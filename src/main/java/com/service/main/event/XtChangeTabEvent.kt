package com.service.main.event

/** Posted by the main page when the bottom tab changes. */
class XtChangeTabEvent
