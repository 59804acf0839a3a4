/*
 * Empty marker interface implemented by BaseViewModel.
 */
package com.zalmedor.base.mvvm;

public interface IBaseViewModel {
}
