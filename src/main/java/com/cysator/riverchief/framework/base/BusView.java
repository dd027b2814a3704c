/*
 * Callbacks that BasePresenter invokes on the main thread when session, refresh, update or save
 * events arrive on the RxBus.
 */
package com.cysator.riverchief.framework.base;

import com.cysator.riverchief.framework.data.BusEvent;

import java.util.List;

/**
 * 接收总线事件的View接口
 */
public interface BusView {
    void onSessionChanged();

    void onRefresh();

    void onUpdateEvents(List<BusEvent.UpdateType> types);

    void onSaveEvents(List<BusEvent.SaveType> types);
}
