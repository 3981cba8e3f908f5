/*
 * Declares the MVP contract for a web page. The Presenter logs into a distribute system, compares
 * versions by name and platform, uploads images through two overloads and updates download counts
 * by long user id. The View gets a CompareVersionBean, success signals and errors as an Exception
 * or a String.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import zzb.ryd.zzbdrectrent.bean.CompareVersionBean;
import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;

public interface WebVehicleOwnerContracts {
    interface Presenter extends MvpPresenter<View> {
        void loginDistributeSystem();

        void compareVersion(String versionName,String platform);//比较版本
        /**
         * final on an interface parameter has no effect; implementations set their own modifiers.
         */
        void upLoadImages(List<MultipartBody.Part> parts, String xApiToken, final String start);

        /**
         * This overload identifies the upload by user id, status and login name rather than a
         * token.
         */
        void upLoadImages(String userId, String status, String loginNamehouseNumber, List<MultipartBody.Part> parts, Map<String, Object> params);

        void updateDownLoadTimes(long userId);

    }

    interface View extends MvpView {
        /**
         * Failures arrive as an Exception here and as a String in showError.
         */
        void onError(Exception e);
        void showLoginDistributeSystemSuccessful();//登入智车帮新系统


        void showSucAppDownUrl(CompareVersionBean bean);//比较版本
        void showError(String msg);//错误消息

        void showUpLoadImagesSuccessful(String msg);
    }
}
