/** Stand-in for BasePopup's blur option (razerdp, not served on Maven Central): holds the settings asked. */
package razerdp.blur;

import android.view.View;

/**
 * Only stores the settings; unlike the library's class, it has no getters, so nothing reads them
 * back.
 */
public class PopupBlurOption {
    private boolean fullScreen;
    private long blurInDuration;
    private long blurOutDuration;
    private View blurView;
    private boolean blurAsync;
    private float blurRadius;

    public PopupBlurOption setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public PopupBlurOption setBlurInDuration(long duration) {
        this.blurInDuration = duration;
        return this;
    }

    public PopupBlurOption setBlurOutDuration(long duration) {
        this.blurOutDuration = duration;
        return this;
    }

    public PopupBlurOption setBlurView(View blurView) {
        this.blurView = blurView;
        return this;
    }

    public PopupBlurOption setBlurAsync(boolean blurAsync) {
        this.blurAsync = blurAsync;
        return this;
    }

    public PopupBlurOption setBlurRadius(float blurRadius) {
        this.blurRadius = blurRadius;
        return this;
    }
}
