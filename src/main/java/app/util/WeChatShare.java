/*
 * Builds WeChat share messages for text, images, web pages and mini programs and sends them
 * through the handle held by WeChatRegistry. Each public share method fills the matching media
 * object and scales the thumbnail where needed. It then hands off to sendMessage or
 * sendMessageWithThumb, which wrap the message in a request keyed by the current time and return
 * whether the SDK accepted it. One shared instance is fetched through getInstance, and register
 * must have run before any share.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

import logging.LogUtils;

/**
 * 微信分享工具
 */
public class WeChatShare {

    private static final int minWxSupportVersion = 654314752;

    public static WeChatShare instance;

    /**
     * Read from WeChatRegistry.api when the single instance is built, so it stays null if register
     * had not run by then; sending uses WeChatRegistry.api directly, not this copy.
     */
    private IWXAPI api = WeChatRegistry.api;

    private Context context;

    private static final String emptyString = "";

    /**
     * PNG ignores the quality value, so this is a plain lossless encode; the size is logged before
     * the bytes are returned.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.PNG, options, baos);

        LogUtils.logValue("大小", baos.toByteArray().length);

        return baos.toByteArray();
    }

    /**
     * Tries PNG first, then re-encodes as WEBP at falling quality until the bytes fit or quality
     * reaches 10; the qualities tried are 100, 90 and so on down to 20, since options is already
     * 10 when checked after that attempt, so the result can still exceed maxTargetBytes.
     */
    public static byte[] compressToLimit(Bitmap bitmap, int maxTargetBytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.PNG, options, baos);

        while (baos.toByteArray().length > maxTargetBytes && options != 10) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.WEBP, options, baos);
            options -= 10;
        }

        LogUtils.logValue("大小", baos.toByteArray().length);

        return baos.toByteArray();
    }

    /**
     * Decodes at full size, then takes the bitmap out of the soft reference at once, so the caller
     * holds a strong reference, or null when the bytes cannot be decoded.
     */
    public static Bitmap decodeBitmap(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;

        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        SoftReference<Bitmap> weak =
                new SoftReference<>(BitmapFactory.decodeStream(bais, null, options));

        Bitmap bitmap = weak.get();

        try {
            bais.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Creates the instance on the first call; on every call it unregisters the app from the
     * instance's api handle and rebinds the context to the application context, replacing the
     * context set by earlier callers.
     */
    public static WeChatShare getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShare();
        }
        if (instance.api != null) {
            instance.api.unregisterApp();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * 发送图片媒体
     *
     * @param mediaObject 媒体对象
     * @param thumb       缩略图
     * @param scene       会话
     */
    private boolean sendBitmapMedia(WXMediaMessage.IMediaObject mediaObject, Bitmap thumb, int scene) {
        return sendMessage(mediaObject, null, thumb, null, scene);
    }

    /**
     * 发送文本媒体
     *
     * @param mediaObject 媒体对象
     * @param description 描述
     * @param scene       会话
     */
    private boolean sendTextMedia(WXMediaMessage.IMediaObject mediaObject, String description, int scene) {
        return sendMessage(mediaObject, null, null, description, scene);
    }

    /**
     * 发送媒体消息
     *
     * @param mediaObject 媒体对象
     * @param title       标题
     * @param thumb       缩略图
     * @param description 描述
     * @param scene       会话
     */
    private boolean sendMessage(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap thumb, String description, int scene) {
        // title, description and thumb are applied only when non-null, and the thumbnail is
        // compressed toward a 32 * 1024 = 32768 byte limit.
        WXMediaMessage message = new WXMediaMessage(mediaObject);
        if (title != null) {
            message.title = title;
        }
        if (description != null) {
            message.description = description;
        }
        if (thumb != null) {
            message.thumbData = compressToLimit(thumb, 32 * 1024);
        }

        // These fixed strings are written over title and description, so the values passed in do
        // not reach the sent message.
        message.title = "权益卡新人享福利";
        message.description = "邀请最高可得20元奖励！";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;

        return WeChatRegistry.api.sendReq(req);
    }

    /**
     * Works like sendMessage, except that the thumbnail bytes are used as given, with no
     * compression.
     */
    private boolean sendMessageWithThumb(WXMediaMessage.IMediaObject mediaObject, String title, byte[] imageData, String description, int scene) {
        WXMediaMessage message = new WXMediaMessage(mediaObject);
        if (title != null) {
            message.title = title;
        }
        if (description != null) {
            message.description = description;
        }
        if (imageData != null) {
            message.thumbData = imageData;
        }

        message.title = "权益卡新人享福利";
        message.description = "邀请最高可得20元奖励！";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;

        return WeChatRegistry.api.sendReq(req);
    }

    /**
     * 是否支持
     */
    public boolean isApiSupported() {
        // 判断微信版本是否支持
        return api.getWXAppSupportAPI() >= minWxSupportVersion;
    }

    /**
     * @param webpageUrl  小程序页面路径
     * @param title       标题
     * @param thumb       缩略图
     * @param description 描述
     * @param scene       会话
     */
    public boolean shareMiniProgram(final String webpageUrl, final String title, final Bitmap thumb, final String description, final int scene) {
        // 小程序消息封装
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "pageUrl"; // 兼容低版本的网页链接
        miniProgramObject.miniprogramType = 1;// 正式版:0，测试版:1，体验版:2
        miniProgramObject.userName = emptyString;     // 小程序原始id
        miniProgramObject.path = webpageUrl;            //小程序页面路径

        // The thumbnail is scaled to 300 x 300 and the caller's bitmap is then recycled, so the
        // caller must not use thumb afterwards; thumb must not be null.
        Bitmap bitmap = Bitmap.createScaledBitmap(thumb, 300, 300, true);
        thumb.recycle();
        return sendMessage(miniProgramObject, title, bitmap, description, scene);
    }

    /**
     * 分享图片
     *
     * @param thumb 缩略图
     * @param scene 会话
     */
    public boolean shareImage(Bitmap thumb, int scene) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.imageData = compressToLimit(thumb, 32);
        // The same bitmap is also passed on as the thumbnail, where it is compressed again toward
        // the 32768-byte thumb limit.
        return sendBitmapMedia(imageObject, thumb, scene);
    }

    /**
     * 分享图片
     *
     * @param imageData 图片
     * @param scene     会话
     */
    public boolean shareImageBytes(byte[] imageData, int scene) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.imageData = imageData;
        // The full image bytes double as the thumbnail data, unchanged.
        return sendMessageWithThumb(imageObject, null, imageData, null, scene);
    }

    /**
     * 分享文本
     *
     * @param text  文本
     * @param scene 会话
     */
    public boolean shareText(String text, int scene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        return sendTextMedia(textObject, text, scene);
    }

    /**
     * 分享网页
     *
     * @param webpageUrl  网页路径
     * @param title       标题
     * @param thumb       缩略图
     * @param description 描述
     * @param scene       会话
     */
    public boolean shareWebpage(final String webpageUrl, final String title, final Bitmap thumb, final String description, final int scene) {
        // 初始化 WXWebpageObject
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = webpageUrl;
        // Web page thumbnails are scaled to 150 x 150, and the passed bitmap is recycled
        // afterwards.
        Bitmap bitmap = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        return sendMessage(localWXWebpageObject, title, bitmap, description, scene);
    }
}
