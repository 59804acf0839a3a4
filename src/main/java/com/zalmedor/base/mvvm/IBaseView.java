/*
 * Empty marker interface implemented by the data-binding activity and fragment bases.
 */
package com.zalmedor.base.mvvm;

public interface IBaseView {
}
