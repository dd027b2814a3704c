/*
 * Callbacks for the public-key sync, plus app-state callbacks that default to no-ops, so
 * implementers override only the ones they need.
 */
package sync;

import com.cysator.riverchief.framework.base.BusView;
import com.galrenex.system.pms.MyApplication;

/**
 * 登录前的同步（取得服务器的 RSA 公钥）。登录页也以它监听应用前后台切换。
 */
public interface SyncView extends BusView, MyApplication.AppStateListener {
    void onSyncStarted();

    void onSyncMessage(String msg);

    @Override
    default void onForeground() {
    }

    @Override
    default void onBackground() {
    }
}
