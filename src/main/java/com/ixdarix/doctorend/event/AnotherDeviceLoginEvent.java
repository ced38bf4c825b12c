package com.ixdarix.doctorend.event;

/**
 * 其他设备登录Event事件
 */
public class AnotherDeviceLoginEvent {
}
