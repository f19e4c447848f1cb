package media.mp4;

/**
 * Time, keyframe flag and index of one sample.
 */
public final class SampleMetadata
{
    public final long timeUs;
    public final boolean isKeyframe;
    public final int sampleIndex;

    public SampleMetadata(int p_sampleindex, long p_timeus, boolean p_isKeyframe)
    {
        timeUs = p_timeus;
        isKeyframe = p_isKeyframe;
        sampleIndex =  p_sampleindex;
    }
}
