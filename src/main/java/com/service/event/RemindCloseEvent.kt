package com.service.event

/**
 * A remind page closed: timed reminders may show again after the pop interval.
 */
class RemindCloseEvent
