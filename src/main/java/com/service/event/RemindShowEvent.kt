package com.service.event

/**
 * A remind page is showing: timed reminders pause until it closes.
 */
class RemindShowEvent
