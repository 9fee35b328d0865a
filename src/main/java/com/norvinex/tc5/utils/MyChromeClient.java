/*
 * Bridges WebView file-upload requests to the hosting screen through OpenFileChooserCallBack, and
 * offers a helper that maps an image file to its media-store content Uri. The three
 * openFileChooser overloads carry no @Override, and all of them funnel into the two-argument form.
 * onShowFileChooser passes the multi-Uri callback to the second interface method and returns that
 * method's result. The client keeps no state beyond the callback given to its constructor.
 */
package com.norvinex.tc5.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.File;

public class MyChromeClient extends WebChromeClient {

    /**
     * Receives every file-chooser request. It must be non-null, since each chooser path calls it
     * without a check.
     */
    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public MyChromeClient(OpenFileChooserCallBack callback) {
        mOpenFileChooserCallBack = callback;
    }

    /**
     * Returns the media store content uri of an image file, inserting the file into the
     * media store if it is not indexed yet.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        // A null cursor and an empty result both fall through to the insert branch.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * All other overloads reach this form. acceptType is passed through unchanged, and the
     * one-argument overload passes an empty string for it.
     */
    public void openFileChooser(ValueCallback<Uri> mUploadMessage, String acceptType) {
        mOpenFileChooserCallBack.openFileChooserCallBack(mUploadMessage,acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> mUploadMessage) {
        openFileChooser(mUploadMessage, "");
    }

    /**
     * capture is dropped; only acceptType reaches the callback.
     */
    public void openFileChooser(ValueCallback<Uri> mUploadMessage, String acceptType, String capture) {
        openFileChooser(mUploadMessage, acceptType);
    }

    /**
     * The boolean tells WebView whether the host took the request, so it comes straight from
     * openFileChooserCallBackAndroid5. fileChooserParams is not forwarded.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
    return mOpenFileChooserCallBack.openFileChooserCallBackAndroid5(webView,filePathCallback);
    }
    private String getRealFilePath(final Context context, final Uri uri) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            if ( Build.VERSION.SDK_INT>=19) {
                //4.4
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, null, null, null);
                int column_index = cursor.getColumnIndex(proj[0]);
                if (cursor.moveToFirst()) {
                    data = cursor.getString(column_index);
                }
                cursor.close();
            }else {
                String[] proj = { MediaStore.Images.Media.DATA };
                Cursor cursor = context.getContentResolver().query( uri, proj, null, null, null );
                int column_index = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.DATA );
                cursor.moveToFirst();
                data = cursor.getString( column_index );
                cursor.close();
            }
        }
        return data;
    }
    /**
     * Hosts implement both methods. The first receives single-Uri callbacks from openFileChooser
     * and the second the Uri[] callback from onShowFileChooser. Each host must then deliver a
     * result through the callback it was given.
     */
    public interface OpenFileChooserCallBack{
        void openFileChooserCallBack(ValueCallback<Uri> mUploadMessage, String acceptType);
        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback);
    }


}
