// Stand-in for the video transcoder's listener; it is told on the main thread.
package s5;

public interface TranscodeListener {
    void showProgress();

    void onSaved();

    void onError();
}
