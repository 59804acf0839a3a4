// Stand-in for AppUpdate's com.azhon.appupdate.listener.OnButtonClickListener (library not served
// here): told which button of the update dialog was tapped.
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;

    void onButtonClick(int id);
}
