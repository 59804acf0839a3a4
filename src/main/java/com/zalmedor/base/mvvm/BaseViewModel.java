/*
 * Base AndroidViewModel that owns an optional model, a preferences helper and an RxJava
 * CompositeDisposable. It tells its view what to show through two LiveData fields, which the
 * data-binding activity and fragment bases observe. onCleared clears the disposables and then the
 * model.
 */
package com.zalmedor.base.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements IBaseViewModel{
    protected M model;
    /**
     * 提供轻量级存储
     */
    protected SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * 订阅管理
     */
    protected CompositeDisposable compositeDisposable;
    /**
     * Null means dismiss, an empty string means show with the view's default title, and other text
     * is the title.
     */
    protected MutableLiveData<String> loading = new MutableLiveData<>();
    protected MutableLiveData<String> toast = new MutableLiveData<>();
    public BaseViewModel(@NonNull Application application,M model) {
        super(application);
        this.model = model;
        sharedPreferencesHelper = new SharedPreferencesHelper(getApplication().getBaseContext());
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Builds with no model, so onCleared skips the model step.
     */
    public BaseViewModel(@NonNull Application application) {
        this(application,null);
    }

    /**
     * 清空订阅
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
        if(model!=null){
            model.onCleared();
        }
    }

    public void showToast(String msg){
        toast.postValue(msg);
    }

    public void showDialog(){
        loading.postValue("");
    }

    public void showDialog(String title){
        loading.postValue(title);
    }

    public void dismissDialog(){
        loading.postValue(null);
    }
}
