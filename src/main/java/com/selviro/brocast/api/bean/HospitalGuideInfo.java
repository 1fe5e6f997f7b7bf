/*
 * Declares an empty bean class with no fields, constructors or methods.
 */
package com.selviro.brocast.api.bean;

public class HospitalGuideInfo {
}
