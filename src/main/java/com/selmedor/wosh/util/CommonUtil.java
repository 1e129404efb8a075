/*
 * Static helpers with no shared state. They decode bitmaps from a file path, a raw resource or an
 * asset, and resolve a file or content Uri to a File through MediaStore. They also format
 * timestamps in three patterns, URL-encode and URL-decode text, and mask the middle digits of a
 * phone number. One method opens the OnekeyShare dialog. That method runs its title through
 * urlDecode, so it expects a URL-encoded title.
 */
package com.selmedor.wosh.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.selmedor.wosh.app.App;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class CommonUtil {

    /**
     * Decodes in two passes. The first reads only the dimensions, and the second decodes pixels
     * with a sample size derived from them. Returns null for a null path, or when the file cannot
     * be decoded.
     */
    public static Bitmap decodeScaledFile(float toPixel, String path) {
        if (path == null)
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills outWidth and outHeight and allocates no
        // pixels.
        BitmapFactory.decodeFile(path, options);

        // Ratio of the width to toPixel, truncated. For example, toPixel 400 and width 1000 give 2;
        // a width below toPixel gives 0, which decodes at full size.
        options.inSampleSize = (int) (options.outWidth / toPixel);

        // This must be cleared, or the second decodeFile would again return no bitmap.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 从RAW文件中获取Bitmap
     *
     * @param resourceId res/raw/文件名
     *                   例如 resourceId = R.raw.hello
     */
    public static Bitmap decodeRawResource(Context context, int resourceId) {
        // RGB_565 stores each pixel in two bytes and has no alpha channel, so transparent areas of
        // the image are lost.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;

        InputStream inputStream = context.getResources().openRawResource(resourceId);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        try {
            // The stream is closed after decoding. A close failure is only logged, and the decoded
            // bitmap is still returned.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap decodeAsset(String assetName) {
        // Takes its resources from the App singleton rather than a Context parameter, so App must
        // already be created. Returns null when the asset cannot be opened.
        AssetManager assetManager = App.getInstance().getApplicationContext().getResources().getAssets();
        Bitmap bitmap = null;
        try {
            InputStream inputStream = assetManager.open(assetName);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Only the file and content schemes are handled. Any other scheme, or a lookup that finds no
     * path, returns null.
     */
    public static File uriToFile(Uri uri, Activity activity) {
        File file = null;
        //android多媒体库
        if ("file".equals(uri.getScheme())) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = activity.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                // Looks for MediaStore image rows whose DATA equals the decoded path. The loop
                // leaves path as the DATA of the last row, and with no rows path keeps the decoded
                // value.
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        , new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA}
                        , buff.toString(), new String[]{path}, null);
                cur.moveToFirst();
                int index = 0;
                while (!cur.isAfterLast()) {
                    index = cur.getInt(cur
                            .getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    path = cur.getString(cur
                            .getColumnIndex(MediaStore.MediaColumns.DATA));
                    cur.moveToNext();
                }
                cur.close();
                // The content Uri built here is only printed to standard output; it does not
                // affect the returned File.
                if (index != 0) {
                    Uri path_uri = Uri
                            .parse("content://media/external/images/media/"
                                    + index);
                    System.out.println("temp uri is :" + path_uri);
                }

            }
            if (path != null) {
                file = new File(path);
            }
        }
        else if ("content".equals(uri.getScheme())) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // For a content Uri the path is the DATA column of the first row, or null if the
            // cursor has no rows.
            Cursor cursor = activity.getContentResolver().query(uri,
                    filePathColumn, null, null, null
            );
            String filePath = cursor.moveToFirst()
                    ? cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[0]))
                    : null;
            cursor.close();
            if (filePath != null) {
                file = new File(filePath);
            }
        }
        return file;
    }

    /**
     * Pattern includes milliseconds after a colon. A new SimpleDateFormat per call uses the
     * default time zone and locale.
     */
    public static String formatTimestamp(long timestamp) {
        return (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")).format(timestamp);
    }

    /**
     * Both the title and the site name pass through urlDecode. The push URL serves as the title
     * URL, the share URL and the site URL, and the results of the share are shown as toasts.
     */
    public static void showShare(Context p_Context, String p_title, String p_Content, String p_img_url, String p_push_url) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(CommonUtil.urlDecode(p_title));
        oks.setTitleUrl(p_push_url);
        oks.setText(p_Content);

        oks.setImageUrl(p_img_url);
        oks.setUrl(p_push_url);
        oks.setSite(CommonUtil.urlDecode(p_title));
        oks.setSiteUrl(p_push_url);
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onCancel(Platform platform, int action) {
                com.jude.utils.JUtils.Toast("分享取消");
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> result) {
                com.jude.utils.JUtils.Toast("分享完成");
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                com.jude.utils.JUtils.Toast("分享出错");
            }
        });

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, cn.sharesdk.framework.Platform.ShareParams paramsToShare) {
                // For the WechatMoments platform only, the title is replaced with the content
                // text.
                if (platform.getName().equals("WechatMoments")) {
                    paramsToShare.setTitle(p_Content);//朋友圈的标题使用分享内容
                }
            }
        });

        // 启动分享GUI
        oks.show(p_Context);
    }

    /**
     * Returns an array of width followed by height, without decoding pixels.
     */
    public static int[] getResourceSize(Resources res, int id) {
        BitmapFactory.Options ops = new BitmapFactory.Options();
        //这里仅仅是读取图片的大小，不加载
        ops.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, id, ops);
        return new int[]{ops.outWidth, ops.outHeight};
    }

    public static String formatDateTime(long timestamp) {
        // A pipe separates the date from the time, with no milliseconds.
        return (new SimpleDateFormat("yyyy-MM-dd|HH:mm:ss")).format(timestamp);
    }

    // URL编码
    public static String urlEncode(String p_url) {
        // Returns an empty string if UTF-8 were reported unsupported.
        String result = "";
        try {
            result = URLEncoder.encode(p_url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String formatDate(long timestamp) {
        // Date only, with dots between the year, month and day.
        return (new SimpleDateFormat("yyyy.MM.dd")).format(timestamp);
    }

    // URL解码
    public static String urlDecode(String p_url) {
        String result = "";
        // Null input yields an empty string rather than an exception. A plus sign in the input
        // decodes to a space.
        if (p_url == null) return result;
        try {
            result = URLDecoder.decode(p_url, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a regex that keeps the first and last four digits and drops the digits between. For
     * example, an 11-digit number gives (\d{4})\d{3}(\d{4}), so 13812345678 becomes 1381****5678.
     * A length of 8 or less uses \d{0}. Input shorter than 8 digits, or containing non-digits,
     * does not match and is returned unchanged.
     */
    public static String maskMiddleDigits(String cellnum) {
        String result = "";
        if ((cellnum == null) || cellnum.equals("")) {
            return result;
        }
        StringBuffer strBuff = new StringBuffer(30);
        strBuff.append("(\\d{4})")
                .append("\\d{")
                .append((cellnum.length() - 8 > 0 ? String.valueOf(cellnum.length() - 8) : "0"))
                .append("}")
                .append("(\\d{4})");
        result = cellnum.replaceAll(strBuff.toString(), "$1****$2");
        return result;
    }// end of maskMiddleDigits
}
