package com.zensadex.haha.util;

/**
 * 状态栏设置（页面只创建实例）
 */
public class StatusBarUtil {
}
