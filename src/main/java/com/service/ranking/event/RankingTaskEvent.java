/*
 * A plain event object that carries one boolean flag, set when it is constructed.
 */
package com.service.ranking.event;

public class RankingTaskEvent {

    public boolean flag;

    public RankingTaskEvent(boolean flag) {
        this.flag = flag;
    }
}
