/*
 * Fetches the server's RSA public key and saves it in AppConfig when the reply's code passes
 * handleResultCode and data is present. startSync tells the view it has started, cancels any
 * earlier request, then runs the call on the io scheduler with results on the main thread. Either
 * way the view gets a message: the server's msg on a reply, or getErrorMessage's text on a
 * failure. detachView cancels the request before detaching.
 */
package sync;

import com.cysator.riverchief.framework.base.ApiRepository;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.RxUtils;
import com.cysator.riverchief.framework.util.dimen.AppConfig;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 取得服务器的 RSA 公钥并保存，登录时用它加密密码
 */
public class SyncPresenter extends BasePresenter<SyncView> {
    private Subscription syncSubscription;

    public SyncPresenter(ApiRepository repository, RxBus bus) {
        super(repository, bus);
    }

    public void startSync() {
        // With no view attached there is nothing to report to, so no request is made.
        if (!isViewAttached()) {
            return;
        }
        getView().onSyncStarted();
        // Cancelling the earlier subscription first keeps at most one key request running.
        RxUtils.unsubscribe(syncSubscription);
        syncSubscription = repository.getPublicKey()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may have been detached while the request was running.
                        if (getView() != null) {
                            getView().onSyncMessage(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // handleResultCode can return null as well as true or false;
                        // Boolean.TRUE.equals counts null as not passed, so the key is kept only
                        // on true.
                        if (Boolean.TRUE.equals(handleResultCode(commonBean.getCode())) && commonBean.getData() != null) {
                            // The data is stored as its String.valueOf text.
                            AppConfig.getInstance().setRsaPublicKey(String.valueOf(commonBean.getData()));
                        }
                        if (getView() != null) {
                            getView().onSyncMessage(commonBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        RxUtils.unsubscribe(syncSubscription);
        super.detachView();
    }
}
