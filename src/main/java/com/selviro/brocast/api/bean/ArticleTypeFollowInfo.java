/*
 * Declares an empty class with no fields or methods, so instances hold no data.
 */
package com.selviro.brocast.api.bean;

public class ArticleTypeFollowInfo {
}
