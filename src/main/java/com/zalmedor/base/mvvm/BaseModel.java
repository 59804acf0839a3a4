/*
 * Base model whose onCleared hook does nothing unless a subclass overrides it.
 */
package com.zalmedor.base.mvvm;

public class BaseModel implements IModel {


    //ViewModel销毁时会执行
    @Override
    public void onCleared() {

    }

}
