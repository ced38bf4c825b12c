package com.ixdarix.doctorend.event;

/**
 * 结束与处方药有关的界面
 */
public class FinishDrugRelatedEvent {
}
