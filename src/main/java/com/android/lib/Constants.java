/*
 * Groups fixed values shared by the library into abstract nested holder classes: relative folder
 * names for cached images, downloaded installers and error logs, a preferences key, network-state
 * codes, request codes for taking or picking photos, callback interfaces and storage-service
 * settings. No class here holds state, and callers read the static fields directly.
 */
package com.android.lib;

public class Constants {
    /**
     * Each folder name begins and ends with a slash.
     */
    public static abstract class Path {

        public static final String APP_IMAGE_CACHE_PATH = "/images/";

        /**
         * 安装包下载存放的文件夹
         */
        public static final String APK_DOWNLOAD_PATH = "/apk/";


        public static final String ERROR_LOG_PATH = "/error_log/";
    }

    /**
     * Repeats ERROR_LOG_PATH and APK_DOWNLOAD_PATH from Path with the same values, but they are
     * separate constants, so editing one leaves the other unchanged.
     */
    public static abstract class InitView {
        public static final String ERROR_LOG_PATH = "/error_log/";

        /**
         * 安装包下载存放的文件夹
         */
        public static final String APK_DOWNLOAD_PATH = "/apk/";

        public static final String ISFIRSTOPEN = "is_first_open";
    }


    /**
     * Three distinct codes, 0 for no connection, 1 for wifi and 2 for mobile, which callers
     * compare against.
     */
    public static abstract class Network {
        /**
         * 没有网络
         */
        public static final int NETWORK_NONE = 0;
        /**
         * wifi连接
         */
        public static final int NETWORK_WIFI = 1;
        /**
         * 移动网络
         */
        public static final int NETWORK_MOBILE = 2;
    }


    /** ActivityResult相关 **/
    public static abstract class ActivityResult {
        // 拍照获取图片的请求码
        public static final int CAMERA_TAKE_PHOTO_CODE = 1001;
        // 从图库选取图片的请求码
        public static final int CAMERA_PICKUP_CODE = 1002;
        // 获取图片出错
        public static final int CAMERA_ERROR = 1003;
    }

    public static abstract class IManager {

        /**
         * 权限条目事件
         */
        public interface IPermission {
            void accede();  // 允许
            void reject();  // 拒绝
        }

        /**
         * 支付宝支付结果回调
         */
        public interface AlipayCallback {

            void success();

            void fail();
        }

        /**
         * listItem回调接口
         */
        public interface ListItemCallback<T> {
            /**
             * Each call passes the row position, its item and an id together.
             */
            void onItemClick(int position, T t, int id);
            void onItemLongClick(int position, T t, int id);
        }

    }


    /**
     * Holds a test and a live credential-service endpoint alongside bucket, endpoint host and base
     * URL strings.
     */
    public static abstract class AliOSS{
        public static final String STS_SERVICE_TEST = "https://test.intf.demo-storage.example/sts/oss/credentials/get";
        public static final String STS_SERVICE = "https://intf.demo-storage.example/sts/oss/credentials/get";
        public static final String BUCKET_NAME = "demo-bucket";
        public static final String ENPOINT = "oss-cn-huhehaote.aliyuncs.com";
        public static final String BASE_URL = "http://oss.demo-storage.example/";

    }
}
