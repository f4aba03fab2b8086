package unnamed

/** What the ranking service reports to (RankingService.registerCallback); the callers use no member. */
interface RankingCallback
