package com.zensadex.haha.activity.eyes;

/**
 * 状态栏颜色（页面只创建实例）
 */
public class Eyes {
}
