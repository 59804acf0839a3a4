// Stand-in for EpMedia's VideoHandle.EpVideo (library not served here): the input video of an
// EpEditor run and the clip asked for (start and duration in seconds).
package VideoHandle;

public class EpVideo {

    private final String videoPath;
    private float clipStart;
    private float clipDuration;
    private boolean clip;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo clip(float start, float duration) {
        this.clip = true;
        this.clipStart = start;
        this.clipDuration = duration;
        return this;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isClip() {
        return clip;
    }

    public float getClipStart() {
        return clipStart;
    }

    public float getClipDuration() {
        return clipDuration;
    }
}
