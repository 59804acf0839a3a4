/*
 * Abstract data-binding fragment base that mirrors the activity version. initParam runs in
 * onCreate, and the layout is inflated with DataBindingUtil in onCreateView. onViewCreated
 * resolves the ViewModel from the subclass's second type argument, runs initView, initData and
 * initViewObservable, and then observes the ViewModel's loading and toast LiveData. The loading
 * dialog is closed in both onDestroyView and onDestroy, and the binding is unbound with the view.
 */
package com.zalmedor.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<V extends ViewDataBinding,VM extends BaseViewModel> extends Fragment implements IBaseView{
    protected V binding;
    protected VM viewModel;
    private WaitDialog waitDialog;
    /**
     * Stays true for the fragment's whole life, so the toast observer is added once even though
     * onViewCreated runs again each time the view is rebuilt.
     */
    private boolean toastObserved;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }
    @Override
    public void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
    /**
     * 注入绑定
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater,container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        //私有的初始化Databinding和ViewModel方法
        initView();//初始化view
        initData();//初始化数据
        initViewObservable();
        registerUIChangeLiveDataCallBack();
    }
    /**
     * When the view is rebuilt, the ViewModel from the first pass is kept and only the new binding
     * gets a lifecycle owner.
     */
    private void initViewDataBinding() {
        //关联ViewModel
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Index 1 of the immediate superclass's type arguments is the VM, for example
                // FooViewModel in BaseFragment<FooBinding, FooViewModel>.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) createViewModel(this, modelClass);
        }
        binding.setLifecycleOwner(this);
    }
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        // The ViewModel is scoped to this fragment, not to the host activity.
        return ViewModelProviders.of(fragment).get(cls);
    }
    public void showToast(String msg) {
        ToastUtil.showToast(getContext(),msg);
    }

    public void showDialog() {
        showDialog("加载中");
    }

    public void showDialog(String title) {
        if(waitDialog==null){
            waitDialog=new WaitDialog(getContext());
        }
        waitDialog.showDialog(title);
    }

    public void dismissDialog() {
        if(waitDialog != null && waitDialog.isShowing()){
            waitDialog.dismiss();
        }
    }
    /**
     * 布局ID
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
    /**
     * 初始化参数
     */
    public abstract void initParam();
    /**
     * 初始化数据
     */
    public abstract void initData();
    /**
     * 初始化view
     */
    public abstract void initView();
    /**
     * 初始化view观察者的监听
     */
    public abstract void initViewObservable();
    /**
     * The loading observer is tied to the view's lifecycle, so it is removed when the view is
     * destroyed and added again on the next onViewCreated; null, empty and other strings are
     * handled as in the activity base.
     */
    private void registerUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel.loading.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String load) {
                if (load==null){
                    dismissDialog();

                }else if(load.isEmpty()){
                    showDialog();
                }else {
                    showDialog(load);
                }
            }
        });
        //弹出提示
        if (toastObserved) {
            return;
        }
        toastObserved = true;
        // Tied to the fragment's own lifecycle, which outlasts view rebuilds, which is why the
        // toastObserved guard is needed.
        viewModel.toast.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                showToast(msg);
            }
        });

   }
}
