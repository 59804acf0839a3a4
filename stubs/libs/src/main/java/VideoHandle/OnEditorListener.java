// Stand-in for EpMedia's VideoHandle.OnEditorListener (library not served here): told how an
// EpEditor.exec run ends, and its progress (0..1).
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
