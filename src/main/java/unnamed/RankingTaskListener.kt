package unnamed

/** Told how a ranking task shown by RankingService.showTask ends; the callers use no member. */
interface RankingTaskListener
