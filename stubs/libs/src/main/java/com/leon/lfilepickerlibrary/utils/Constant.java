// Stand-in for LFilePicker's com.leon.lfilepickerlibrary.utils.Constant (library not served here):
// the result key under which the chosen file paths come back.
package com.leon.lfilepickerlibrary.utils;

public class Constant {
    /** ArrayList<String> of the chosen file paths. */
    public static final String RESULT_INFO = "paths";
}
