package com.service.user.event;

/**
 * Posted when the user logs out or the login expires.
 */
public class OsLogoutEvent {
}
