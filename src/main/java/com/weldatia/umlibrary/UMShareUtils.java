/*
 * Shares a web link through the UMeng social SDK. shareUrl builds a UMWeb carrying the title,
 * description and thumbnail, then opens a share board limited to WeChat and WeChat Moments. When
 * the user picks one, a second ShareAction sends the same web media to that platform. Only an
 * error reaches the user, as a toast; start, result and cancel are ignored.
 */
package com.weldatia.umlibrary;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class UMShareUtils {
    public static void shareUrl(Activity context, String umUrl, String title, String Description, String imageUrl) {

        // One UMWeb is built up front and reused by the board callback, whichever platform is
        // picked.
        UMWeb web = new UMWeb(umUrl);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(context, imageUrl));  //缩略图
        web.setDescription(Description);//描述

        // The first ShareAction only shows the board. The actual share happens in onclick, once a
        // platform is known.
        new ShareAction(context).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // The platform passed in by the board decides where the share is sent.
                new ShareAction(context).withMedia(web)
                        .setPlatform(share_media)//传入平台
                        .setCallback(new UMShareListener() {

                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }


                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                // The toast uses the activity given to shareUrl, so that activity
                                // has to still be alive when the callback fires.
                                Toast.makeText(context,"分享失败",Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }

                        })
                        .share();//执行分享
            }
        }).open();

    }


}
