package com.ixdarix.doctorend.event;

/**
 * 退出app
 */
public class QuitAppEvent {
}
