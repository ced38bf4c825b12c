/*
 * Two no-argument outcomes, allowed or refused, plus BaseListener's onError.
 */
package com.common.listener;

/**
 * 群发消息剩余次数接口
 */
public interface MassNumListener extends BaseListener {
    void canMass();
    void notCanMass();
}
