/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.selviro.brocast.api.bean;

public class AddRecordInfo {}
