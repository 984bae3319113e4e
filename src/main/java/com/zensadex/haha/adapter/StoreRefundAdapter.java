/*
 * Declares a class with no members that extends no adapter base.
 */
package com.zensadex.haha.adapter;

public class StoreRefundAdapter {
}
