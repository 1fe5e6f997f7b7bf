package com.selviro.brocast.api.bean;

/**
 * 功能: 胎动相关信息
 */
public class FetalMovementInfo {
}
