/** Stand-in for the Agora RTC SDK 3.x (io.agora.rtc; its Maven Central build needs native libraries that do not load on the JVM): sound effects; nothing is played. */
package io.agora.rtc;

public class IAudioEffectManager {
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        return 0;
    }

    public int stopEffect(int soundId) {
        return 0;
    }
}
