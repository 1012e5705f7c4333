/*
 * An empty marker annotation; with the default retention, reflection cannot see it at runtime.
 */
package com.jallavan.neww.mewadawallet.pojo;

public @interface JsonProperty {
}
