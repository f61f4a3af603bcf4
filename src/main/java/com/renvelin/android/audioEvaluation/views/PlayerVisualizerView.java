package com.renvelin.android.audioEvaluation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renvelin.android.R;

/**
 * A view that displays audio data on the screen as a waveform, with played amount.
 */
public class PlayerVisualizerView extends View {

  private byte[] waveform;

  private Paint unplayedPaint;

  private Paint playedPaint;

  private int width;

  private int height;

  private float progress;

  /**
   * Creates the view.
   *
   * @param context Context of application.
   * @param attrs   View attribution.
   */
  public PlayerVisualizerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    unplayedPaint = new Paint();
    playedPaint = new Paint();
    initPaints();
  }

  private void initPaints() {
    // While this is null, onDraw draws nothing until setWaveform is called.
    this.waveform = null;

    unplayedPaint.setStrokeWidth(1f);
    unplayedPaint.setAntiAlias(true);
    unplayedPaint.setColor(ContextCompat.getColor(getContext(), R.color.renvelin_gray));

    playedPaint.setStrokeWidth(1f);
    playedPaint.setAntiAlias(true);
    playedPaint.setColor(ContextCompat.getColor(getContext(), R.color.supervisor));
  }

  /**
   * Converts dp to pixel.
   *
   * @param dp DP value.
   * @return Pixel value.
   */
  public int dpToPx(float dp) {
    if (dp == 0) {
      return 0;
    }
    float density = getContext().getResources().getDisplayMetrics().density;
    float px = dp * density;
    // Rounds up, so any positive dp gives at least 1 px. For example, 3 dp at density 2.625 is
    // 7.875, which becomes 8 px.
    return (int) Math.ceil(px);
  }

  /**
   * Set progress value of player view.
   *
   * @param value Progress value.
   */
  public void setProgress(float value) {
    // Progress is stored in pixels, not as a fraction. It is rounded up and clamped to 0..width.
    // For example, width 300 with value 0.5 gives 150. Before layout, width is 0, so progress
    // stays 0.
    this.progress = (int) Math.ceil(this.width * value);
    if (this.progress < 0) {
      this.progress = 0;
    } else if (this.progress > this.width) {
      this.progress = this.width;
    }
    this.invalidate();
  }

  /**
   * Sets waveform data and updates view.
   *
   * @param data Waveform data.
   */
  public void setWaveform(byte[] data) {
    this.waveform = data;
    this.invalidate();
  }

  /**
   * Calls when view is ready to draw, calculate waveform data and put on the screen.
   *
   * @param canvas Canvas where waveform will be drawn.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Nothing is drawn before layout or before data is set.
    if (this.waveform == null || this.width == 0) {
      return;
    }
    float averageWidth = 2;
    float averageFullWidth = 3;
    float maxBarHeight = 28;
    float centerY = 14;
    float amplitudeK = 0.5f;
    float minBarHeight = 1;
    // Each bar slot is 3 dp: a 2 dp bar plus a 1 dp gap. For example, 300 px at density 2 gives
    // 300 / 6 = 50 bars.
    int count = this.width / this.dpToPx(averageFullWidth);
    if (count <= 0.1f) {
      return;
    }
    // The data is read as packed 5-bit values. For example, 10 bytes hold 16 values.
    int bytesCount = this.waveform.length * 8 / 5;

    float bytesPerBar = bytesCount / (float) count;
    float barCounter = 0;
    int nextBarNum = 0;

    // This top offset centres the 28 dp bar band vertically in the view.
    int y = (height - this.dpToPx(maxBarHeight)) / 2;
    int barNum = 0;
    int lastBarNum;
    int drawBarCount;

    for (int i = 0; i < bytesCount; i++) {
      // Only the value at each bar boundary is sampled. Values between boundaries are skipped.
      if (i != nextBarNum) {
        continue;
      }
      drawBarCount = 0;
      lastBarNum = nextBarNum;
      // When there are fewer values than bars, the boundary moves by less than 1 per step. One
      // value then draws several bars, counted in drawBarCount.
      while (lastBarNum == nextBarNum) {
        barCounter += bytesPerBar;
        nextBarNum = (int) barCounter;
        drawBarCount++;
      }

      // Each bar value is packed into 5 bits of the waveform data
      int bitPointer = i * 5;
      int byteNum = bitPointer / 8;
      int byteBitOffset = bitPointer - byteNum * 8;
      int currentByteCount = 8 - byteBitOffset;
      int nextByteRest = 5 - currentByteCount;
      // Takes up to 5 bits starting at byteBitOffset. If they cross into the next byte, the
      // remaining nextByteRest bits come from there. For example, i = 1 gives bit 5, so 3 bits
      // come from byte 0 and 2 from byte 1.
      byte value = (byte) (this.waveform[byteNum] >> byteBitOffset & ((2 << Math.min(5, currentByteCount) - 1) - 1));
      if (nextByteRest > 0) {
        value <<= nextByteRest;
        value |= this.waveform[byteNum + 1] & ((2 << (nextByteRest - 1)) - 1);
      }

      for (int j = 0; j < drawBarCount; j++) {
        int x = barNum * this.dpToPx(averageFullWidth);
        float left = x;
        // A value from 0 to 31 gives up to 14 dp above and below the centre line, with at least 1
        // dp each way.
        float top = this.dpToPx(centerY - Math.max(minBarHeight, amplitudeK * maxBarHeight * value / 31.0f)) + y;
        float right = x + this.dpToPx(averageWidth);
        float bottom = this.dpToPx(Math.max(minBarHeight, amplitudeK * maxBarHeight * value / 31.0f) + centerY) + y;

        // A bar that reaches the progress position is drawn unplayed. If it starts before
        // progress, the played colour is then drawn over it.
        if (left >= this.progress || x + this.dpToPx(averageWidth) >= this.progress) {
          canvas.drawRect(left, top, right, bottom, unplayedPaint);
          if (left < this.progress) {
            canvas.drawRect(left, top, right, bottom, playedPaint);
          }
        } else {
          canvas.drawRect(left, top, right, bottom, playedPaint);
        }

        barNum++;
      }
    }
  }

  /**
   * Calls when the view is laid out; stores the measured size.
   *
   * @param changed Flag that marks that size or position was changed.
   * @param left    Left position.
   * @param top     Top position.
   * @param right   Right position.
   * @param bottom  Bottom position.
   */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // setProgress and onDraw both use the size stored here.
    this.width = this.getMeasuredWidth();
    this.height = this.getMeasuredHeight();
  }
}
