/*
 * Field-less marker type; only its class carries meaning when it is posted.
 */
package com.ixdarix.doctorend.event;

public class RefreshHuanXinMessageEvent {
}
