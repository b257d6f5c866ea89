/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not on Maven Central: loads nothing and reaches no network. */
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        // Fixed false, while the SDK reports whether the loaded ad has video.
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
