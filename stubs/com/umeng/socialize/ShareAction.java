/* Stand-in for the UMeng share library (not served): no network; share() reports success at once, open() shows a share board. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private String text;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private final List<SnsPlatform> boardItems = new ArrayList<>();
    /** What the last share() sent: the platform, the media, and its image as PNG (the caller may recycle the bitmap). */
    public static SHARE_MEDIA sentPlatform;
    public static BaseMediaObject sentMedia;
    public static byte[] sentImage;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    /** The platforms the share board offers, in this order. */
    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA p : platforms) {
            SnsPlatform item = new SnsPlatform();
            item.mShowWord = p.getShowWord();
            item.mKeyword = p.name();
            item.mPlatform = p;
            boardItems.add(item);
        }
        return this;
    }

    /** A custom board button; picking it calls the board listener with a null platform. */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform item = new SnsPlatform();
        item.mShowWord = showWord;
        item.mKeyword = keyword;
        item.mIcon = icon;
        item.mGrayIcon = grayIcon;
        boardItems.add(item);
        return this;
    }

    /** Shares to the set platform: the callback gets onStart then onResult on the main thread. */
    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        sentPlatform = target;
        sentMedia = media;
        sentImage = media instanceof UMImage ? ((UMImage) media).toPng() : null;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onResult(target);
            }
        });
    }

    /** Shows the share board; a picked platform goes to the board listener if set, else it is shared to. */
    public void open() {
        String[] words = new String[boardItems.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = boardItems.get(i).mShowWord;
        }
        new AlertDialog.Builder(activity)
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SnsPlatform item = boardItems.get(which);
                        if (boardListener != null) {
                            boardListener.onclick(item, item.mPlatform);
                        } else if (item.mPlatform != null) {
                            setPlatform(item.mPlatform).share();
                        }
                    }
                })
                .show();
    }
}
