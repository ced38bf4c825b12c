package com.ixdarix.doctorend.event;

/**
 * 结束与电子病历有关的界面
 */
public class FinishEMRRelatedEvent {
}
