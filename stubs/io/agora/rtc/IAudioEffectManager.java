/** Stand-in for the Agora RTC SDK 3.x (io.agora.rtc, not served on Maven Central; its SDK runs on native libraries): sound effects; nothing is played. */
package io.agora.rtc;

public class IAudioEffectManager {
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        return 0;
    }

    public int stopEffect(int soundId) {
        return 0;
    }

    public int setEffectsVolume(double volume) {
        return 0;
    }
}
