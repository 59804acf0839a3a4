package com.zalmedor.modules.search.mvp.presenter;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.db.RecordsDao;
import com.zalmedor.modules.search.mvp.view.SearchView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Search page presenter: only the local search history, read from the SQLite records.
 */
public class SearchPresenter extends BasePresenter<SearchView> {
    /**
     * Upper limit on how many saved search records are shown in the history panel.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;

    /**
     * Reads the history off the main thread and hands it to the view on the main thread.
     */
    public void getSearchHistoryData(RecordsDao recordsDao) {
        Observable
                .create(new ObservableOnSubscribe<List<String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                        e.onNext(recordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> records) throws Exception {
                        // The view may already be gone when the query returns.
                        if (mRootView != null) {
                            mRootView.notifySearchRecord(records);
                        }
                    }
                });
    }
}
