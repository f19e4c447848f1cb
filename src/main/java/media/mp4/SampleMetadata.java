/*
 * Immutable record that ties a sample's index to its timestamp in microseconds and to whether it
 * is a keyframe.
 */
package media.mp4;

public final class SampleMetadata
{
    public final long timeUs;
    public final boolean isKeyframe;
    public final int sampleIndex;

    public SampleMetadata(int sampleIndex, long timeUs, boolean isKeyframe)
    {
        this.timeUs = timeUs;
        this.isKeyframe = isKeyframe;
        this.sampleIndex = sampleIndex;
    }
}
