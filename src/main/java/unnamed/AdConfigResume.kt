package unnamed

import com.comm.ads.config.OsAdConfigService

/**
 * Puts the ad config back to what was last fetched: today's in-memory show state is dropped and
 * the stored config is parsed again.
 */
fun resumeAdConfig(service: OsAdConfigService) {
    service.resetAdState()
    CommConfigManager.init()
}
