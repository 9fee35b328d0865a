package com.norvinex.tc5.bean.recharge;

/**
 * Reply of exam/VipExam_buyvip_IsShengJi.ashx (VIP upgrade offer); the app only keeps it.
 */
public class ShowBean {
}
