package com.galrenex.system.pms.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.ApiRepository;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.bean.UpmResourceTreeListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.RxUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 加载当前用户的资源（权限）树
 */
public class ResourceTreePresenter extends BasePresenter<LoginView> {
    private Subscription treeSubscription;

    public ResourceTreePresenter(ApiRepository repository, RxBus bus) {
        super(repository, bus);
    }

    public void loadResourceTree() {
        if (!isViewAttached()) {
            return;
        }
        RxUtils.unsubscribe(treeSubscription);
        treeSubscription = repository.fetchUpmResourceTree(new JSONObject())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UpmResourceTreeListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("loadResourceTree onError==" + e.getMessage());
                        if (getView() != null) {
                            getView().showLoginError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(UpmResourceTreeListBean treeBean) {
                        Boolean success = handleResultCode(treeBean.getCode());
                        if (getView() == null || success == null) {
                            return;
                        }
                        if (!success) {
                            getView().showLoginError(treeBean.getMsg());
                        } else if (treeBean.getData() == null || treeBean.getData().isEmpty()) {
                            getView().showEmptyResourceTree();
                        } else {
                            getView().showResourceTree(treeBean.getData());
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        RxUtils.unsubscribe(treeSubscription);
        super.detachView();
    }
}
