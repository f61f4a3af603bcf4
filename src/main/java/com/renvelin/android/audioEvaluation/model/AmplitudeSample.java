package com.renvelin.android.audioEvaluation.model;

/**
 * Pairs an index with an amplitude value.
 */
public class AmplitudeSample {
    /**
     * Both fields are assigned only in the constructor, and there are no setters, so a sample
     * never changes after it is created.
     */
    private int index;
    private float amplitude;

    /**
     * Initiates this model class.
     *
     * @param index     Index of the sample.
     * @param amplitude Amplitude at this index.
     */
    public AmplitudeSample(int index, float amplitude) {
        this.index = index;
        this.amplitude = amplitude;
    }

    /**
     * Fetches the index of the sample.
     *
     * @return Index of the sample.
     */
    public int getIndex() {
        return this.index;
    }

    /**
     * Fetches the amplitude of the sample.
     *
     * @return Amplitude of the sample.
     */
    public float getAmplitude() {
        return this.amplitude;
    }
}
