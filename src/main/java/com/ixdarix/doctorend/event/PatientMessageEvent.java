package com.ixdarix.doctorend.event;

/**
 * 切换患者
 */
public class PatientMessageEvent {
}
