/*
 * Declares the app's own permission name string for push messages as a constant.
 */
package com.zensadex.haha;

public final class Manifest {
    public static final class permission {

        /**
         * 这个权限用于进行推送服务
         */
        public static final String JPUSH_MESSAGE = "com.zensadex.haha.permission.JPUSH_MESSAGE";
    }
}
