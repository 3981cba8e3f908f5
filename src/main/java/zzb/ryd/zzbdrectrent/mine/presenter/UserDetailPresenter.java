/*
 * Loads agent and customer profiles from the server with RxJava and turns each response into
 * sections of labelled rows for a detail screen. Every request method first checks network
 * availability and shows a network-error toast instead when offline. Otherwise it builds a
 * ServerApi call through RetrofitClient, runs it on the io scheduler and delivers results on the
 * Android main thread to an MvpObserver subclass. Success callbacks hand the response data to one
 * of the build methods, which assemble UserDetailBean sections and pass them to the view's
 * showDetail. Error callbacks route to different view methods depending on the operation.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.app.Activity;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.main.entity.CustomerDetailBean;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.main.entity.UpdateKeyuanStatusRequest;
import zzb.ryd.zzbdrectrent.mine.contract.UserDetailConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanData;
import zzb.ryd.zzbdrectrent.mine.entity.UserDetailBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

/**
 * Presenter bound to UserDetailConstraint.View; the view is read through getView() in every
 * callback and rechecked for null, because callbacks run only after the asynchronous request
 * completes.
 */
public class UserDetailPresenter extends BasePresenter<UserDetailConstraint.View> implements UserDetailConstraint.Presenter {

    /**
     * Loads the signed-in agent's own profile, using the client id stored by SharePreferenceUtil,
     * and shows it as one read-only section and one editable section.
     */
    @Override
    public void getDataList() {
        // The availability check uses the application context; when offline, no request is made
        // and no view callback fires, only the toast.
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // subscribeOn(io) moves the network call off the UI thread, and observeOn(mainThread)
            // lets the callbacks below touch views and dismiss the loading dialog directly.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getUserCenterSec(SharePreferenceUtil.getUClientid())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<PoxyPersonInfo>>(getConext(), getView()) {

                        // Both failure paths dismiss any loading indicator and forward the
                        // exception to the view's onError, so the screen leaves its loading state
                        // on every outcome.
                        @Override
                        public void onError(Exception exception) {
                            CommonUtil.dismissLoading();
                            if (UserDetailPresenter.this.getView() != null) {
                                UserDetailPresenter.this.getView().onError(exception);
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion exception) {
                            CommonUtil.dismissLoading();
                            if (UserDetailPresenter.this.getView() != null) {
                                UserDetailPresenter.this.getView().onError(exception);
                            }
                        }

                        // Does nothing visible when the response carries no data. That case
                        // neither calls the view nor stores anything, apart from dismissing the
                        // loading indicator and logging.
                        @Override
                        public void onNext(BaseResponse<PoxyPersonInfo> userCenterBean) {
                            CommonUtil.dismissLoading();
                            Logger.e(userCenterBean.toString());
                            if (UserDetailPresenter.this.getView() != null) {
                                if(userCenterBean.getData()!=null){
                                    String role;
                                    // The role label is chosen by an exact string match on
                                    // getType(). Any value other than the first-level literal,
                                    // including an empty string, falls into the second-level
                                    // label.
                                    if(userCenterBean.getData().getType().equals("一级")){
                                        role="一级代理人";
                                    } else {
                                        role="二级代理人";
                                    }

                                    // Builds the first section with the profile name in its title
                                    // and showEdit false; each of its five rows is created with
                                    // the editable flag false.
                                    List<UserDetailBean> userDetailBeanList=new ArrayList<>();

                                    UserDetailBean userDetailBean0 = new UserDetailBean();
                                    userDetailBean0.setTitle("姓名："+userCenterBean.getData().getName());
                                    userDetailBean0.setShowEdit(false);
                                    List<UserDetailBean.UserDetailItem> itemlist0 = new ArrayList<>();
                                    itemlist0.add(new UserDetailBean.UserDetailItem("角色：",role,false));
                                    itemlist0.add(new UserDetailBean.UserDetailItem("性别：",userCenterBean.getData().getSex(),false));
                                    itemlist0.add(new UserDetailBean.UserDetailItem("身份证号码：",userCenterBean.getData().getIdCard(),false));
                                    itemlist0.add(new UserDetailBean.UserDetailItem("渠道名称：",userCenterBean.getData().getChannelName(),false));
                                    itemlist0.add(new UserDetailBean.UserDetailItem("渠道负责人：",userCenterBean.getData().getChannelContact(),false));
                                    userDetailBean0.setList(itemlist0);
                                    userDetailBeanList.add(userDetailBean0);

                                    // Builds the second section with showEdit true; its five
                                    // contact rows carry the editable flag true, so the view can
                                    // offer editing for these fields only.
                                    UserDetailBean userDetailBean1 = new UserDetailBean();
                                    userDetailBean1.setTitle("个人可修改信息");
                                    userDetailBean1.setShowEdit(true);
                                    List<UserDetailBean.UserDetailItem> itemlist1 = new ArrayList<>();
                                    itemlist1.add(new UserDetailBean.UserDetailItem("联系电话：",userCenterBean.getData().getPhoneNum(),true));
                                    itemlist1.add(new UserDetailBean.UserDetailItem("微信：",userCenterBean.getData().getWeChat(),true));
                                    itemlist1.add(new UserDetailBean.UserDetailItem("QQ：",userCenterBean.getData().getQq(),true));
                                    itemlist1.add(new UserDetailBean.UserDetailItem("地址：",userCenterBean.getData().getAddress(),true));
                                    itemlist1.add(new UserDetailBean.UserDetailItem("备注：",userCenterBean.getData().getComments(),true));
                                    userDetailBean1.setList(itemlist1);
                                    userDetailBeanList.add(userDetailBean1);
                                    // The raw PoxyPersonInfo is saved under the key
                                    // "poxyPersonInfo" before the view is updated, so code that
                                    // reads that key later sees the profile that was just
                                    // displayed.
                                    SharePreferenceUtil.setObj(UserDetailPresenter.this.getConext(),"poxyPersonInfo",userCenterBean.getData());
                                    UserDetailPresenter.this.getView().showDetail(userDetailBeanList);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Loads another agent's profile by numeric id through the int overload of getUserCenterSec. It
     * then triggers a follow-up customer-list request and reports the agent's total customer
     * count.
     */
    @Override
    public void getCustomerDetail(int id) {
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // Same endpoint name as getDataList, but it is called with the id argument instead of
            // the stored client id.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getUserCenterSec(id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<PoxyPersonInfo>>(getConext(), getView()) {

                        @Override
                        public void onError(Exception exception) {
                            CommonUtil.dismissLoading();
                            if (UserDetailPresenter.this.getView() != null) {
                                UserDetailPresenter.this.getView().onError(exception);
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion exception) {
                            CommonUtil.dismissLoading();
                            if (UserDetailPresenter.this.getView() != null) {
                                UserDetailPresenter.this.getView().onError(exception);
                            }
                        }

                        @Override
                        public void onNext(BaseResponse<PoxyPersonInfo> userCenterBean) {
                            CommonUtil.dismissLoading();
                            Logger.e(userCenterBean.toString());
                            if (UserDetailPresenter.this.getView() != null) {
                                // A response without data is turned into a NoDataExcepttion and
                                // sent to onError, so the view always gets a result.
                                if(userCenterBean.getData()!=null){
                                    // Order matters here. buildCustomerDetail updates the view
                                    // synchronously with the profile. getKeyuanListNew only starts
                                    // another asynchronous request, and its result arrives after
                                    // showCustomersListCount has already run.
                                    buildCustomerDetail(userCenterBean.getData());
                                    // The profile's pid is passed as the primary agent id and its
                                    // numeric id, turned into a string by concatenation, as the
                                    // secondary agent id. The query type is the fixed value "2".
                                    getKeyuanListNew(userCenterBean.getData().getName(),
                                            userCenterBean.getData().getPhoneNum(),
                                            userCenterBean.getData().getPid(),
                                            userCenterBean.getData().getId()+"",
                                            "2");
                                    // The count comes from the profile's getTotalCustomer field,
                                    // not from the list request started just above.
                                    UserDetailPresenter.this.getView().showCustomersListCount(userCenterBean.getData().getTotalCustomer());
                                } else {
                                    UserDetailPresenter.this.getView().onError(new ExceptionHandle.NoDataExcepttion("无数据"));
                                }
                            }
                        }
                    });
        }
    }

    // 获取客源列表
    public void getKeyuanListNew(String name,String contactWay,String primaryAgentId,String secondaryAgentId,String queryType){
        // Checks the network with getConext() rather than the application context. The request
        // always asks for page 1 with page size 10 and passes null for its third and fourth
        // arguments. The name and contactWay parameters are not part of the request.
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getKeyuanList(1,10,null,null,primaryAgentId,secondaryAgentId,queryType)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<KeyuanData>>(getConext(), getView(),false) {
                        // A failed list request reports through showError with the exception
                        // message, not through onError. It does not dismiss a loading indicator
                        // because this method never shows one.
                        @Override
                        public void onError(Exception exception) {
                            Logger.e(exception.toString());
                            if (UserDetailPresenter.this.getView() != null) {
                                UserDetailPresenter.this.getView().showError(exception.getMessage());
                            }
                        }

                        // An empty result is forwarded to showNoData with the exception object, so
                        // the view can tell it apart from a real error.
                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion exception) {
                            if (UserDetailPresenter.this.getView() != null) {
                                UserDetailPresenter.this.getView().showNoData(exception);
                            }
                        }

                        // When data is present, the records and total are read from KeyuanData.
                        // Nothing is passed on to the view.
                        @Override
                        public void onNext(BaseResponse<KeyuanData> keyuanData) {
                            Logger.e(keyuanData.toString());
                            if (UserDetailPresenter.this.getView() != null) {
                                if(keyuanData.getData()!=null){
                                    keyuanData.getData().getRecords();
                                    keyuanData.getData().getTotal();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void getCustomerKeyuanDetail() {

    }

    /**
     * Fetches one customer record by id with getCustomerDetail and renders it through
     * buildYejiDetail. Errors go to showError and empty results go to showNoData.
     */
    @Override
    public void getYejiDetail(int id) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // The loading dialog is shown before the request starts, and each of the three
            // callbacks dismisses it. The context must be an Activity because it is cast for
            // showLoading.
            CommonUtil.showLoading((Activity) getConext());
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getCustomerDetail(id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<CustomerDetailBean>>(getConext(), getView(),false) {
                        @Override
                        public void onError(Exception exception) {
                            Logger.e(exception.toString());
                            CommonUtil.dismissLoading();
                            if (UserDetailPresenter.this.getView() != null) {
                                UserDetailPresenter.this.getView().showError(exception.getMessage());
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion exception) {
                            CommonUtil.dismissLoading();
                            if (UserDetailPresenter.this.getView() != null) {
                                UserDetailPresenter.this.getView().showNoData(exception);
                            }
                        }

                        @Override
                        public void onNext(BaseResponse<CustomerDetailBean> data) {
                            CommonUtil.dismissLoading();
                            Logger.e(data.toString());
                            if (UserDetailPresenter.this.getView() != null) {
                                if(data.getData()!=null){
                                    buildYejiDetail(data.getData());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Uses the same getCustomerDetail request as getYejiDetail. It differs only in rendering
     * through buildCustomerKeyuanDetail, which uses isClient to pick the title wording.
     */
    @Override
    public void getKeyuanDetail(int id, boolean isClient) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            CommonUtil.showLoading((Activity) getConext());
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getCustomerDetail(id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<CustomerDetailBean>>(getConext(), getView(),false) {
                        @Override
                        public void onError(Exception exception) {
                            Logger.e(exception.toString());
                            CommonUtil.dismissLoading();
                            if (UserDetailPresenter.this.getView() != null) {
                                UserDetailPresenter.this.getView().showError(exception.getMessage());
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion exception) {
                            CommonUtil.dismissLoading();
                            if (UserDetailPresenter.this.getView() != null) {
                                UserDetailPresenter.this.getView().showNoData(exception);
                            }
                        }

                        @Override
                        public void onNext(BaseResponse<CustomerDetailBean> data) {
                            CommonUtil.dismissLoading();
                            Logger.e(data.toString());
                            if (UserDetailPresenter.this.getView() != null) {
                                if(data.getData()!=null){
                                    // isClient is captured from the method argument by the
                                    // anonymous observer, which is valid because Java treats it as
                                    // effectively final.
                                    buildCustomerKeyuanDetail(data.getData(),isClient);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sends a status update for one record and reports the outcome through the two
     * showDoReadTagResult methods. It shows no loading dialog and does not refresh the detail.
     */
    @Override
    public void setKeyuanReaded(int id) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // The request body carries the record id and a type of 0. Both are the only fields set
            // before the body is sent with deleteKeyuanStatus.
            UpdateKeyuanStatusRequest deleteBody=new UpdateKeyuanStatusRequest();
            deleteBody.setId(id);
            deleteBody.setType(0);
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .deleteKeyuanStatus(deleteBody)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView(),false) {
                        // Transport errors and empty responses both go to showDoReadTagResultError
                        // with the exception's message, the same view method used for a rejected
                        // update.
                        @Override
                        public void onError(Exception exception) {
                            Logger.e(exception.toString());
                            if (UserDetailPresenter.this.getView() != null) {
                                UserDetailPresenter.this.getView().showDoReadTagResultError(exception.getMessage());
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion exception) {
                            if (UserDetailPresenter.this.getView() != null) {
                                UserDetailPresenter.this.getView().showDoReadTagResultError(exception.getMessage());
                            }
                        }

                        @Override
                        public void onNext(BaseResponse<String> data) {
                            Logger.e(data.toString());
                            if (UserDetailPresenter.this.getView() != null) {
                                // Success is decided only by the response code. A code of 1 shows
                                // the server's msg, and any other code shows a fixed failure text.
                                // For example, a response with code 0 is reported as a failure
                                // even though it arrived without an exception.
                                if(data.getCode()==1){
                                    UserDetailPresenter.this.getView().showDoReadTagResult(data.getMsg());
                                } else {
                                    UserDetailPresenter.this.getView().showDoReadTagResultError("标记失败");
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Builds the same two-section layout as getDataList from fixed literal values without any
     * network call. It sends the result to showDetail only when a view is attached.
     */
    public void buildList(){
        List<UserDetailBean> userDetailBeanList=new ArrayList<>();

        UserDetailBean userDetailBean0 = new UserDetailBean();
        userDetailBean0.setTitle("姓名：李四");
        userDetailBean0.setShowEdit(false);
        List<UserDetailBean.UserDetailItem> itemlist0 = new ArrayList<>();
        itemlist0.add(new UserDetailBean.UserDetailItem("角色：","一级代理",false));
        itemlist0.add(new UserDetailBean.UserDetailItem("性别：","男",false));
        itemlist0.add(new UserDetailBean.UserDetailItem("身份证号码：","000000000000000000",false));
        itemlist0.add(new UserDetailBean.UserDetailItem("渠道名称：","渠道名称0",false));
        itemlist0.add(new UserDetailBean.UserDetailItem("渠道负责人：","渠道负责人0",false));
        userDetailBean0.setList(itemlist0);
        userDetailBeanList.add(userDetailBean0);

        UserDetailBean userDetailBean1 = new UserDetailBean();
        userDetailBean1.setTitle("个人可修改信息");
        userDetailBean1.setShowEdit(true);
        List<UserDetailBean.UserDetailItem> itemlist1 = new ArrayList<>();
        itemlist1.add(new UserDetailBean.UserDetailItem("联系电话：","00000000000",true));
        itemlist1.add(new UserDetailBean.UserDetailItem("微信：","wechat_example",true));
        itemlist1.add(new UserDetailBean.UserDetailItem("QQ：","10000",true));
        itemlist1.add(new UserDetailBean.UserDetailItem("地址：","成都成都成都",true));
        itemlist1.add(new UserDetailBean.UserDetailItem("备注：","测试测试",true));
        userDetailBean1.setList(itemlist1);
        userDetailBeanList.add(userDetailBean1);

        if (getView() != null) {
            getView().showDetail(userDetailBeanList);
        }
    }

    /**
     * Renders a customer record as three sections in a fixed order: basic info, follow-up record,
     * and sale result. Every row is read-only. Null fields are replaced by an empty string, so no
     * row value reaches the view as null.
     */
    public void buildCustomerKeyuanDetail(CustomerDetailBean data,boolean isClient){

        List<UserDetailBean> userDetailBeanList=new ArrayList<>();

        UserDetailBean userDetailBean0 = new UserDetailBean();
        // isClient only changes the title label in front of the name. The name itself is
        // concatenated without a null check, so a null name becomes the text "null".
        userDetailBean0.setTitle(isClient?"姓名: "+data.getName() : "客户姓名："+data.getName());
        userDetailBean0.setShowEdit(false);
        List<UserDetailBean.UserDetailItem> itemlist0 = new ArrayList<>();
        itemlist0.add(new UserDetailBean.UserDetailItem("性别：",data.getGender()==null?"":data.getGender(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("联系电话：",data.getContactWay()==null?"":data.getContactWay(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("意向车型：",data.getInterestedModel()==null?"":data.getInterestedModel(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("实际用车地址：",data.getActualUsePlace()==null?"":data.getActualUsePlace(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("定位地址：",data.getCurrentLocation()==null?"":data.getCurrentLocation(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("经销商经理：",data.getChannelManagerName()==null?"":data.getChannelManagerName(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("经销商电话：",data.getChannelManagerPhone()==null?"":data.getChannelManagerPhone(),false));

        // The creation time row is added last in the first section, after the dealer manager rows,
        // so the view lists it at the bottom of the basic info.
        itemlist0.add(new UserDetailBean.UserDetailItem("创建时间：",data.getInsertAt()==null?"":data.getInsertAt(),false));


        userDetailBean0.setList(itemlist0);
        userDetailBeanList.add(userDetailBean0);



        UserDetailBean userDetailBean2 = new UserDetailBean();
        userDetailBean2.setTitle("跟进记录");
        userDetailBean2.setShowEdit(false);
        List<UserDetailBean.UserDetailItem> itemlist2 = new ArrayList<>();

        // Each follow-up row checks getDccInfo() for null before reading its field. When the whole
        // DccInfo block is missing, the section still appears with all five rows empty instead of
        // failing.
        itemlist2.add(new UserDetailBean.UserDetailItem("跟踪时间：",(data.getDccInfo()!=null && data.getDccInfo().getLastTracDate()!=null)?data.getDccInfo().getLastTracDate():"",false));
        itemlist2.add(new UserDetailBean.UserDetailItem("客户状态：",(data.getDccInfo()!=null && data.getDccInfo().getStatus()!=null)?data.getDccInfo().getStatus():"",false));
        itemlist2.add(new UserDetailBean.UserDetailItem("客户等级：",(data.getDccInfo()!=null && data.getDccInfo().getCusType()!=null)?data.getDccInfo().getCusType():"",false));
        itemlist2.add(new UserDetailBean.UserDetailItem("下次跟踪时间：",(data.getDccInfo()!=null && data.getDccInfo().getAppointmentTime()!=null)?data.getDccInfo().getAppointmentTime():"",false));
        itemlist2.add(new UserDetailBean.UserDetailItem("沟通记录：",(data.getDccInfo()!=null && data.getDccInfo().getTrackRecord()!=null)?data.getDccInfo().getTrackRecord():"",false));

        userDetailBean2.setList(itemlist2);
        userDetailBeanList.add(userDetailBean2);


        UserDetailBean userDetailBean1 = new UserDetailBean();
        userDetailBean1.setTitle("销售结果");
        userDetailBean1.setShowEdit(false);
        List<UserDetailBean.UserDetailItem> itemlist1 = new ArrayList<>();
        itemlist1.add(new UserDetailBean.UserDetailItem("购买车型：",data.getBuyVehicleModel()==null?"":data.getBuyVehicleModel(),false));
        // Down payment and monthly payment show "0" when the value is null or exactly the string
        // "0.0". Otherwise the raw string gets a currency suffix. For example, "12000.0" becomes
        // "12000.0元", "0.0" becomes "0", but "0" does not match "0.0" and becomes "0元".
        itemlist1.add(new UserDetailBean.UserDetailItem("首付：",(data.getDownPayment()==null || data.getDownPayment().equals("0.0"))?"0":data.getDownPayment()+"元",false));
        itemlist1.add(new UserDetailBean.UserDetailItem("月供：",(data.getMonthlyPayment()==null || data.getMonthlyPayment().equals("0.0"))?"0":data.getMonthlyPayment()+"元",false));
        itemlist1.add(new UserDetailBean.UserDetailItem("期数：",data.getPeriods()==null?"":data.getPeriods(),false));
        // The insurer row is always added with an empty value; no field of CustomerDetailBean is
        // read for it.
        itemlist1.add(new UserDetailBean.UserDetailItem("投保公司：","",false));
        userDetailBean1.setList(itemlist1);
        userDetailBeanList.add(userDetailBean1);



        if (getView() != null) {
            getView().showDetail(userDetailBeanList);
        }
    }

    /**
     * Builds the same three sections as buildCustomerKeyuanDetail with a fixed customer-name
     * title. The payment rows differ in how they treat zero amounts.
     */
    public void buildYejiDetail(CustomerDetailBean data){

        List<UserDetailBean> userDetailBeanList=new ArrayList<>();

        UserDetailBean userDetailBean0 = new UserDetailBean();
        userDetailBean0.setTitle("客户姓名："+data.getName());
        userDetailBean0.setShowEdit(false);
        List<UserDetailBean.UserDetailItem> itemlist0 = new ArrayList<>();
        itemlist0.add(new UserDetailBean.UserDetailItem("性别：",data.getGender()==null?"":data.getGender(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("联系电话：",data.getContactWay()==null?"":data.getContactWay(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("意向车型：",data.getInterestedModel()==null?"":data.getInterestedModel(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("实际用车地址：",data.getActualUsePlace()==null?"":data.getActualUsePlace(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("定位地址：",data.getCurrentLocation()==null?"":data.getCurrentLocation(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("经销商经理：",data.getChannelManagerName()==null?"":data.getChannelManagerName(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("经销商电话：",data.getChannelManagerPhone()==null?"":data.getChannelManagerPhone(),false));

        itemlist0.add(new UserDetailBean.UserDetailItem("创建时间：",data.getInsertAt()==null?"":data.getInsertAt(),false));


        userDetailBean0.setList(itemlist0);
        userDetailBeanList.add(userDetailBean0);



        UserDetailBean userDetailBean2 = new UserDetailBean();
        userDetailBean2.setTitle("跟进记录");
        userDetailBean2.setShowEdit(false);
        List<UserDetailBean.UserDetailItem> itemlist2 = new ArrayList<>();

        itemlist2.add(new UserDetailBean.UserDetailItem("跟踪时间：",(data.getDccInfo()!=null && data.getDccInfo().getLastTracDate()!=null)?data.getDccInfo().getLastTracDate():"",false));
        itemlist2.add(new UserDetailBean.UserDetailItem("客户状态：",(data.getDccInfo()!=null && data.getDccInfo().getStatus()!=null)?data.getDccInfo().getStatus():"",false));
        itemlist2.add(new UserDetailBean.UserDetailItem("客户等级：",(data.getDccInfo()!=null && data.getDccInfo().getCusType()!=null)?data.getDccInfo().getCusType():"",false));
        itemlist2.add(new UserDetailBean.UserDetailItem("下次跟踪时间：",(data.getDccInfo()!=null && data.getDccInfo().getAppointmentTime()!=null)?data.getDccInfo().getAppointmentTime():"",false));
        itemlist2.add(new UserDetailBean.UserDetailItem("沟通记录：",(data.getDccInfo()!=null && data.getDccInfo().getTrackRecord()!=null)?data.getDccInfo().getTrackRecord():"",false));

        userDetailBean2.setList(itemlist2);
        userDetailBeanList.add(userDetailBean2);


        UserDetailBean userDetailBean1 = new UserDetailBean();
        userDetailBean1.setTitle("销售结果");
        userDetailBean1.setShowEdit(false);
        List<UserDetailBean.UserDetailItem> itemlist1 = new ArrayList<>();
        itemlist1.add(new UserDetailBean.UserDetailItem("购买车型：",data.getBuyVehicleModel()==null?"":data.getBuyVehicleModel(),false));
        // Unlike buildCustomerKeyuanDetail, a null or "0.0" payment shows as an empty string here
        // rather than "0". For example, a "0.0" monthly payment leaves the row blank, while
        // "2500.0" shows "2500.0元".
        itemlist1.add(new UserDetailBean.UserDetailItem("首付：",(data.getDownPayment()==null || data.getDownPayment().equals("0.0"))?"":data.getDownPayment()+"元",false));
        itemlist1.add(new UserDetailBean.UserDetailItem("月供：",(data.getMonthlyPayment()==null || data.getMonthlyPayment().equals("0.0"))?"":data.getMonthlyPayment()+"元",false));
        itemlist1.add(new UserDetailBean.UserDetailItem("期数：",data.getPeriods()==null?"":data.getPeriods(),false));
        itemlist1.add(new UserDetailBean.UserDetailItem("投保公司：","",false));
        userDetailBean1.setList(itemlist1);
        userDetailBeanList.add(userDetailBean1);



        if (getView() != null) {
            getView().showDetail(userDetailBeanList);
        }
    }

    /**
     * Renders an agent profile as a single read-only section and passes the source object to the
     * two-argument showDetail together with the rows. getCustomerDetail calls it synchronously
     * from its success callback.
     */
    public  void  buildCustomerDetail(PoxyPersonInfo poxyPersonInfo){
        List<UserDetailBean> userDetailBeanList=new ArrayList<>();
        UserDetailBean userDetailBean0 = new UserDetailBean();
        userDetailBean0.setTitle("姓名："+poxyPersonInfo.getName());
        userDetailBean0.setShowEdit(false);
        List<UserDetailBean.UserDetailItem> itemlist0 = new ArrayList<>();
        // The bank number is turned into text by concatenation with an empty string, so a
        // non-string value is shown as text and a null value would appear as "null". The remaining
        // rows pass the getters' values through unchanged, nulls included.
        itemlist0.add(new UserDetailBean.UserDetailItem("账号：",poxyPersonInfo.getBankNum()+"",false));
        itemlist0.add(new UserDetailBean.UserDetailItem("性别：",poxyPersonInfo.getSex(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("联系电话：",poxyPersonInfo.getPhoneNum(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("微信：",poxyPersonInfo.getWeChat(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("QQ：",poxyPersonInfo.getQq(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("身份证号码：",poxyPersonInfo.getIdCard(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("地址：",poxyPersonInfo.getAddress(),false));
        itemlist0.add(new UserDetailBean.UserDetailItem("备注：",poxyPersonInfo.getComments(),false));
        userDetailBean0.setList(itemlist0);
        userDetailBeanList.add(userDetailBean0);
        if (getView() != null) {
            // This overload also hands the PoxyPersonInfo itself to the view, unlike the
            // single-argument showDetail used by the other build methods.
            getView().showDetail(userDetailBeanList,poxyPersonInfo);
        }
    }
}
